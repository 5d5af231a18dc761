package com.easy.stro.clean

/**
 * The type with only one value: the `Unit` object.
 */
public object Unit {
    /**
     * Matches the text printed for the standard kotlin.Unit value.
     */
    override fun toString() = "kotlin.Unit"
}
