// Stand-in for REI's Widget: every widget kind; keeps what it was given.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_2561;

public class Widget {
    public final String kind;
    public final Point point;
    public final Rectangle bounds;
    public final class_2561 text;
    public EntryIngredient entries;
    public String role;
    public boolean background = true, shadow = true;
    public String alignment = "center";
    public int light, dark;
    Widget(String kind, Point point, Rectangle bounds, class_2561 text) {
        this.kind = kind; this.point = point; this.bounds = bounds; this.text = text;
    }
    public Widget entries(EntryIngredient entries) { this.entries = entries; return this; }
    public Widget markInput() { role = "input"; return this; }
    public Widget markOutput() { role = "output"; return this; }
    public Widget disableBackground() { background = false; return this; }
    public Widget leftAligned() { alignment = "left"; return this; }
    public Widget noShadow() { shadow = false; return this; }
    /**
     * This only records the two colours and draws nothing; REI's label uses them as its light- and
     * dark-mode text colours.
     */
    public Widget color(int light, int dark) { this.light = light; this.dark = dark; return this; }
}
