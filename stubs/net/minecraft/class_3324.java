// Stand-in for Minecraft's PlayerManager: the player list, joining, leaving and broadcasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    public final List<class_2561> broadcasts = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(server, name);
        players.add(player);
        return player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        players.remove(player);
    }

    /**
     * Records and prints only; vanilla also sends the message to every player, on the action bar
     * when overlay is set.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        broadcasts.add(message);
        System.out.println("[broadcast] " + message.getString());
    }
}
