/*
 * Drives the mod from start to finish outside a real game. It runs every "main" and then every
 * "client" entry point from the loader and prints the registries and hooks they filled. It then
 * builds a server world with one player, a casino table and starting chips. A series of step()
 * calls acts as a person would: using the table, pressing screen buttons through press(), and
 * using the ticket. After each action, step() draws the open screen into a fresh graphics object
 * and prints its text, buttons and items, along with the player's chips and action bar. The static
 * CLIENT and player are shared by every helper. It ends with a dice slime, the JEI and REI
 * plugins, and the saved casino data read back once the server has stopped.
 */
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.block.CoreBlocks;
import net.jalnerel.casino.Casino;
import net.jalnerel.casino.CasinoSavedData;
import net.jalnerel.casino.CasinoStats;
import net.jalnerel.client.screen.CasinoScreens;
import net.jalnerel.compat.ViewerData;
import net.jalnerel.economy.Chips;
import net.jalnerel.client.render.DiceSlimeRenderer;
import net.jalnerel.entity.CoreEntities;
import net.jalnerel.entity.DiceSlimeEntity;
import net.jalnerel.item.CoreItems;
import net.jalnerel.JalneRel;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part, nothing more: starts JalneRel as Fabric would, prints what it registered, then
 * plays it as a person would and prints what the screen shows after each step. Arguments: the game folder, and the chips the player starts with (default 100).
 */
public final class CasinoExample {
    /**
     * Fetched once and reused; step() and press() read its current screen, so both see whatever
     * screen the last action left open.
     */
    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * Assigned in main when Alex joins; diceSlime(), press() and step() read it, so none of them
     * may run before that.
     */
    private static class_3222 player;

    public static void main(String[] args) throws Exception {
        // With no arguments the folder is "game" under the working directory, made absolute so the
        // printed path and every later resolve agree.
        Path game = Path.of(args.length > 0 ? args[0] : "game").toAbsolutePath();
        // A second argument that is not a whole number makes parseLong throw before anything has
        // started.
        long chips = args.length > 1 ? Long.parseLong(args[1]) : 100;
        // Set before the loader is first fetched below.
        System.setProperty("fabric.gameDir", game.toString());

        FabricLoader loader = FabricLoader.getInstance();
        // The main initializers run before the client ones. Client registrations such as the
        // renderer map are keyed by objects like CoreEntities.DICE_SLIME, which the main pass
        // fills.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        System.out.println("== Started through fabric.mod.json in " + game);
        System.out.println("sounds: " + class_7923.field_41172.ids());
        System.out.println("entity types: " + class_7923.field_41177.ids() + ", dice slime attributes "
                + CoreEntities.DICE_SLIME.attributes.values());
        System.out.println("items: " + class_7923.field_41178.ids());
        System.out.println("slot machine registered as game 0: " + Casino.hasGame(0));
        ViewerData.info().forEach(info -> System.out.println("viewer info: " + info.item() + ": " + info.text().getString()));
        // The selector is compared by identity with BiomeSelectors.foundInOverworld(), so this
        // prints true only when that same selector object was used.
        BiomeModifications.SPAWNS.forEach(spawn -> System.out.println("spawn: " + spawn.type().key.id() + " as "
                + spawn.group() + " in the overworld: " + (spawn.selector() == BiomeSelectors.foundInOverworld())
                + ", weight " + spawn.weight() + ", groups of " + spawn.min() + " to " + spawn.max()));
        System.out.println("client screens: " + CasinoScreens.games().stream().map(e -> e.game() + " " + e.name().getString()).toList());
        System.out.println("model layers: " + EntityModelLayerRegistry.LAYERS.keySet() + ", renderers for "
                + EntityRendererRegistry.RENDERERS.keySet().stream().map(type -> type.key.id()).toList());

        // The tab is looked up under the mod's own id, so the printed list is exactly what the mod
        // placed in its casino tab.
        class_1761 tab = class_7923.field_44687.get(JalneRel.id("casino"));
        System.out.println("creative tab " + tab.name.getString() + ": " + tab.list());

        // The server saves under game/world; the final read of the saved data resolves the same
        // folder.
        MinecraftServer server = new MinecraftServer(game.resolve("world"));
        class_3218 world = server.method_30002();
        CasinoSavedData saved = CasinoSavedData.get(server);
        player = server.method_3760().join("Alex");
        // Connecting ties the client to this player, so screens the server opens for Alex appear
        // as CLIENT's current screen.
        CLIENT.connect(player);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        // The ticket goes in inventory slot 0. The later "use the ticket" step reads the stack
        // from the class_1268.field_5808 hand and relies on it being this one.
        player.method_31548().method_5447(0, new class_1799(CoreItems.FREE_SPIN_TICKET));
        Chips.give(player, chips);
        System.out.println("== Alex joins with " + chips + " chips and a free spin ticket; jackpot " + saved.jackpot()
                + "; Alex's stats: " + stats(saved.stats(player.method_5667())));
        // Two blocks along x from the player at 0.5, well inside the 8-block reach that
        // CasinoTableBlock.check allows.
        class_2338 table = new class_2338(2, 64, 0);
        world.method_8501(table, CoreBlocks.CASINO_TABLE.method_9564());
        System.out.println("a casino table stands at " + table);

        // Reused for both visits: the server handles the use, then one client tick lets the client
        // handle the open message so the choice screen is showing.
        Runnable useTable = () -> {
            world.method_8320(table).onUseWithoutItem(world, player, new class_3965(table));
            CLIENT.tick();
        };
        step("use the table and tick", useTable);
        step("press Slots", () -> press("Slots"));
        // The result is only drawn once the reels stop, which press() waits out with 40 ticks.
        step("press Spin and tick 40 times", () -> press("Spin"));
        // A person closes the casino to use an item, and opens it again to play.
        step("press Done", () -> press("Done"));
        // Calls the item's use with the world, the player and that hand, as a right-click would;
        // the ticket adds a free spin.
        step("use the ticket", () -> player.method_5998(class_1268.field_5808).method_7909()
                .method_7836(world, player, class_1268.field_5808));
        step("use the table and tick", useTable);
        step("press Slots", () -> press("Slots"));
        // The button's label carries a count such as "Free Spin (1)", which is why press() matches
        // by prefix.
        step("press Free Spin and tick 40 times", () -> press("Free Spin"));
        step("press Done", () -> press("Done"));

        diceSlime(world);
        itemViewers(loader);

        // Stopping comes first because the saved data is read from disk only after the stop; the
        // file name comes from CasinoSavedData.TYPE's id.
        server.stop();
        System.out.println("== Server stopped; saved casino data: "
                + Files.readString(game.resolve("world/data/" + CasinoSavedData.TYPE.id() + ".json")));
    }

