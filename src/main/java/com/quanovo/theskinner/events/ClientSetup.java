/*
 * Client-only mod-bus subscriber. When key mappings are registered, it builds a KeyMapping bound
 * to K by default under the theforgemod translation and category keys, stores it statically and
 * registers it.
 */
package com.quanovo.theskinner.events;

import com.quanovo.theskinner.TheSkinner;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = TheSkinner.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * This stays null until onRegisterKeys runs, so readers must not use it before key
     * registration.
     */
    public static KeyMapping OPEN_SKIN_VIEWER;

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {

        OPEN_SKIN_VIEWER = new KeyMapping(
                "key.theforgemod.open_skin_viewer",   // translation key
                GLFW.GLFW_KEY_K,                      // default key = K
                "key.categories.theforgemod"          // category
        );

        event.register(OPEN_SKIN_VIEWER);
    }
}
