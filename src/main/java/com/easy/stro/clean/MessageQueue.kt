package com.easy.stro.clean

import kotlin.Any
import kotlin.Any as ResumeToken

interface MessageQueue<E> {

    fun tryResume(value: Any?): ResumeToken?

    fun getOfferResult(): Any?

    fun completeResume(element: E)
}
