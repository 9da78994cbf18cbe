// Stand-in for Minecraft's ActiveTargetGoal.
package net.minecraft;

/**
 * Ignores every argument, whereas vanilla's goal keeps them for its target search.
 */
public class class_1400<T extends class_1309> extends class_1352 {
    public class_1400(class_1588 mob, Class<T> target, boolean checkVisibility) {
    }
}
