/*
 * Builds one SimpleChannel named "main" under the mod id, with protocol string "1", and accepts
 * peers only when they report that same string. It then registers the toggle packet as message 0
 * for client-to-server play traffic. sendToServer uses the channel that register stores, so
 * register has to run first.
 */
package com.meltebex.meltebex.core.network;

import com.meltebex.meltebex.Compaction;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Creates the mod's one network channel and registers its packets on it.
 */
public class NetworkInit {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Compaction.MOD_ID, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        // The packet's constructor decodes it from the buffer and toBytes encodes it; both sides
        // must agree on discriminator 0.
        INSTANCE.registerMessage(0, ToggleUpgradeC2SPacket.class, ToggleUpgradeC2SPacket::toBytes,
                ToggleUpgradeC2SPacket::new, ToggleUpgradeC2SPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
