// Stand-in for Minecraft's TrackedData: a key into a data tracker.
package net.minecraft;

public final class class_2940<T> {
}
