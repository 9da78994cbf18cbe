// Stand-in for REI's DefaultInformationDisplay: an info page: entries, name, lines.
package me.shedaniel.rei.plugin.common.displays;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class DefaultInformationDisplay implements Display {
    public static final CategoryIdentifier<DefaultInformationDisplay> ID =
            CategoryIdentifier.of(class_2960.method_60655("roughlyenoughitems", "information"));
    public final EntryIngredient entries;
    public final class_2561 name;
    public final List<class_2561> lines = new ArrayList<>();
    private DefaultInformationDisplay(EntryIngredient entries, class_2561 name) { this.entries = entries; this.name = name; }
    public static DefaultInformationDisplay createFromEntries(EntryIngredient entries, class_2561 name) { return new DefaultInformationDisplay(entries, name); }
    public DefaultInformationDisplay line(class_2561 line) { lines.add(line); return this; }
    @Override
    public List<EntryIngredient> getInputEntries() { return List.of(entries); }
    @Override
    public List<EntryIngredient> getOutputEntries() { return List.of(); }
    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() { return ID; }
    /**
     * getSerializer gives null in this stub, while REI's information display returns a serializer
     * for it.
     */
    @Override
    public DisplaySerializer<? extends Display> getSerializer() { return null; }
}
