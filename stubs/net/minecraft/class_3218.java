// Stand-in for Minecraft's ServerWorld; it fires the events.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 {
    public final class_5819 field_9229;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(long seed) { field_9229 = new class_5819(seed); }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Ignores the flags and returns nothing; Minecraft's uses the flags for updates and returns
     * whether the state changed.
     */
    public void method_8652(class_2338 pos, class_2680 state, int flags) { blocks.put(pos, state); }

    public void spawn(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(listener -> listener.accept(entity, this));
    }

    public void unload(class_1297 entity) {
        entities.remove(entity);
        ServerEntityEvents.ENTITY_UNLOAD.listeners.forEach(listener -> listener.accept(entity, this));
    }

    public void tick() {
        entities.forEach(entity -> entity.field_6012++);
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.accept(this));
    }
}
