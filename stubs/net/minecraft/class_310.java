// Stand-in for Minecraft's client: ExampleClientMixin's target.
package net.minecraft;

public class class_310 {
}
