// Stand-in for REI's DisplayCategory: a category of displays and its layout.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2561;

public interface DisplayCategory<T extends Display> {
    CategoryIdentifier<? extends T> getCategoryIdentifier();
    class_2561 getTitle();
    Renderer getIcon();
    default int getDisplayHeight() { return 66; }
    /**
     * This gives an empty list, whereas REI's default returns one recipe-base widget for the
     * bounds.
     */
    default List<Widget> setupDisplay(T display, Rectangle bounds) { return new ArrayList<>(); }
}
