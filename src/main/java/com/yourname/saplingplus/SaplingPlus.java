package com.yourname.saplingplus;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class SaplingPlus implements ModInitializer {

    // ===---------------------------------------------------------=== //
    //  TUNABLES
    // ===---------------------------------------------------------=== //
    private static final float PLANT_CHANCE = 0.20f;  // 20% chance
    /**
     * Each stack is checked only when its own field_6012 counter is a multiple of this. Stacks of
     * different ages are therefore checked on different ticks.
     */
    private static final int CHECK_INTERVAL = 20;     // ticks between checks (1 second)
    private static final int MIN_AGE_TICKS  = 10;     // ignore brand-new items

    // Supported tree types
    private static final Set<class_2248> SAPLINGS = Set.of(
        class_2246.field_10394, class_2246.field_10217, class_2246.field_10575,
        class_2246.field_10276, class_2246.field_10385, class_2246.field_10160,
        class_2246.field_42727
    );

    // Accepted soil blocks
    private static final Set<class_2248> VALID_SOIL = Set.of(
        class_2246.field_10566, class_2246.field_10219, class_2246.field_10253, class_2246.field_10520
    );

    // Sapling item entities currently loaded on the server
    private static final Set<class_1542> TRACKED =
        ConcurrentHashMap.newKeySet();

    // ===---------------------------------------------------------=== //
    //  ENTRY
    // ===---------------------------------------------------------=== //
    @Override
    public void onInitialize() {

        // Track sapling item entities as they load/unload server-side
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Only class_3218 worlds are tracked, matching the worlds passed to tickWorld.
            if (!(world instanceof class_3218)) return;
            // The stack is tested only once, at load. If it later stops being a sapling, tickWorld
            // drops it.
            if (entity instanceof class_1542 item && isSaplingItem(item.method_6983())) {
                TRACKED.add(item);
            }
        });
        ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            // Removes any class_1542 without testing its stack. Removing an entry that was never
            // tracked does nothing.
            if (entity instanceof class_1542 item) {
                TRACKED.remove(item);
            }
        });

        // Run the planting check at the end of every server world tick
        ServerTickEvents.END_WORLD_TICK.register(this::tickWorld);

        System.out.println("Sapling+ enabled (lightweight)");
    }

    // ===---------------------------------------------------------=== //
    //  LOGIC
    // ===---------------------------------------------------------=== //
    private void tickWorld(class_3218 world) {

        // Every world tick walks the whole shared set, so an empty set skips all the work.
        if (TRACKED.isEmpty()) return;

        ArrayList<class_1542> toRemove = new ArrayList<>();

        // Items belonging to other worlds are skipped, not removed. Their own world's tick handles
        // them.
        for (class_1542 item : TRACKED) {
            // Cheap validity checks
            if (item == null || !item.method_5805()) {
                toRemove.add(item);
                continue;
            }

            // Only operate on items in the world being ticked
            if (item.method_73183() != world) continue;

            class_1799 stack = item.method_6983();
            if (!item.method_24828()) continue; // only items resting on the ground
            if (item.field_6012 < MIN_AGE_TICKS)     continue; // skip just-spawned stacks
            // With MIN_AGE_TICKS 10 and interval 20, the first check is at age 20, then 40, 60 and
            // so on. At a 20% chance, that averages about five checks, or 100 ticks, per planting.
            if (item.field_6012 % CHECK_INTERVAL != 0) continue;

            if (!isSaplingItem(stack)) {
                // Not a sapling anymore
                toRemove.add(item);
                continue;
            }

            // 20% chance
            if (world.field_9229.method_43057() >= PLANT_CHANCE) continue;

            // isSaplingItem has just confirmed the item is a class_1747, so this cast holds.
            class_2248 saplingBlock = ((class_1747) stack.method_7909()).method_7711();

            // Locate the soil under the stack
            class_2338 itemPos = item.method_24515();
            // Try the item's own block first, then the one below it. Planting goes directly above
            // whichever one matched.
            class_2680 soil = world.method_8320(itemPos);
            if (!VALID_SOIL.contains(soil.method_26204())) {
                // Check a block below in case the item is slightly above
                itemPos = itemPos.method_10074();
                soil = world.method_8320(itemPos);
            }
            if (!VALID_SOIL.contains(soil.method_26204())) continue;

            class_2338 plantPos = itemPos.method_10084();
            if (!world.method_8320(plantPos).method_26215()) continue;

            // Plant the sapling
            world.method_8652(plantPos, saplingBlock.method_9564(), 3);

            // Consume one
            stack.method_7934(1);
            // When the last one is used, the entity is discarded and dropped from tracking. A
            // later unload removal is then a no-op.
            if (stack.method_7960()) {
                item.method_31472();
                toRemove.add(item);
            }
        }

        // Drop entries that are gone or no longer saplings
        TRACKED.removeAll(toRemove);
    }

    /**
     * Returns false for null, empty stacks and items that are not class_1747.
     */
    private static boolean isSaplingItem(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_7909() instanceof class_1747 blockItem
                && SAPLINGS.contains(blockItem.method_7711());
    }
}
