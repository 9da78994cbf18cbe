// Stand-in for Minecraft's RegistryKeys: the keys of the registries the mod uses.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");

    private static <T> class_5321<class_2378<T>> of(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
