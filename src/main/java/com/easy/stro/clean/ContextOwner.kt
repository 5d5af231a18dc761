/*
 * Contract for anything that exposes a CoroutineContext through one read-only property.
 */
package com.easy.stro.clean

import kotlin.coroutines.CoroutineContext

interface ContextOwner {
    public val coroutineContext: CoroutineContext
}
