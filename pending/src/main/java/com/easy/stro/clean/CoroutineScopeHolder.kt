package com.easy.stro.clean

/**
 * Wraps a TaskContext; only toString is added.
 */
public class CoroutineScopeHolder(
    override val coroutineContext: TaskContext
) : ContextOwner {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
