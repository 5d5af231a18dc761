package com.easy.stro.clean

abstract class JobNode<J : JobBase>(
    @JvmField val job: J
) : ErrorHandler(), Disposable, Incomplete {

    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null

    /**
     * Drops this node from the job's state. When the state no longer points at this node, or the
     * job is complete, there is nothing left to undo.
     */
    override fun dispose() {
        val support = job as JobSupport
        while (true) { // lock-free loop removal helper on job's state
            val state = support.state()
            when {
                state is JobNode<*> -> {
                    if (state !== this) return // a different job node --> we were already removed
                    // A failed swap means the state changed meanwhile, so the loop reads it again.
                    if (JobSupport.stateUpdater.compareAndSet(support, state, LazyState.emptyActiveState))
                        return // success
                }

                state is Incomplete -> {
                    // the job keeps its nodes in a list, so unlink this node from it
                    if (state.list != null) remove()
                    return
                }

                else -> return
            }
        }
    }

}
