// Stand-in for Minecraft's LivingEntity: attributes from its type's defaults, health, status effects, knockback and attacks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Status effects always replace any earlier one, knockback ignores knockback resistance, and an
 * attack takes attack damage straight off health, unlike vanilla's damage sources and armor.
 */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        type.attributes.values().forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        health = method_6063();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        return (float) attributes.get(class_5134.field_23716).getValue();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.clamp(health, 0, method_6063());
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /** Pushes away from the given direction, halving the current horizontal velocity, as vanilla does. */
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) return;
        field_6037 = true;
        double length = Math.max(1.0E-5, Math.sqrt(x * x + z * z));
        class_243 v = method_18798();
        method_18799(new class_243(v.x() / 2 - x / length * strength,
                method_24828() ? Math.min(0.4, v.y() / 2 + strength) : v.y(),
                v.z() / 2 - z / length * strength));
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        if (!(target instanceof class_1309 living)) return false;
        living.method_6033(living.method_6032() - (float) method_5996(class_5134.field_23721).getValue());
        return true;
    }

    public void method_6007() {
    }

    /**
     * Null here, where vanilla returns the generic hurt and death sounds.
     */
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }
}
