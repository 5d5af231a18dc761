package com.easy.stro.clean

/**
 * Implemented by anything that exposes a ScopeContext as its coroutineContext.
 */
interface ContextOwner {
    public val coroutineContext: ScopeContext
}
