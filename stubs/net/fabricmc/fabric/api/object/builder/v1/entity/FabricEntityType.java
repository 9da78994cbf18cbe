// Stand-in for Fabric API's FabricEntityType: mob entity type builders with default attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2902;
import net.minecraft.class_5132;
import net.minecraft.class_9169;

public interface FabricEntityType {
    interface Builder {
        static <T extends class_1588> class_1299.class_1300<T> createMob(class_1299.class_4049<T> factory, class_1311 group, UnaryOperator<Mob<T>> mob) {
            Mob<T> settings = mob.apply(new Mob<>());
            return new class_1299.class_1300<>(factory, group, settings.attributes == null ? null : settings.attributes.get().build());
        }

        final class Mob<T extends class_1588> {
            private Supplier<class_5132.class_5133> attributes;

            public Mob<T> defaultAttributes(Supplier<class_5132.class_5133> attributes) {
                this.attributes = attributes;
                return this;
            }

            /** Natural spawning is the host's, which is not here. */
            public Mob<T> spawnRestriction(class_9169 location, class_2902.class_2903 heightmap, BiPredicate<class_1299<T>, class_1937> predicate) {
                return this;
            }
        }
    }
}
