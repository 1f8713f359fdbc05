// Stand-in for Forge's LazyOptional: a capability value made when it is first used, or none.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        // The supplier is called on every use here, whereas Forge's LazyOptional calls it once and
        // keeps the value.
        if (supplier != null && valid) consumer.accept(supplier.get());
    }

    public void invalidate() {
        valid = false;
    }
}
