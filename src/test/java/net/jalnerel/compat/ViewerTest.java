/*
 * Loads the mod's JEI and REI plugins from their fabric.mod.json entrypoints and runs their
 * registration once, with the stub registries recording what each plugin adds. Before the plugins
 * run, two categories from another mod are registered through ViewerData: one whose recipe
 * supplier throws and one with two trades. All tests only read the static registries filled in the
 * @BeforeAll step. They check that there is one info page per entry, the JEI and REI layouts of
 * the trade slots, arrow and note, that the broken category gets no recipes, and that chips are
 * split into stacks.
 */
package net.jalnerel.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.TestHost;
import net.jalnerel.item.CoreItems;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The JEI and REI plugins as their hosts run them, loaded through fabric.mod.json. */
class ViewerTest {
    /**
     * get(0) takes the first plugin registered under the key and fails the class setup if there is
     * none.
     */
    private static final IModPlugin JEI = FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class).get(0);
    private static final REIClientPlugin REI = FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class).get(0);
    private static final IRecipeCategoryRegistration JEI_CATEGORIES = new IRecipeCategoryRegistration();
    private static final IRecipeRegistration JEI_RECIPES = new IRecipeRegistration();
    private static final CategoryRegistry REI_CATEGORIES = new CategoryRegistry();
    private static final DisplayRegistry REI_DISPLAYS = new DisplayRegistry();

    @BeforeAll
    static void otherModsRegisterAndTheViewersLoad() {
        // Started before any item stack is made from CoreItems.
        TestHost.start();
        class_1799 ticket = new class_1799(CoreItems.FREE_SPIN_TICKET);
        List<class_1799> five = List.of(new class_1799(CoreItems.CHIP_1), new class_1799(CoreItems.CHIP_10),
                new class_1799(CoreItems.CHIP_100), ticket, new class_1799(CoreItems.LUCKY_SEVEN));
        // The supplier throws, so the plugins must survive it: the tests expect the category
        // listed with no recipes.
        ViewerData.registerCategory(class_2960.method_60655("othermod", "broken"), class_2561.method_43470("Broken"), () -> ticket,
                () -> { throw new IllegalStateException("not loaded"); });
        // The first trade has all five inputs and a note; the second has one input and an empty
        // note, which the layouts below draw no label for.
        ViewerData.registerCategory(class_2960.method_60655("othermod", "trades"), class_2561.method_43470("Trades"), () -> ticket,
                () -> List.of(new ViewerData.Trade(five, ticket, class_2561.method_43470("Once a day")),
                        new ViewerData.Trade(five.subList(0, 1), ticket, class_2561.method_43473())));
        // The categories are registered before the recipes, and ViewerData is filled before
        // either, as when other mods load first.
        JEI.registerCategories(JEI_CATEGORIES);
        JEI.registerRecipes(JEI_RECIPES);
        REI.registerCategories(REI_CATEGORIES);
        REI.registerDisplays(REI_DISPLAYS);
    }

    private static final List<String> INFO = List.of("1 Casino Chip (1)", "1 Casino Chip (10)", "1 Casino Chip (100)",
            "1 Free Spin Ticket", "1 Dice Slime Spawn Egg");

    @Test
    void eachPluginGivesOneInfoPagePerEntry() {
        // Same order as INFO: one JEI info page per entry.
        assertEquals(INFO, JEI_RECIPES.info.stream().map(info -> info.stack().toString()).toList());
        assertEquals("Use it to add one free spin to your slot machine account.", JEI_RECIPES.info.get(3).lines().get(0).getString());
        // REI keeps info pages and trade displays in one registry, so only the
        // DefaultInformationDisplay ones are pages.
        List<DefaultInformationDisplay> pages = REI_DISPLAYS.displays.stream()
                .filter(d -> d instanceof DefaultInformationDisplay).map(d -> (DefaultInformationDisplay) d).toList();
        assertEquals(INFO, pages.stream().map(page -> page.entries.get(0).value.toString()).toList());
        assertEquals("Dice Slime Spawn Egg", pages.get(4).name.getString());
        // Both viewers show the same first text line on the fifth page.
        assertEquals(JEI_RECIPES.info.get(4).lines().get(0).getString(), pages.get(4).lines.get(0).getString());
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiLaysOutTradesAndSkipsABrokenCategory() {
        // The broken category is still registered, in registration order.
        assertEquals(List.of("Broken", "Trades"), JEI_CATEGORIES.categories.stream().map(c -> c.title.getString()).toList());
        // JEI gets an empty recipe list for the broken category, not a missing entry, and two
        // recipes for the trades.
        assertEquals(List.of(List.of(), 2), List.of(JEI_RECIPES.recipes.get(JEI_CATEGORIES.categories.get(0).recipeType),
                JEI_RECIPES.recipes.get(JEI_CATEGORIES.categories.get(1).recipeType).size()));
        var trades = (AbstractRecipeCategory<ViewerData.Trade>) JEI_CATEGORIES.categories.get(1);
        List<String> drawn = new ArrayList<>();
        for (Object recipe : JEI_RECIPES.recipes.get(trades.recipeType)) {
            IRecipeLayoutBuilder builder = new IRecipeLayoutBuilder();
            // Null is passed for the focus argument.
            trades.setRecipe(builder, (ViewerData.Trade) recipe, null);
            builder.slots.forEach(slot -> drawn.add(slot.role + " " + slot.x + " " + slot.background + " " + slot.stacks));
            class_332 graphics = new class_332();
            trades.draw((ViewerData.Trade) recipe, null, graphics, 0, 0);
            graphics.drawn.forEach(d -> drawn.add(d.text() + " " + d.x() + " " + d.y()));
        }
        // Inputs sit 18 pixels apart at x 1, 19, 37 and 55, so only four of the five inputs get a
        // slot. The output sits at 113 with the output background, and only the first trade draws
        // its note, at (0, 22).
        assertEquals(List.of("input 1 standard [1 Casino Chip (1)]", "input 19 standard [1 Casino Chip (10)]",
                "input 37 standard [1 Casino Chip (100)]", "input 55 standard [1 Free Spin Ticket]",
                "output 113 output [1 Free Spin Ticket]", "Once a day 0 22",
                "input 1 standard [1 Casino Chip (1)]", "output 113 output [1 Free Spin Ticket]"), drawn);
        // The shared recipe arrow is drawn once per trade, hence 2.
        assertEquals(2, JEI_CATEGORIES.getJeiHelpers().getGuiHelper().getRecipeArrow().draws.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void reiLaysOutTradesAndSkipsABrokenCategory() {
        assertEquals(List.of("Broken", "Trades"), REI_CATEGORIES.categories.stream().map(c -> c.getTitle().getString()).toList());
        var trades = (DisplayCategory<Display>) REI_CATEGORIES.categories.get(1);
        // Keeps only the trade displays, dropping the info pages that share the registry.
        List<Display> displays = REI_DISPLAYS.displays.stream()
                .filter(d -> d.getCategoryIdentifier().equals(trades.getCategoryIdentifier())).toList();
        assertEquals(2, displays.size());
        assertTrue(REI_DISPLAYS.displays.stream().noneMatch(d -> d.getCategoryIdentifier()
                .equals(REI_CATEGORIES.categories.get(0).getCategoryIdentifier())));
        List<String> widgets = new ArrayList<>();
        for (Display display : displays) {
            // With bounds at (10, 20), the positions below are offsets from that corner: input
            // slots at +7,+7 and 18 apart, the arrow at +82,+6, the result at +118,+6 and the
            // label at +6,+28.
            for (Widget w : trades.setupDisplay(display, new Rectangle(10, 20, 150, trades.getDisplayHeight()))) {
                // Null parts are left out, and "bare" marks a widget whose background was turned
                // off.
                widgets.add(w.kind + (w.point == null ? "" : " " + w.point.x() + "," + w.point.y()) + (w.role == null ? "" : " " + w.role)
                        + (w.background ? "" : " bare") + (w.text == null ? "" : " " + w.text.getString() + " " + w.alignment + " " + w.shadow));
            }
        }
        // The result slot is bare over a separate result background, and the note label is
        // left-aligned without shadow. The second trade again gets one input slot and no label.
        assertEquals(List.of("recipe_base", "slot 17,27 input", "slot 35,27 input", "slot 53,27 input", "slot 71,27 input",
                "arrow 92,26", "result_background 128,26", "slot 128,26 output bare", "label 16,48 Once a day left false",
                "recipe_base", "slot 17,27 input", "arrow 92,26", "result_background 128,26", "slot 128,26 output bare"), widgets);
    }

    @Test
    void chipsBreakIntoStacksOfAtMost64LargestFirst() {
        // 7012 is 70 hundreds, 1 ten and 2 ones; the 70 hundreds split into stacks of 64 and 6.
        assertEquals("[64 Casino Chip (100), 6 Casino Chip (100), 1 Casino Chip (10), 2 Casino Chip (1)]",
                ViewerData.chips(7_012).toString());
        // A negative amount gives no stacks.
        assertEquals(List.of(), ViewerData.chips(-5));
    }
}
