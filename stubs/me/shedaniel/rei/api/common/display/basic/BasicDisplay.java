// Stand-in for REI's BasicDisplay: keeps inputs and outputs.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;
import java.util.Optional;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_2960;

public abstract class BasicDisplay implements Display {
    protected final List<EntryIngredient> inputs, outputs;
    /**
     * Stored but never read in this stub; REI's BasicDisplay returns it from getDisplayLocation.
     */
    protected final Optional<class_2960> location;
    public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, Optional<class_2960> location) {
        this.inputs = inputs; this.outputs = outputs; this.location = location;
    }
    @Override
    public List<EntryIngredient> getInputEntries() { return inputs; }
    @Override
    public List<EntryIngredient> getOutputEntries() { return outputs; }
}
