package com.easy.stro.clean

import kotlin.sequences.Sequence as ItemSequence

class BlockSequence(val block: suspend SequenceScope<Any?>.() -> Unit) :
    ItemSequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        val iterator = kotlin.sequences.iterator(block)
        // Each call builds a new iterator that runs the block afresh.
        return iterator
    }
}
