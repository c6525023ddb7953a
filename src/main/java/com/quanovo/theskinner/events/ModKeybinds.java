/*
 * Client-only mod-bus subscriber. On key-mapping registration it prints a marker line, then
 * creates a KeyMapping bound to K by default with the theskinner translation and category keys. It
 * stores the mapping in OPEN_SKIN_VIEWER and registers it with the event.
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
public final class ModKeybinds {

    /**
     * This stays null until registration fires, so any code reading it earlier must handle null.
     */
    public static KeyMapping OPEN_SKIN_VIEWER;

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        System.out.println(">>> REGISTER KEYBINDS FIRED <<<");

        OPEN_SKIN_VIEWER = new KeyMapping(
                "key.theskinner.open_skin_viewer",     // translation key
                GLFW.GLFW_KEY_K,                       // default key = K
                "key.categories.theskinner"            // category
        );

        event.register(OPEN_SKIN_VIEWER);
    }
}
