package com.easy.stro.clean

/** The list of a job's handler nodes; being a state of the job itself, it is always active. */
class NodeList : ListHead(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this
}
