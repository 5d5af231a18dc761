package com.easy.stro.clean

interface MessageQueue<E> {

    fun tryResume(value: Any?): ResumeToken?

    fun getOfferResult(): Any?

    fun completeResume(element: E)
}
