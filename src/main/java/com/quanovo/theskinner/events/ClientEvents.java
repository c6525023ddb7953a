/*
 * Listens on the Forge bus, on the client only, and at the END phase of each client tick opens a
 * new SkinViewerScreen through m_91152_ whenever the skin viewer mapping's m_90859_ returns true.
 */
package com.quanovo.theskinner.events;

import com.quanovo.theskinner.TheSkinner;
import com.quanovo.theskinner.toys.SkinViewerScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Opens the skin viewer when the key from ModKeybinds is pressed.
 */
@Mod.EventBusSubscriber(modid = TheSkinner.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Testing only END checks the mapping once per tick, not once per phase.
        if (event.phase == TickEvent.Phase.END && ModKeybinds.OPEN_SKIN_VIEWER.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new SkinViewerScreen());
        }
    }
}
