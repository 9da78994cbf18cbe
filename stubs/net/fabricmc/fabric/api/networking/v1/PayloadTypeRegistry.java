// Stand-in for Fabric API's PayloadTypeRegistry: payload codecs by id, one registry per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry(), C2S = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Payload already registered: " + id);
    }

    /** Encodes the payload with its codec and decodes a copy from those bytes, as the wire would. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload) {
        var codec = (class_9139<class_9129, T>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload not registered: " + payload.method_56479());
        class_9129 buf = new class_9129(new byte[0]);
        codec.encode(buf, payload);
        return codec.decode(new class_9129(buf.bytes()));
    }
}
