// Stand-in for Minecraft's TrackedDataHandlerRegistry: the value types of tracked data.
package net.minecraft;

public final class class_2943 {
    public static final Class<Integer> field_13327 = Integer.class;
}
