// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft;

/**
 * Unregistered, unlike vanilla's sound events, which are added to the sound event registry.
 */
public final class class_3417 {
    public static final class_3414 field_14763 = of("entity.slime.death");
    public static final class_3414 field_14919 = of("entity.slime.jump");
    public static final class_3414 field_15014 = of("entity.slime.hurt");
    public static final class_3414 field_15195 = of("ui.toast.challenge_complete");
    public static final class_3414 field_21874 = of("block.note_block.hat");

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
