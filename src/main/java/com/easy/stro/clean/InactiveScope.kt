/*
 * Holds a coroutine context as a scope that always reports itself inactive.
 */
package com.easy.stro.clean

import kotlin.coroutines.CoroutineContext as ScopeContext
import kotlinx.coroutines.CoroutineScope

class InactiveScope(override val coroutineContext: ScopeContext) : CoroutineScope {
    /**
     * As a member, this wins over the isActive extension on CoroutineScope, whatever the context's
     * job says.
     */
    val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
