package net.jalnerel;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Starts the mod once per test run through fabric.mod.json, as Fabric and the example do. */
public final class TestHost {
    private static boolean started;

    private TestHost() {
    }

    public static synchronized void start() {
        // The guard keeps the initializers from running twice, which would register everything a
        // second time; synchronized keeps parallel callers from both passing it.
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** A player at 0.5 64 0.5 on a new server saving under the folder, connected as the client's player. */
    public static class_3222 player(Path folder) {
        start();
        // Each call starts a new server saving under the given folder.
        class_3222 player = new MinecraftServer(folder).method_3760().join("Tester");
        player.method_5808(0.5, 64, 0.5, 0, 0);
        class_310.method_1551().connect(player);
        // Clears any screen a previous test left open, so each test starts with none.
        class_310.method_1551().method_1507(null);
        return player;
    }
}
