// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    /**
     * Minecraft's constructor also takes the world; here spawn sets it.
     */
    public class_1542(class_2338 pos, class_1799 stack) {
        super(pos);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
}
