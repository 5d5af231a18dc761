package com.easy.stro.clean

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * The holder of an expandable item: FlexibleAdapter's ExpandableViewHolder, with toggleExpansion()
 * open to the app's click handlers.
 */
abstract class BaseViewHolder @JvmOverloads constructor(
    view: View,
    adapter: FlexibleAdapter<*>?,
    stickyHeader: Boolean = false
) : ExpandableViewHolder(view, adapter, stickyHeader) {

    public override fun toggleExpansion() {
        super.toggleExpansion()
    }

    /** Shows the item's current expansion state; the holders that draw one override it. */
    open fun refreshState() {
    }

    /** The holder's own reaction to a tap on its row; expands or collapses by default. */
    open fun handleClick() {
        toggleExpansion()
    }
}
