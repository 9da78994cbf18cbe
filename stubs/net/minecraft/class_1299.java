// Stand-in for Minecraft's EntityType: its factory, default attributes and id.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    public final class_5132 attributes;
    public final class_5321<class_1299<?>> key;

    private class_1299(class_1300<T> builder, class_5321<class_1299<?>> key) {
        factory = builder.factory;
        attributes = builder.attributes;
        this.key = key;
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_5132 attributes;

        /**
         * The spawn group is dropped here; Minecraft's builder keeps it for the built type.
         */
        public class_1300(class_4049<T> factory, class_1311 group, class_5132 attributes) {
            this.factory = factory;
            this.attributes = attributes;
        }

        /** Size and tracking range matter to physics and networking, which are not here. */
        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
