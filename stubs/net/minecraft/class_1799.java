// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != field_8037) this.count = count;
    }

    /**
     * Ignores the entity and always decrements, whereas vanilla skips players in creative mode.
     */
    public void method_57008(int amount, class_1309 entity) {
        setCount(count - amount);
    }

    public class_2561 method_7964() {
        return class_2561.method_43471(item.method_7876());
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + method_7964().getString();
    }
}
