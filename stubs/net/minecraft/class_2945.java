// Stand-in for Minecraft's DataTracker: an entity's tracked values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2945 {
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * Ignores both classes and gives a fresh key, where vanilla numbers keys per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, Class<T> type) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Data not registered on this entity");
        values.put(key, value);
    }

    public static final class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            values.put(key, value);
            return this;
        }

        class_2945 build() {
            return new class_2945(values);
        }
    }
}
