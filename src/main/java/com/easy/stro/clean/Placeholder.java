/*
 * Implements Contract and adds no fields or methods of its own.
 */
package com.easy.stro.clean;

public final class Placeholder implements Contract {
}
