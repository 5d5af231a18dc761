/*
 * A Collection whose implementations also provide their elements as a Set.
 */
package com.easy.stro.clean;

import java.util.Collection;
import java.util.Set;

public abstract interface SetBackedCollection<E> extends Collection<E> {
    public abstract Set<E> asSet();
}
