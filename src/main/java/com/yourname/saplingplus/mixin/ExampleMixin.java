package com.yourname.saplingplus.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects at the HEAD of MinecraftServer.method_3735. The empty body leaves that method's
 * behaviour unchanged.
 */
@Mixin(MinecraftServer.class)
public class ExampleMixin {
    /**
     * Runs the inject code before the target's code executes.
     * TARGET METHOD: void method_3735()
     */
    @Inject(at = @At("HEAD"), method = "method_3735")
    private void init(CallbackInfo info) {
    }
}
