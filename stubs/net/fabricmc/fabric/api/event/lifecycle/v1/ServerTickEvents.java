// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    /**
     * Fabric API types this with its EndWorldTick interface, not Consumer.
     */
    public static final Event<Consumer<class_3218>> END_WORLD_TICK = new Event<>();
}
