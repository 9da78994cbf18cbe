// Stand-in for Minecraft's StatusEffects: the effects the dice slime applies.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = new class_6880<>(new class_1291("poison"));
    public static final class_6880<class_1291> field_5909 = new class_6880<>(new class_1291("slowness"));
}
