// Stand-in for Minecraft's EntityAttributeInstance: an attribute's value on one entity.
package net.minecraft;

public final class class_1324 {
    private double value;

    class_1324(double value) {
        this.value = value;
    }

    public void method_6192(double value) {
        // No modifiers here, so value equals base value.
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
