// Stand-in for Minecraft's ServerWorld: a world with its server and saved data.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 states;

    public class_3218(MinecraftServer server, Path dataDir) {
        this.server = server;
        states = new class_26(dataDir);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return states;
    }
}
