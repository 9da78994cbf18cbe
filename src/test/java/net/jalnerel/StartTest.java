/*
 * Checks that the mod starts only through the loader's entry points and that one start fills every
 * registry the rest of the mod relies on. The first test needs no start. The second calls
 * TestHost.start(), which runs the initializers once per test run, so test order does not matter.
 */
package net.jalnerel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.casino.Casino;
import net.jalnerel.client.JalneRelClient;
import net.jalnerel.client.render.DiceSlimeModel;
import net.jalnerel.client.screen.CasinoScreens;
import net.jalnerel.compat.ViewerData;
import net.jalnerel.entity.CoreEntities;
import net.jalnerel.item.CoreItems;
import net.jalnerel.network.CasinoNoticePayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CasinoResultPayload;
import net.minecraft.class_1311;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void entryPointsComeFromFabricModJson() {
        // The first entry point of each kind must be the mod's own class, JalneRel for main and
        // JalneRelClient for client.
        assertInstanceOf(JalneRel.class, FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0));
        assertInstanceOf(JalneRelClient.class, FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0));
    }

    @Test
    void initializersRegisterEverything() {
        TestHost.start();
        // Only id paths are compared, and in order, so changing the order sounds are registered
        // breaks this.
        assertEquals(List.of("slot_spin", "slot_stop", "chip_place", "casino_win"),
                class_7923.field_41172.ids().stream().map(id -> id.method_12832()).toList());
        assertSame(CoreEntities.DICE_SLIME, class_7923.field_41177.get(JalneRel.id("dice_slime")));
        // Health, attack and speed values are read from the entity type's attribute map.
        assertEquals(16.0, CoreEntities.DICE_SLIME.attributes.values().get(class_5134.field_23716));
        assertEquals(3.0, CoreEntities.DICE_SLIME.attributes.values().get(class_5134.field_23721));
        assertEquals(0.25, CoreEntities.DICE_SLIME.attributes.values().get(class_5134.field_23719));
        // An exact count: adding or removing an item changes it.
        assertEquals(7, class_7923.field_41178.ids().size());
        assertSame(CoreItems.FREE_SPIN_TICKET, class_7923.field_41178.get(JalneRel.id("free_spin_ticket")));
        assertEquals("item.jalnerel.chip_100", CoreItems.CHIP_100.method_7876());
        assertTrue(Casino.hasGame(0));
        assertEquals(5, ViewerData.info().size());

        BiomeModifications.Spawn spawn = BiomeModifications.SPAWNS.get(0);
        assertSame(BiomeSelectors.foundInOverworld(), spawn.selector());
        // Compared as one list: monster group, dice slime, weight 15, groups of 1 to 2. It assumes
        // the dice slime spawn is the first one added.
        assertEquals(List.of(class_1311.field_6302, CoreEntities.DICE_SLIME, 15, 1, 2),
                List.of(spawn.group(), spawn.type(), spawn.weight(), spawn.min(), spawn.max()));

        // The client must have receivers for every casino message the server sends.
        assertTrue(ClientPlayNetworking.canReceive(CasinoOpenPayload.TYPE));
        assertTrue(ClientPlayNetworking.canReceive(CasinoResultPayload.TYPE));
        assertTrue(ClientPlayNetworking.canReceive(CasinoNoticePayload.TYPE));
        assertEquals("Slots", CasinoScreens.games().get(0).name().getString());
        assertTrue(EntityModelLayerRegistry.LAYERS.containsKey(DiceSlimeModel.LAYER));
        assertTrue(EntityRendererRegistry.RENDERERS.containsKey(CoreEntities.DICE_SLIME));
    }
}
