package net.jalnerel;

import java.util.List;

import net.jalnerel.block.CoreBlocks;
import net.jalnerel.casino.Casino;
import net.jalnerel.casino.CasinoConfig;
import net.jalnerel.compat.ViewerData;
import net.jalnerel.entity.CoreEntities;
import net.jalnerel.item.CoreItems;
import net.jalnerel.network.CoreNetworking;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point: registers the sounds, entities, items and networking, loads
 * the casino config and sets up the slot machine.
 */
public final class JalneRel implements ModInitializer {
    /**
     * Namespace for every id built by id(); changing it renames all registered sounds, entities
     * and items and the config folder.
     */
    public static final String MOD_ID = "jalnerel";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an id in this mod's namespace, so id("slot_spin") names jalnerel:slot_spin.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // CoreSounds.register() has an empty body; calling it loads the class, whose static fields
        // do the registering.
        CoreSounds.register();
        CoreEntities.register();
        CoreBlocks.register();
        CoreItems.register();
        CoreNetworking.register();
        // The config is loaded during init, so games read sanitized values from the first action.
        CasinoConfig.load();
        Casino.registerSlots();

        // Info entries shown by item viewers for these items.
        ViewerData.registerInfo(() -> List.of(
                ViewerData.info(new class_1799(CoreItems.CHIP_1), "jalnerel.info.chip_1"),
                ViewerData.info(new class_1799(CoreItems.CHIP_10), "jalnerel.info.chip_10"),
                ViewerData.info(new class_1799(CoreItems.CHIP_100), "jalnerel.info.chip_100"),
                ViewerData.info(new class_1799(CoreItems.FREE_SPIN_TICKET), "jalnerel.info.free_spin_ticket"),
                ViewerData.info(new class_1799(CoreItems.DICE_SLIME_SPAWN_EGG), "jalnerel.info.dice_slime_spawn_egg")));

        // Dice slimes spawn naturally across the overworld.
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
                class_1311.field_6302, CoreEntities.DICE_SLIME, 15, 1, 2);

        // Both hooks go through Casino.onDisconnect, so each game gets onClose for a leaving
        // player and for every online player at shutdown.
        ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> Casino.onDisconnect(handler.method_32311()));
        ServerLifecycleEvents.SERVER_STOPPING.register(Casino::onServerStopping);

        // Other mods can listen on Casino#WAGER / Casino#PLAYED. Custom games
        // report every bet through Casino#wager and every settlement through
        // Casino#finish.
    }
}