    /** A dice slime beside the player hits them, then is rendered once. */
    private static void diceSlime(class_3218 world) {
        DiceSlimeEntity slime = CoreEntities.DICE_SLIME.method_5883(world, class_3730.field_16471);
        // One block along x from Alex at 0.5, close enough for the attack below to reach.
        slime.method_5808(1.5, 64, 0.5, 0, 0);
        world.method_8649(slime);
        // Chips are read before the hit so the printout can show the change from this value.
        long chips = Chips.value(player);
        boolean hit = slime.method_6121(world, player);
        System.out.println("-- a dice slime beside Alex hits them: " + hit + ", face rolled " + slime.face()
                + "; action bar: " + player.actionBar.getString());
        System.out.println("   Alex: health " + player.method_6032() + ", poison " + effect(player.method_6112(class_1294.field_5899))
                + ", slowness " + effect(player.method_6112(class_1294.field_5909)) + ", velocity " + player.method_18798()
                + " (sent: " + player.field_6037 + "), chips " + chips + " -> " + Chips.value(player));
        System.out.println("   dice slimes in the world: " + world.entities.stream().map(e -> (DiceSlimeEntity) e)
                .map(d -> (d.isSmall() ? "small" : "large") + " at x " + d.method_23317() + " with health " + d.method_6032()).toList());

        // The renderer is built from the registered factory with a fresh context, the same path
        // the client takes for this entity type.
        var renderer = (DiceSlimeRenderer) EntityRendererRegistry.RENDERERS.get(CoreEntities.DICE_SLIME).create(new class_5617.class_5618());
        class_4587 matrices = new class_4587();
        DiceSlimeRenderer.State state = renderer.render(slime, 0, matrices);
        // Read after render() so the cube's pitch and roll are the ones set by this pass.
        class_630 cube = renderer.model.root.method_32086("cube");
        System.out.println("-- rendered once: face " + state.face + ", cube pitch " + cube.field_3654 + ", roll "
                + cube.field_3674 + ", scale " + matrices.scaleX + ", texture " + renderer.method_3885(state));
    }

