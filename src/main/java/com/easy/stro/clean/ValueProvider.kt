/*
 * Exposes one read-only value; it is covariant in T, so subtype providers fit supertype slots.
 */
package com.easy.stro.clean

public interface ValueProvider<out T> {
    public val value: T
}
