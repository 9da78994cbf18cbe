/*
 * Registers the mod's four sound events in the sound event registry when the class initializes,
 * each under an id in the mod's namespace.
 */
package net.jalnerel;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Sound events registered by the mod. */
public final class CoreSounds {
    public static final class_3414 SLOT_SPIN = register("slot_spin");
    public static final class_3414 SLOT_STOP = register("slot_stop");
    public static final class_3414 CHIP_PLACE = register("chip_place");
    public static final class_3414 CASINO_WIN = register("casino_win");

    private CoreSounds() {
    }

    /**
     * Calling this initializes the class, and that runs the four field registrations above, so the
     * body needs nothing.
     */
    public static void register() {
    }

    private static class_3414 register(String name) {
        class_2960 id = JalneRel.id(name);
        // One id serves as both the registry key and the sound event's own id.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
