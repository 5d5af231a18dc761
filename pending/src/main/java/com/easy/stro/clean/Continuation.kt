package com.easy.stro.clean

/**
 * T is contravariant but appears in no member, and results arrive untyped as Any?.
 */
interface Continuation<in T> {
    val context: ContinuationContext

    fun resumeWith(result: Any?)
}
