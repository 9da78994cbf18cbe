// Stand-in for Minecraft's Item: its id and max count, taken from its settings.
package net.minecraft;

import java.util.Objects;

/**
 * Use always passes here, while vanilla's default use can consume or equip through the item's
 * components.
 */
public class class_1792 {
    public final class_5321<class_1792> key;
    private final int maxCount;
    private final boolean blockKey;

    public class_1792(class_1793 settings) {
        key = Objects.requireNonNull(settings.key, "Item id not set");
        maxCount = settings.maxCount;
        blockKey = settings.blockKey;
    }

    public int method_7882() {
        return maxCount;
    }

    public String method_7876() {
        return key.id().toTranslationKey(blockKey ? "block" : "item");
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public static class class_1793 {
        int maxCount = 64;
        class_5321<class_1792> key;
        boolean blockKey;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Rarity, components and the egg's entity only show in tooltips and world use, which are not here. */
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_72499(class_1299<?> type) {
            return this;
        }

        public class_1793 method_63685() {
            blockKey = true;
            return this;
        }
    }
}
