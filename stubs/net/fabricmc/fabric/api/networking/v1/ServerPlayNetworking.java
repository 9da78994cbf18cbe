// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and sending to the one connected client, which handles it on its next tick.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        var client = class_310.method_1551().field_1724;
        return client != null && client.server == player && ClientPlayNetworking.canReceive(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 copy = PayloadTypeRegistry.playS2C().transfer(payload);
        var client = class_310.method_1551().field_1724;
        // Dropped silently unless the local client's player is this one; Fabric sends through the
        // given player's own connection.
        if (client != null && client.server == player) class_310.method_1551().execute(() -> ClientPlayNetworking.receive(copy));
    }

    /** What arrives from the client of this player. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        var handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
