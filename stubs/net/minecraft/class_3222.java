// Stand-in for Minecraft's ServerPlayerEntity: an offline-mode UUID and name, its network handler and last action-bar message.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public final String name;
    public class_2561 actionBar;

    public class_3222(MinecraftServer server, String name) {
        super(server.method_30002());
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    /**
     * Drops messages not meant for the action bar; vanilla sends them to chat.
     */
    public void method_43502(class_2561 message, boolean overlay) {
        if (overlay) actionBar = message;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }
}
