// Stand-in for Minecraft's HostileEntity, holding what MobEntity and PathAwareEntity give: goals, target, experience.
package net.minecraft;

public abstract class class_1588 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private class_1309 target;

    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public static class_5132.class_5133 method_26918() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20)
                .method_26868(class_5134.field_23721, 2).method_26868(class_5134.field_23719, 0.7);
    }

    /** Nothing here is lit, so every place is dark enough. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_1937 world) {
        // Minecraft checks difficulty and light here; this stub checks neither.
        return true;
    }
}
