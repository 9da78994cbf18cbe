package example;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.casino.Casino;
import net.jalnerel.client.screen.CasinoScreens;
import net.jalnerel.compat.ViewerData;
import net.jalnerel.entity.CoreEntities;
import net.minecraft.class_7923;

/**
 * The host's part, nothing more: starts JalneRel as Fabric would, then prints what it registered.
 * Arguments: the game folder, and the chips the player starts with (default 100).
 */
public final class CasinoExample {
    public static void main(String[] args) {
        Path game = Path.of(args.length > 0 ? args[0] : "game").toAbsolutePath();
        System.setProperty("fabric.gameDir", game.toString());

        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        System.out.println("== Started through fabric.mod.json in " + game);
        System.out.println("sounds: " + class_7923.field_41172.ids());
        System.out.println("entity types: " + class_7923.field_41177.ids() + ", dice slime attributes "
                + CoreEntities.DICE_SLIME.attributes.values());
        System.out.println("items: " + class_7923.field_41178.ids());
        System.out.println("slot machine registered as game 0: " + Casino.hasGame(0));
        ViewerData.info().forEach(info -> System.out.println("viewer info: " + info.item() + ": " + info.text().getString()));
        BiomeModifications.SPAWNS.forEach(spawn -> System.out.println("spawn: " + spawn.type().key.id() + " as "
                + spawn.group() + " in the overworld: " + (spawn.selector() == BiomeSelectors.foundInOverworld())
                + ", weight " + spawn.weight() + ", groups of " + spawn.min() + " to " + spawn.max()));
        System.out.println("client screens: " + CasinoScreens.games().stream().map(e -> e.game() + " " + e.name().getString()).toList());
        System.out.println("model layers: " + EntityModelLayerRegistry.LAYERS.keySet() + ", renderers for "
                + EntityRendererRegistry.RENDERERS.keySet().stream().map(type -> type.key.id()).toList());
    }
}
