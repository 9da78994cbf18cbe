// Stand-in for Fabric API's ClientPlayNetworking: client receivers, and sending to the server as the connected player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean canReceive(class_8710.class_9154<?> id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_8710 payload) {
        class_8710 copy = PayloadTypeRegistry.playC2S().transfer(payload);
        // Hands the decoded copy to the server receiver at once, on the calling thread, rather
        // than over a connection as Fabric does.
        ServerPlayNetworking.receive(class_310.method_1551().field_1724.server, copy);
    }

    /** What arrives from the server. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        var handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(class_310.method_1551()));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
