// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public int field_6012;
    /**
     * Starts true and changes only when set by hand; Minecraft computes it from movement.
     */
    public boolean onGround = true;
    private final class_2338 pos;
    private boolean alive = true;
    class_3218 world;

    public class_1297(class_2338 pos) { this.pos = pos; }
    public boolean method_5805() { return alive; }
    public class_3218 method_73183() { return world; }
    public boolean method_24828() { return onGround; }
    public class_2338 method_24515() { return pos; }

    public void method_31472() {
        alive = false;
        world.unload(this);
    }
}
