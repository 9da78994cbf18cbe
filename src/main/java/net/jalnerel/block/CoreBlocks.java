package net.jalnerel.block;

import net.jalnerel.JalneRel;
import net.jalnerel.casino.Casino;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Block holders; every field is null until register() runs, which must come before the items so
 * the table's block item can bind to it.
 */
public final class CoreBlocks {
    public static class_2248 CASINO_TABLE;

    private CoreBlocks() {
    }

    public static void register() {
        // The same key goes into the block's settings and into the registry.
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, JalneRel.id("casino_table"));
        CASINO_TABLE = class_2378.method_39197(class_7923.field_41175, key,
                new CasinoTableBlock(class_4970.class_2251.method_9637().method_63500(key)));
        // The gate is registered with the block, so it exists exactly when the table does.
        Casino.registerTable(CasinoTableBlock::check);
    }
}
