/*
 * Feeds REI from the same ViewerData definitions. registerCategories adds one TradeCategory per
 * ViewerData category. registerDisplays adds one TradeDisplay per trade, plus one information
 * display per info entry. Both methods reach the category through id(), so a display and its
 * category share one CategoryIdentifier. TradeDisplay holds the cost stacks as inputs, the result
 * as its single output, and the note; TradeCategory turns these into widgets.
 */
package net.jalnerel.client.compat.rei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;

import net.jalnerel.compat.ViewerData;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** REI side of the item viewer: categories filled from the shared defs. */
@Environment(EnvType.CLIENT)
public final class JalneRelReiPlugin implements REIClientPlugin {
    /**
     * Caps the input slots drawn per trade. Extra cost stacks stay in the display's inputs but get
     * no slot.
     */
    private static final int SLOTS = 4;
    private final Map<class_2960, CategoryIdentifier<TradeDisplay>> ids = new HashMap<>();

    private CategoryIdentifier<TradeDisplay> id(ViewerData.Category category) {
        // CategoryIdentifier::of builds the identifier from the category id on first use, and
        // later calls return the cached one.
        return ids.computeIfAbsent(category.id(), CategoryIdentifier::of);
    }

    private static EntryIngredient stack(class_1799 stack) {
        // Wraps one stack as a single-entry ingredient. It is used for inputs, the output, info
        // entries and the category icon.
        return EntryIngredients.ofItemStacks(List.of(stack));
    }

    @Override
    public void registerCategories(CategoryRegistry registry) {
        for (ViewerData.Category category : ViewerData.categories()) {
            registry.add(new TradeCategory(id(category), category));
        }
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        for (ViewerData.Category category : ViewerData.categories()) {
            for (ViewerData.Trade trade : ViewerData.trades(category)) {
                registry.add(new TradeDisplay(id(category), trade));
            }
        }
        for (ViewerData.Info info : ViewerData.info()) {
            // The information display is keyed on the info item's stack and adds the info text as
            // one line.
            registry.add(DefaultInformationDisplay
                    .createFromEntries(stack(info.item()), info.item().method_7964())
                    .line(info.text()));
        }
    }

    /** One trade: the cost stacks in, the result out. */
    @Environment(EnvType.CLIENT)
    private static final class TradeDisplay extends BasicDisplay {
        private final CategoryIdentifier<TradeDisplay> category;
        /**
         * May be null; setupDisplay checks it before adding a label.
         */
        private final class_2561 note;

        TradeDisplay(CategoryIdentifier<TradeDisplay> category, ViewerData.Trade trade) {
            // Each cost stack becomes its own input ingredient, kept in order. The output list
            // holds exactly one ingredient, which setupDisplay reads at index 0.
            super(inputs(trade), List.of(stack(trade.result())), Optional.empty());
            this.category = category;
            this.note = trade.note();
        }

        private static List<EntryIngredient> inputs(ViewerData.Trade trade) {
            List<EntryIngredient> inputs = new ArrayList<>();
            // An empty cost list gives a display with no inputs, and setupDisplay then draws no
            // input slots.
            for (class_1799 cost : trade.cost()) {
                inputs.add(stack(cost));
            }
            return inputs;
        }

        @Override
        public CategoryIdentifier<?> getCategoryIdentifier() {
            return category;
        }

        @Override
        public DisplaySerializer<? extends Display> getSerializer() {
            return null;
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class TradeCategory implements DisplayCategory<TradeDisplay> {
        private final CategoryIdentifier<TradeDisplay> id;
        private final ViewerData.Category category;

        TradeCategory(CategoryIdentifier<TradeDisplay> id, ViewerData.Category category) {
            this.id = id;
            this.category = category;
        }

        @Override
        public CategoryIdentifier<? extends TradeDisplay> getCategoryIdentifier() {
            return id;
        }

        @Override
        public class_2561 getTitle() {
            return category.title();
        }

        @Override
        public Renderer getIcon() {
            // Takes the only entry of the single-stack ingredient. The icon supplier is called
            // again on every getIcon call.
            return stack(category.icon().get()).get(0);
        }

        @Override
        public int getDisplayHeight() {
            // Height in pixels. The note label starts 28 pixels below the top of bounds: the
            // 6-pixel inset plus 22.
            return 46;
        }

        @Override
        public List<Widget> setupDisplay(TradeDisplay display, Rectangle bounds) {
            List<Widget> widgets = new ArrayList<>();
            widgets.add(Widgets.createRecipeBase(bounds));
            // All widgets are placed relative to a point 6 pixels inside the recipe base's
            // top-left corner.
            int x = bounds.x + 6, y = bounds.y + 6;
            List<EntryIngredient> inputs = display.getInputEntries();
            for (int i = 0; i < Math.min(SLOTS, inputs.size()); i++) {
                // Inputs sit at x+1, x+19, x+37 and x+55. For example, with bounds.x=100 the first
                // slot is at 107.
                widgets.add(Widgets.createSlot(new Point(
                                x + 1 + i * 18, y + 1))
                        .entries(inputs.get(i)).markInput());
            }
            // The arrow is placed at x+76, just after the fourth input slot ends near x+73 (55
            // plus 18).
            widgets.add(Widgets.createArrow(
                    new Point(x + 76, y)));
            widgets.add(Widgets.createResultSlotBackground(
                    new Point(x + 112, y)));
            // The slot's own background is turned off because createResultSlotBackground already
            // draws one at the same point. get(0) relies on the single output set in the
            // TradeDisplay constructor.
            widgets.add(Widgets.createSlot(new Point(x + 112, y))
                    .entries(display.getOutputEntries().get(0)).disableBackground().markOutput());
            // A null or empty note gives no label. Otherwise the label is left-aligned, unshadowed
            // and placed at y+22, with the two colours passed to color().
            if (display.note != null && !display.note.getString().isEmpty()) {
                widgets.add(Widgets.createLabel(
                                new Point(x, y + 22),
                                display.note).leftAligned().noShadow()
                        .color(0xFF404040, 0xFFBBBBBB));
            }
            return widgets;
        }
    }
}
