// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from named fields, for the arities the mod uses.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private static <O> Codec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            fields.forEach(f -> f.write(json, value));
            return json;
        }, json -> make.apply(fields.stream().map(f -> f.field.decode(json.getAsJsonObject())).toArray()));
    }

    private void write(JsonObject json, O value) {
        json.add(field.name, field.encode(getter.apply(value)));
    }

    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(List.of(a, b));
        }

        public <A, B, C, D, E, G> P6<O, A, B, C, D, E, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g) {
            return new P6<>(List.of(a, b, c, d, e, g));
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is ignored here, whereas DataFixerUpper's apply builds the codec
         * through it.
         */
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> make) {
            return build(fields, v -> make.apply((A) v[0], (B) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P6<O, A, B, C, D, E, G>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(Instance<O> instance, Function6<A, B, C, D, E, G, O> make) {
            return build(fields, v -> make.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5]));
        }
    }

    public interface Function6<A, B, C, D, E, G, R> {
        R apply(A a, B b, C c, D d, E e, G g);
    }
}
