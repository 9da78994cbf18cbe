// Stand-in for DataFixerUpper's Codec: encodes values to and from Gson trees.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    /**
     * Encoding writes a Gson tree directly and throws on a bad element, whereas DataFixerUpper's
     * Codec goes through DynamicOps and reports failure in a DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of(map -> {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(keys.encode(k).getAsString(), values.encode(v)));
            return json;
        }, json -> {
            Map<K, V> map = new HashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(keys.decode(new JsonPrimitive(e.getKey())), values.decode(e.getValue())));
            return map;
        });
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray json = new JsonArray();
            list.forEach(value -> json.add(encode(value)));
            return json;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        });
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue);
    }
}
