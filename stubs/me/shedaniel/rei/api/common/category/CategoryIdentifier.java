// Stand-in for REI's CategoryIdentifier: a category id; equal for equal ids.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

public record CategoryIdentifier<T extends Display>(class_2960 id) {
    public static <T extends Display> CategoryIdentifier<T> of(class_2960 id) { return new CategoryIdentifier<>(id); }
}
