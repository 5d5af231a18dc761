package com.easy.stro.clean

/**
 * Adds one accessor for the target class on top of DeclarationContainer.
 */
interface ClassProvider : DeclarationContainer {
    fun getTargetClass(): Class<*>
}
