/*
 * Mutable pair of two values of one type that compares equal to an androidx Pair holding equal
 * values.
 */
package com.easy.stro.clean;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MutablePair<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Pair) {
            Pair<?, ?> p = (Pair<?, ?>) o;
            // ObjectsCompat.equals treats two nulls as equal, so a pair of nulls matches
            // Pair(null, null).
            return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes with null counted as 0; for example, first null and second "x"
        // hashes to "x".hashCode().
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
