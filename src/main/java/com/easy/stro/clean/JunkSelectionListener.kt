package com.easy.stro.clean

/**
 * A single completion callback, and JunkCategoryItem keeps one as its listener.
 */
interface JunkSelectionListener {
        fun onComplete() = onSelectionChanged()

        /** The selection below the caller changed; what onComplete does unless overridden. */
        fun onSelectionChanged() {}
    }
