// Stand-in for Minecraft's Items: the vanilla items the slot machine shows.
package net.minecraft;

/**
 * Plain items with no food or block behaviour, unlike vanilla's berries, melon slice and bell.
 */
public final class class_1802 {
    public static final class_1792 field_16998 = of("sweet_berries");
    public static final class_1792 field_8497 = of("melon_slice");
    public static final class_1792 field_16315 = of("bell");
    public static final class_1792 field_8477 = of("diamond");

    private static class_1792 of(String path) {
        return new class_1792(new class_1792.class_1793().method_63686(
                class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path))));
    }
}
