/*
 * Factory that builds a ComponentModel subtype from a ComponentParams value.
 */
package com.easy.stro.clean;

public interface ComponentFactory<T extends ComponentModel> {
    T create(ComponentParams params);
}
