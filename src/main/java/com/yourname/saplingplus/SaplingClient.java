/*
 * Client entry point with an empty initializer, so all sapling planting happens in the server-side
 * handlers.
 */
package com.yourname.saplingplus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SaplingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
