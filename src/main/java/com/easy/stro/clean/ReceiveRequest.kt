package com.easy.stro.clean

/** A receiver waiting on an AbstractChannel for its next element. */
internal abstract class ReceiveRequest<E> : MessageQueue<E>
