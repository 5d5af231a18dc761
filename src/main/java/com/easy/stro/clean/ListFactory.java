package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.List;

/** Makes an empty ArrayList for each key of a ListFactoryMultimap. */
public final class ListFactory<V> implements ValueSupplier<List<V>> {
    @Override
    public List<V> get() {
        return new ArrayList<>();
    }
}
