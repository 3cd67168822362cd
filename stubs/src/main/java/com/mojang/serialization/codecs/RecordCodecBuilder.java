// Stand-in for DataFixerUpper
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

/**
 * Unlike DataFixerUpper, built codecs read fields straight from a JSON object, in order added,
 * with no DataResult errors.
 */
public record RecordCodecBuilder<O, F>(Codec.MapCodec<F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        private final List<Codec.MapCodec<?>> fields = new ArrayList<>();

        public Instance<O> and(RecordCodecBuilder<O, ?> builder) { fields.add(builder.field); return this; }

        public <A, B, C, D, E, F, G, H> Codec<O> apply(Instance<O> instance, Function8<A, B, C, D, E, F, G, H, O> constructor) {
            return json -> {
                Object[] v = fields.stream().map(f -> f.decode(json.getAsJsonObject())).toArray();
                return constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7]);
            };
        }
    }

    public interface Function8<A, B, C, D, E, F, G, H, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h);
    }
}
