/*
 * Declaration container that can report a target Class object.
 */
package com.easy.stro.clean

import kotlin.reflect.KDeclarationContainer

interface ClassProvider : KDeclarationContainer {
    fun getTargetClass(): Class<*>
}
