package com.easy.stro.clean

/**
 * Singleton state whose string form is "Active".
 */
object ActiveState : Callback {
    override fun toString(): String = "Active"
}
