// Stand-in for Minecraft's ItemGroup: an icon, a name and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/**
 * The collector reruns on every list() call over a context holding nothing, whereas vanilla caches
 * its display stacks built from a context with enabled features and registry lookups.
 */
public final class class_1761 {
    public final Supplier<class_1799> icon;
    public final class_2561 name;
    private final class_7914 entries;

    private class_1761(class_7913 builder) {
        icon = builder.icon;
        name = builder.name;
        entries = builder.entries;
    }

    /** What the creative screen lists: the collector run over a fresh list. */
    public List<class_1799> list() {
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(new class_8128(), stacks::addAll);
        return stacks;
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45423(Collection<class_1799> stacks);
    }

    public record class_8128() {
    }

    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 name;
        private class_7914 entries;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 name) {
            this.name = name;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
