// Stand-in for Forge; a null supplier is the empty one
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

/**
 * Calls the supplier on each use; Forge's caches the first result.
 */
public record LazyOptional<T>(Supplier<T> supplier) {
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public <X extends Throwable> T orElseThrow(Supplier<X> exception) throws X { return Optional.ofNullable(supplier).map(Supplier::get).orElseThrow(exception); }
    public void ifPresent(Consumer<T> consumer) { Optional.ofNullable(supplier).map(Supplier::get).ifPresent(consumer); }
}
