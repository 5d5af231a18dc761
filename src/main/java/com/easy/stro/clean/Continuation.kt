/*
 * Declares a continuation: a coroutine context plus resumeWith taking any value.
 */
package com.easy.stro.clean

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
