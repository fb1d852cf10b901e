/*
 * Runs the mod through its declared entrypoints, once per class, so every test shares the
 * listeners they register on the static events. Each test then drops item stacks onto chosen
 * ground in a world seeded 42, ticks it, and asserts the resulting blocks and stack counts;
 * another checks that each named mixin class loads.
 */
package com.yourname.saplingplus;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SaplingPlusTest {
    // A stack checked 100 times at a 20% chance stays unplanted with odds of 0.8^100.
    private static final int ENOUGH_TICKS = 2000;
    private static final class_2248 GRASS = class_2246.field_10219, BIRCH = class_2246.field_10575;
    private static JsonObject modJson;
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty world with
     * the same seed and so the same random draws.
     */
    private final class_3218 world = new class_3218(42);

    /** Fabric Loader's part, once: the events are static, so starting twice would register twice. */
    @BeforeAll
    static void startEntrypoints() throws Exception {
        modJson = read("fabric.mod.json");
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
    }

    private static Object entrypoint(String side) throws Exception {
        // Only the first class listed for the side is started; later entries on that side are
        // ignored.
        String name = modJson.getAsJsonObject("entrypoints").getAsJsonArray(side).get(0).getAsString();
        return Class.forName(name).getConstructor().newInstance();
    }

    private static JsonObject read(String resource) {
        // Looked up from the classpath root; a missing resource gives a null stream and the
        // reader's constructor throws.
        return JsonParser.parseReader(new InputStreamReader(SaplingPlusTest.class.getResourceAsStream("/" + resource)))
                .getAsJsonObject();
    }

    @Test
    void fabricModJsonStartsEachListenerOnceAndNamesLoadableMixins() throws Exception {
        for (Event<?> event : List.of(ServerEntityEvents.ENTITY_LOAD, ServerEntityEvents.ENTITY_UNLOAD,
                ServerTickEvents.END_WORLD_TICK)) {
            assertEquals(1, event.listeners.size());
        }
        JsonObject mixins = read(modJson.getAsJsonArray("mixins").get(0).getAsString());
        for (String side : List.of("mixins", "client")) {
            for (JsonElement name : mixins.getAsJsonArray(side)) {
                // Class.forName throws, failing the test, for a name that doesn't resolve, and it
                // also initializes each class it loads.
                Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            }
        }
    }

    /** A stack of the block's item, resting on the ground at (x, 64, 0). */
    private static class_1542 drop(class_3218 in, int x, class_2248 ground, class_2248 block, int count) {
        // Ground at y 64 with the item at y 65 puts the ground directly beneath the item's
        // position.
        in.method_8652(new class_2338(x, 64, 0), ground.method_9564(), 3);
        class_1542 entity = new class_1542(new class_2338(x, 65, 0), new class_1799(new class_1747(block), count));
        in.spawn(entity);
        return entity;
    }

    /**
     * Each tick raises every loaded entity's age by one and then fires END_WORLD_TICK.
     */
    private void tick(int ticks) { for (int i = 0; i < ticks; i++) world.tick(); }

    private class_2248 blockAt(int x, int y) { return world.method_8320(new class_2338(x, y, 0)).method_26204(); }

    @Test
    void plantsSaplingOnGrassOnceTwentyTicksOldAndDiscardsTheEmptyStack() {
        class_1542 entity = drop(world, 0, GRASS, BIRCH, 1);
        // The entity is now 19 ticks old, one short of the age the test expects planting to need.
        tick(19);
        assertSame(class_2246.field_10124, blockAt(0, 65));
        tick(ENOUGH_TICKS);
        assertSame(BIRCH, blockAt(0, 65));
        // Its single item planted, the empty stack's entity is expected gone.
        assertFalse(entity.method_5805());
    }

    @Test
    void plantsOneItemAtATimeAndOnlyWhereTheRulesAllow() {
        class_1542 inSoil = drop(world, 0, new class_2248(), BIRCH, 2);
        // Podzol fills the stack's own block, so the sapling is expected above it at y 66.
        world.method_8652(new class_2338(0, 65, 0), class_2246.field_10520.method_9564(), 3);
        class_1542 offSoil = drop(world, 1, new class_2248(), BIRCH, 1);
        class_1542 airborne = drop(world, 2, GRASS, BIRCH, 1);
        airborne.onGround = false;
        class_1542 notSapling = drop(world, 3, GRASS, class_2246.field_10566, 1);
        class_1542 covered = drop(world, 4, GRASS, BIRCH, 1);
        world.method_8652(new class_2338(4, 65, 0), new class_2248().method_9564(), 3);
        // Neither of the next two ages with this world: each is held at a checked age.
        class_1542 unloaded = drop(world, 5, GRASS, BIRCH, 1);
        world.unload(unloaded);
        // This world is never ticked, so the entity never ages; grass goes under its spot in the
        // tested world.
        class_1542 elsewhere = drop(new class_3218(7), 6, GRASS, BIRCH, 1);
        world.method_8652(new class_2338(6, 64, 0), GRASS.method_9564(), 3);
        // Set straight to 20, the age from which the first test expects planting.
        unloaded.field_6012 = elsewhere.field_6012 = 20;
        tick(ENOUGH_TICKS);
        // Only the stack of two, on soil in its own block, plants: once.
        assertSame(BIRCH, blockAt(0, 66));
        // One of its two items is left, so it stays alive.
        assertTrue(inSoil.method_5805());
        for (class_1542 entity : List.of(inSoil, offSoil, airborne, notSapling, covered, unloaded, elsewhere)) {
            assertEquals(1, entity.method_6983().getCount());
        }
    }
}
