// Stand-in for DataFixerUpper's MapCodec: a named field of a record, with the default a missing field decodes to.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    public final String name;
    private final Codec<A> codec;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
    }

    public JsonElement encode(A value) {
        return codec.encode(value);
    }

    public A decode(JsonObject json) {
        return json.has(name) ? codec.decode(json.get(name)) : defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
