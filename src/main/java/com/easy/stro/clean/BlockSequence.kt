package com.easy.stro.clean

class BlockSequence(val block: ItemRemoveCallback<*>) :
    ItemSequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        val iterator = BlockIterator<Any?>()
        // Each call builds a new iterator with its own nextStep.
        iterator.nextStep = DebugUtils.createCoroutine(iterator, iterator, block)
        return iterator
    }
}
