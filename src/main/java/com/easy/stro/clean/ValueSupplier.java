package com.easy.stro.clean;

/** Makes a new value each time it is asked (ListFactory makes the per-key lists of a ListFactoryMultimap). */
public interface ValueSupplier<T> {
    T get();
}
