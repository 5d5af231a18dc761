package com.easy.stro.clean

/**
 * Node that records whether one of its ancestors, reached through the chain of
 * parent handles, reports itself as [flagged].
 */
public open class FlaggedNode(parent: NodeParent?) : LinkedNode(true), NodeContract {

    @JvmField
    val hasFlaggedParent: Boolean

    init {
        // The node must be attached before the lookup, because the parent handle is found through
        // that attachment.
        attachToParent(parent)
        // This flag is computed once, so later changes to an ancestor's flagged state are not
        // reflected.
        hasFlaggedParent = findFlaggedParent(findParentHandle())
    }

    override val flagged: Boolean
        get() = hasFlaggedParent

    override val noIntercept: Boolean
        get() = true

    protected companion object {

        private fun findFlaggedParent(parentHandle: NodeHandle?): Boolean {
            // The walk stops with false at the first handle that is not a ChildHandleNode.
            val handle = parentHandle as? ChildHandleNode ?: return false
            var node = handle.job as LinkedNode?
            while (node != null) {
                if (node.flagged) return true
                val next = node.findParentHandle() as? ChildHandleNode ?: return false
                node = next.job as LinkedNode?
            }
            return false
        }
    }
}
