/*
 * Wraps a given CoroutineContext as a ContextOwner and prints it in toString as
 * CoroutineScope(coroutineContext=...).
 */
package com.easy.stro.clean

import kotlin.coroutines.CoroutineContext

public class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext
) : ContextOwner {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
