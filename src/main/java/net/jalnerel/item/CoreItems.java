/*
 * Creates and registers the mod's items and a creative tab. register() fills the public static
 * fields one by one through the private register helper, which builds a registry key from the
 * name, sets it on the properties and only then runs the factory. It then registers a tab whose
 * icon and contents read those same fields. CoreBlocks.CASINO_TABLE and CoreEntities.DICE_SLIME
 * are read at call time, so both must already be set, and creativeItems() depends on register()
 * having run first.
 */
package net.jalnerel.item;

import java.util.List;
import java.util.function.Function;

import net.jalnerel.JalneRel;
import net.jalnerel.block.CoreBlocks;
import net.jalnerel.entity.CoreEntities;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class CoreItems {
    /**
     * Null until register() assigns it; each field below is filled the same way.
     */
    public static class_1792 CHIP_1;
    public static class_1792 CHIP_10;
    public static class_1792 CHIP_100;
    public static class_1792 LUCKY_SEVEN;
    public static class_1792 FREE_SPIN_TICKET;
    public static class_1792 DICE_SLIME_SPAWN_EGG;
    public static class_1792 CASINO_TABLE;

    private CoreItems() {
    }

    public static void register() {
        // The three chips differ only in value and rarity, both supplied through chip().
        CHIP_1 = register("chip_1", class_1792::new, chip(1, class_1814.field_8906));
        CHIP_10 = register("chip_10", class_1792::new, chip(10, class_1814.field_8907));
        CHIP_100 = register("chip_100", class_1792::new, chip(100, class_1814.field_8903));
        // Stack size is capped at 1, and this item is not listed in creativeItems(), so it is
        // registered but absent from the tab.
        LUCKY_SEVEN = register("lucky_seven", class_1792::new, new class_1792.class_1793().method_7889(1));
        FREE_SPIN_TICKET = register("free_spin_ticket", FreeSpinTicketItem::new, new class_1792.class_1793().method_7889(64));
        DICE_SLIME_SPAWN_EGG = register("dice_slime_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(CoreEntities.DICE_SLIME));
        CASINO_TABLE = register("casino_table", settings -> new class_1747(CoreBlocks.CASINO_TABLE, settings), new class_1792.class_1793().method_63685());
        // The tab's entries come from creativeItems() each time the tab is populated, and its icon
        // is a fresh CHIP_100 stack.
        class_2378.method_10230(class_7923.field_44687, JalneRel.id("casino"), FabricItemGroup.builder()
                .method_47320(() -> new class_1799(CHIP_100))
                .method_47321(class_2561.method_43471("itemGroup.jalnerel.casino"))
                .method_47317((context, entries) -> entries.method_45423(creativeItems()))
                .method_47324());
    }

    public static List<class_1799> creativeItems() {
        return List.of(new class_1799(CHIP_1), new class_1799(CHIP_10), new class_1799(CHIP_100), new class_1799(FREE_SPIN_TICKET), new class_1799(DICE_SLIME_SPAWN_EGG), new class_1799(CASINO_TABLE));
    }

    private static class_1792.class_1793 chip(int value, class_1814 rarity) {
        // Sets the rarity and attaches one line of text from the translation key with the value as
        // its argument; chip(10, ...) yields a line formatted with 10.
        return new class_1792.class_1793().method_7894(rarity).method_57349(class_9334.field_49632, new class_9290(List.of(class_2561.method_43469("item.jalnerel.chip.value", value))));
    }

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 properties) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, JalneRel.id(name));
        // The key is set on the properties before the factory runs, so the object is built with
        // the same key it is registered under.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key)));
    }
}
