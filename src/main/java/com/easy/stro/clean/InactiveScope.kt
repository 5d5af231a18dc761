package com.easy.stro.clean

class InactiveScope(override val context: ScopeContext) : ScopeLike {
    /**
     * Reports inactive always, whatever context it was built with.
     */
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
