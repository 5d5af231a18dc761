package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * A list item with sub items that FlexibleAdapter shows below it while it is expanded. Its holder
 * is an ExpandableViewHolder (BaseViewHolder), whose toggleExpansion() expands or collapses it.
 * Subclasses give isExpanded/setExpanded, getExpansionLevel (0 by default) and getSubItems.
 */
abstract class ExpandableItem<S : IFlexible<*>> : AbstractFlexibleItem<ExpandableViewHolder>(),
    IExpandable<ExpandableViewHolder, S> {

    override fun getExpansionLevel(): Int = 0
}
