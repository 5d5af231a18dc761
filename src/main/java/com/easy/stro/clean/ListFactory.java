package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.List;

/** Makes an empty ArrayList for each key of a ListFactoryMultimap. */
public final class ListFactory implements ValueSupplier<List> {
    @Override
    public List get() {
        return new ArrayList();
    }
}
