// The host's part, where Minecraft and Fabric Loader can't be had. Not in the mod's jar.
package example;

import java.util.Map;

import com.yourname.saplingplus.SaplingClient;
import com.yourname.saplingplus.SaplingPlus;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Calls both entrypoints directly, where Fabric Loader would call them itself, then drops one or
 * two oak sapling items over four grounds, ticks 600 times and prints what stands above each.
 */
public final class SaplingPlusExample {
    public static void main(String[] args) {
        new SaplingPlus().onInitialize();
        new SaplingClient().onInitializeClient();

        class_2248[] grounds = {class_2246.field_10566, class_2246.field_10219, class_2246.field_10520, new class_2248()};
        Map<class_2248, String> names = Map.of(grounds[0], "dirt", grounds[1], "grass block", grounds[2], "podzol",
                grounds[3], "stone", class_2246.field_10124, "air", class_2246.field_10394, "oak sapling");
        class_3218 world = new class_3218(1);
        class_1542[] items = new class_1542[grounds.length];
        for (int x = 0; x < items.length; x++) {
            world.method_8652(new class_2338(x, 64, 0), grounds[x].method_9564(), 3);
            items[x] = new class_1542(new class_2338(x, 65, 0), new class_1799(new class_1747(class_2246.field_10394), 1 + x % 2));
            world.spawn(items[x]);
        }
        for (int tick = 0; tick < 600; tick++) world.tick();

        for (int x = 0; x < items.length; x++) {
            System.out.printf("oak saplings on %s at x %d: %s above, %d left%n", names.get(grounds[x]), x,
                    names.get(world.method_8320(items[x].method_24515()).method_26204()), items[x].method_6983().getCount());
        }
    }
}
