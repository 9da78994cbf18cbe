// Stand-in for REI's Widgets: widget factories.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

/**
 * Each factory only records a kind and a position, whereas REI's factories build widgets that
 * draw.
 */
public final class Widgets {
    public static Widget createRecipeBase(Rectangle bounds) { return new Widget("recipe_base", null, bounds, null); }
    public static Widget createSlot(Point point) { return new Widget("slot", point, null, null); }
    public static Widget createArrow(Point point) { return new Widget("arrow", point, null, null); }
    public static Widget createResultSlotBackground(Point point) { return new Widget("result_background", point, null, null); }
    public static Widget createLabel(Point point, class_2561 text) { return new Widget("label", point, null, text); }
}
