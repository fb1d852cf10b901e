package com.yourname.saplingplus.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only mixin on class_310. The empty HEAD injection into method_1514 leaves that method's
 * behaviour unchanged.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class ExampleClientMixin {
    /**
     * Runs the inject code before the target's code executes.
     * TARGET METHOD: void method_1514()
     */
    @Inject(at = @At("HEAD"), method = "method_1514")
    private void init(CallbackInfo info) {
    }
}
