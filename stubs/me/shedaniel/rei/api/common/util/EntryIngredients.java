// Stand-in for REI's EntryIngredients: makes ingredients from item stacks.
package me.shedaniel.rei.api.common.util;

import java.util.Collection;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;

public final class EntryIngredients {
    public static EntryIngredient ofItemStacks(Collection<class_1799> stacks) {
        EntryIngredient ingredient = new EntryIngredient();
        // Entries carry no entry type here, unlike REI.
        for (class_1799 stack : stacks) ingredient.add(new EntryStack<>(stack));
        return ingredient;
    }
}
