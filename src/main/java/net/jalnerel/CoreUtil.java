/*
 * Small server-side helpers for translatable text, giving items with a drop fallback, and applying
 * status effects to a player.
 */
package net.jalnerel;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_6880;

public final class CoreUtil {
    private CoreUtil() {
    }

    /**
     * Callers chain styling onto the result, as the casino does to color notices.
     */
    public static class_5250 tr(String key, Object... args) {
        return class_2561.method_43469(key, args);
    }

    /** Gives a stack to the player, dropping it at their feet when inventory is full. */
    public static void giveOrDrop(class_3222 player, class_1799 stack) {
        if (stack.method_7960()) return;
        // Insertion can shrink the stack in place, so only what is left in it is dropped, and
        // nothing is dropped once it is empty.
        if (!player.method_31548().method_7394(stack) && !stack.method_7960()) {
            player.method_7328(stack, false);
        }
    }

    /**
     * Builds a new effect instance lasting the given ticks at the given amplifier and applies it
     * to the player.
     */
    public static void effect(class_3222 player, class_6880<class_1291> effect, int ticks, int amplifier) {
        player.method_6092(new class_1293(effect, ticks, amplifier));
    }
}
