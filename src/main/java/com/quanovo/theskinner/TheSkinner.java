/*
 * Entry point of the mod. The constructor adds a common-setup listener and an empty creative-tab
 * listener to the mod event bus, logs two messages, and registers the instance on the Forge game
 * bus. Common setup queues ModMessages.register as deferred work.
 */
package com.quanovo.theskinner;

import com.quanovo.theskinner.events.ModMessages;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TheSkinner.MOD_ID)
public class TheSkinner {
    public static final String MOD_ID = "theskinner";

    private static final Logger LOGGER = LogUtils.getLogger();

    public TheSkinner() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        eventBus.addListener(this::commonSetup);

        eventBus.addListener(this::addCreative);

        LOGGER.info("Skinner mod loaded");
        LOGGER.debug("Debug message");

        // Without this registration the @SubscribeEvent method below is never called. The two
        // listeners above use the mod bus instead.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the message registration to the main thread rather than running it
        // inside the parallel setup callback.
        event.enqueueWork(() -> {
            ModMessages.register();
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

}
