package com.quanovo.theskinner.events;

import com.quanovo.theskinner.TheSkinner;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. Both sides must have the same protocol version to connect.
 */
public class ModMessages {

    private static final String PROTOCOL_VERSION = "1";

    public static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(TheSkinner.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );
    }
}
