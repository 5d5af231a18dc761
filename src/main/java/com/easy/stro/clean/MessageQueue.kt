/*
 * Declares a queue whose tryOffer returns a token or null, alongside take and put.
 */
package com.easy.stro.clean

import kotlin.Any
import kotlin.Any as ResumeToken

interface MessageQueue<E> {

    fun tryOffer(value: Any?): ResumeToken?

    fun take(): Any

    fun put(element: E)
}
