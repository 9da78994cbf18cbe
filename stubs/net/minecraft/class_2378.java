// Stand-in for Minecraft's Registry: values by id, one value per id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Never frozen, so entries can be added at any time, unlike vanilla registries, which reject
 * additions once frozen.
 */
public final class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        ((class_2378<Object>) registry).entries.put(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.id(), entry);
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public Set<class_2960> ids() {
        return entries.keySet();
    }
}