    /** Runs the JEI and REI entry points as their hosts would and prints what they registered. */
    private static void itemViewers(FabricLoader loader) {
        for (IModPlugin plugin : loader.getEntrypoints("jei_mod_plugin", IModPlugin.class)) {
            // Each plugin gets fresh registration objects, categories before recipes, as JEI calls
            // them.
            IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
            plugin.registerCategories(categories);
            IRecipeRegistration recipes = new IRecipeRegistration();
            plugin.registerRecipes(recipes);
            System.out.println("-- JEI plugin " + plugin.getPluginUid() + ": categories "
                    + categories.categories.stream().map(c -> c.title.getString()).toList() + ", recipes " + recipes.recipes);
            recipes.info.forEach(info -> System.out.println("   info page " + info.stack() + ": "
                    + info.lines().stream().map(line -> line.getString()).toList()));
        }
        for (REIClientPlugin plugin : loader.getEntrypoints("rei_client", REIClientPlugin.class)) {
            CategoryRegistry categories = new CategoryRegistry();
            plugin.registerCategories(categories);
            DisplayRegistry displays = new DisplayRegistry();
            plugin.registerDisplays(displays);
            System.out.println("-- REI plugin: categories " + categories.categories.stream().map(c -> c.getTitle().getString()).toList());
            for (var display : displays.displays) {
                // Every REI display here is cast to an information display; its first entry is the
                // stack the page belongs to.
                var info = (DefaultInformationDisplay) display;
                System.out.println("   info page \"" + info.name.getString() + "\" for " + info.entries.get(0).value + ": "
                        + info.lines.stream().map(line -> line.getString()).toList());
            }
        }
    }

    private static String effect(class_1293 effect) {
        // A null effect means the player does not have it, and prints as "none".
        return effect == null ? "none" : effect.method_5584() + " ticks at amplifier " + effect.method_5578();
    }

    private static String stats(CasinoStats stats) {
        return "wagered " + stats.wagered + ", won " + stats.won + ", biggest " + stats.biggest + ", plays "
                + stats.games + ", recent " + stats.recent + ", free spins " + stats.freeSpins;
    }

    /** Presses the button whose label starts so; a spin is then watched for 40 ticks. */
    private static void press(String label) {
        // The first button whose label starts with the text is pressed. None throws
        // NoSuchElementException. For example, "Spin" matches "Spin" but not "Free Spin (1)".
        class_437 screen = CLIENT.field_1755;
        screen.children().stream().filter(w -> w.method_25369().getString().startsWith(label))
                .map(w -> (class_4185) w).findFirst().orElseThrow().method_25306();
        // contains("Spin") covers both "Spin" and "Free Spin …"; 40 ticks is how long the reels
        // run before the result shows.
        if (label.contains("Spin")) for (int i = 0; i < 40; i++) CLIENT.tick();
    }

    private static void step(String what, Runnable action) {
        // The action runs before the heading is printed, so the heading and screen describe the
        // state after it.
        action.run();
        System.out.println("-- " + what);
        class_437 screen = CLIENT.field_1755;
        if (screen == null) {
            System.out.println("   (no screen open)");
        } else {
            class_332 graphics = new class_332();
            // Drawn with the mouse at 0, 0 and no partial tick; everything drawn is collected in
            // graphics.drawn.
            screen.method_25394(graphics, 0, 0, 0);
            List<String> items = new ArrayList<>();
            // Item entries are gathered and printed together at the end. Text sitting at a
            // widget's exact x and y is shown in brackets as a button, marked inactive when
            // field_22763 is false.
            for (class_332.Drawn drawn : graphics.drawn) {
                if (drawn.item() != null) {
                    items.add(drawn.item().method_7964().getString());
                } else if (!drawn.text().isEmpty()) {
                    class_339 widget = screen.children().stream()
                            .filter(w -> w.x == drawn.x() && w.y == drawn.y()).findFirst().orElse(null);
                    System.out.println("   " + (widget == null ? drawn.text()
                            : "[" + drawn.text() + "]" + (widget.field_22763 ? "" : " (inactive)")));
                }
            }
            if (!items.isEmpty()) System.out.println("   items drawn: " + items);
        }
        // The action bar is null until something has been sent to it, and prints as "-".
        System.out.println("   chips held: " + Chips.value(player) + "; action bar: "
                + (player.actionBar == null ? "-" : player.actionBar.getString()));
    }
}
