// Stand-in for DataFixerUpper
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    A decode(JsonElement json);

    default Codec<List<A>> listOf() { return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList(); }
    /**
     * A missing key throws here, whereas DataFixerUpper's fieldOf gives an error result instead.
     */
    default MapCodec<A> fieldOf(String name) { return obj -> decode(Optional.ofNullable(obj.get(name)).orElseThrow(() -> new IllegalArgumentException("No key " + name))); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue; }

    interface MapCodec<A> {
        A decode(JsonObject obj);

        /**
         * The getter is dropped here; DataFixerUpper uses it when encoding.
         */
        default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
    }
}
