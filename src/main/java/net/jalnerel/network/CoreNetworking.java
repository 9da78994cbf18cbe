/*
 * Registers the casino payload types and routes incoming actions to Casino.onAction. register()
 * must run before send() is used, since it declares three server-to-client payloads and one
 * client-to-server payload with their codecs.
 */
package net.jalnerel.network;

import net.jalnerel.casino.Casino;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class CoreNetworking {
    private CoreNetworking() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(CasinoOpenPayload.TYPE, CasinoOpenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CasinoResultPayload.TYPE, CasinoResultPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CasinoNoticePayload.TYPE, CasinoNoticePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CasinoActionPayload.TYPE, CasinoActionPayload.CODEC);
        // Each action payload is handed to Casino.onAction together with the server player who
        // sent it.
        ServerPlayNetworking.registerGlobalReceiver(CasinoActionPayload.TYPE, (payload, context) -> Casino.onAction(context.player(), payload));
    }

    public static void send(class_3222 player, class_8710 payload) {
        // If the client cannot receive this payload type, the send is skipped without any error.
        if (ServerPlayNetworking.canSend(player, payload.method_56479())) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
