package com.easy.stro.clean

import kotlinx.coroutines.Job as JobBase

abstract class JobNode<J : JobBase>(
    @JvmField val job: J
) : ErrorHandler(), Disposable, Incomplete {

    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null

    /**
     * Drops this node from the list it was added to, if any.
     */
    override fun dispose() {
        remove()
    }

}
