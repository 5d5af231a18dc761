@file:Suppress("DEPRECATION_ERROR")

package com.easy.stro.clean

import kotlinx.coroutines.Job as NodeHandle
import kotlinx.coroutines.Job as NodeParent
import kotlinx.coroutines.JobSupport as LinkedNode

/**
 * Node that records whether one of its ancestors, reached through the chain of
 * parent handles, reports itself as [flagged].
 */
public open class FlaggedNode(parent: NodeParent?) : LinkedNode(true) {

    @JvmField
    val hasFlaggedParent: Boolean

    init {
        // The node must be attached before the lookup, because the parent handle is found through
        // that attachment.
        initParentJob(parent)
        // This flag is computed once, so later changes to an ancestor's flagged state are not
        // reflected.
        hasFlaggedParent = findFlaggedParent(this.parent)
    }

    val flagged: Boolean
        get() = hasFlaggedParent

    val noIntercept: Boolean
        get() = true

    protected companion object {

        private fun findFlaggedParent(parentHandle: NodeHandle?): Boolean {
            // The walk stops with false at the first parent that is not a FlaggedNode.
            var node = parentHandle as? FlaggedNode
            while (node != null) {
                if (node.flagged) return true
                node = node.parent as? FlaggedNode ?: return false
            }
            return false
        }
    }
}
