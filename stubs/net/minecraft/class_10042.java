// Stand-in for Minecraft's LivingEntityRenderState: age and limb amplitude.
package net.minecraft;

public class class_10042 {
    public float field_53328;
    public float field_53451;
}
