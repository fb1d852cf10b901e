// Stand-in for Minecraft's Blocks: air, and the blocks Sapling+ names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(), // air
            field_10566 = new class_2248(), field_10219 = new class_2248(), // dirt, grass block
            field_10253 = new class_2248(), field_10520 = new class_2248(), // coarse dirt, podzol
            field_10394 = new class_2248(), field_10217 = new class_2248(), // oak, spruce sapling
            field_10575 = new class_2248(), field_10276 = new class_2248(), // birch, jungle sapling
            field_10385 = new class_2248(), field_10160 = new class_2248(), // acacia, dark oak sapling
            field_42727 = new class_2248(); // cherry sapling
}
