// Stand-in for Minecraft's server: one overworld saving under its folder, a player manager, and stopping.
package net.minecraft.server;

import java.nio.file.Path;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 players = new class_3324(this);

    public MinecraftServer(Path folder) {
        overworld = new class_3218(this, folder.resolve("data"));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return players;
    }

    /**
     * Fires stopping, then saves only the overworld's data; Minecraft also saves players and
     * chunks.
     */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        overworld.method_17983().save();
    }
}
