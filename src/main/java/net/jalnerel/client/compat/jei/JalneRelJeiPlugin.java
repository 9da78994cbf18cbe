/*
 * Feeds JEI from the shared ViewerData definitions. Each category becomes a JEI recipe category,
 * its trades become recipes, and each info entry becomes item info text. registerCategories and
 * registerRecipes both go through type(), so a category and its recipes share one IRecipeType
 * object. TradeCategory lays out up to four cost slots, an arrow and one result slot, and draws
 * the trade's note below them.
 */
package net.jalnerel.client.compat.jei;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.jalnerel.JalneRel;
import net.jalnerel.compat.ViewerData;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** JEI side of the item viewer. */
@Environment(EnvType.CLIENT)
@JeiPlugin
public final class JalneRelJeiPlugin implements IModPlugin {
    /**
     * Keyed by category id and filled lazily by type(). Two categories with the same id would
     * share one recipe type.
     */
    private final Map<class_2960, IRecipeType<ViewerData.Trade>> types = new HashMap<>();

    @Override
    public class_2960 getPluginUid() {
        return JalneRel.id("jei");
    }

    private IRecipeType<ViewerData.Trade> type(ViewerData.Category category) {
        // computeIfAbsent creates the type the first time an id is asked for and returns the
        // cached one after that. This lets the recipes added in registerRecipes land in the
        // category registered earlier.
        return types.computeIfAbsent(category.id(), id -> IRecipeType.create(id, ViewerData.Trade.class));
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper gui = registration.getJeiHelpers().getGuiHelper();
        for (ViewerData.Category category : ViewerData.categories()) {
            registration.addRecipeCategories(new TradeCategory(type(category), category, gui));
        }
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        for (ViewerData.Category category : ViewerData.categories()) {
            registration.addRecipes(type(category), ViewerData.trades(category));
        }
        for (ViewerData.Info info : ViewerData.info()) {
            registration.addItemStackInfo(info.item(), info.text());
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class TradeCategory extends AbstractRecipeCategory<ViewerData.Trade> {
        /**
         * Cost stacks past the fourth are not shown. A trade with six cost stacks lists only the
         * first four.
         */
        private static final int SLOTS = 4;
        private final IGuiHelper gui;

        TradeCategory(IRecipeType<ViewerData.Trade> type, ViewerData.Category category, IGuiHelper gui) {
            // The layout is 140 wide by 32 high. The icon stack is read from the category's
            // supplier once, when the category is built.
            super(type, category.title(),
                    gui.createDrawableItemStack(category.icon().get()),
                    140, 32);
            this.gui = gui;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, ViewerData.Trade trade, IFocusGroup focuses) {
            List<class_1799> cost = trade.cost();
            for (int i = 0; i < Math.min(SLOTS, cost.size()); i++) {
                // Slots are 18 pixels apart starting at x=1, so four inputs sit at x 1, 19, 37 and
                // 55. That keeps them ahead of the arrow at 80 and the output at 113.
                builder.addInputSlot(1 + i * 18, 1)
                        .setStandardSlotBackground()
                        .addItemStack(cost.get(i));
            }
            builder.addOutputSlot(113, 1)
                    .setOutputSlotBackground()
                    .addItemStack(trade.result());
        }

        @Override
        public void draw(ViewerData.Trade trade, IRecipeSlotsView slots,
                         class_332 graphics, double mouseX, double mouseY) {
            gui.getRecipeArrow().draw(graphics, 80, 1);
            class_2561 note = trade.note();
            // A note that is null or has empty text is skipped. Otherwise it is drawn at y=22,
            // under the slots, in grey with no shadow.
            if (note != null && !note.getString().isEmpty()) {
                graphics.method_51439(class_310.method_1551().field_1772, note, 0, 22, 0xFF808080, false);
            }
        }
    }
}
