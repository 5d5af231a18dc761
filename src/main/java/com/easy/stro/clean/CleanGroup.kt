/*
 * Expandable header over ImageListItem children, shown expanded by default. On bind, the
 * three-state box is derived from the children's states. A tap sets every child to one state,
 * refreshes the whole adapter and passes the new state to selectionListener. size is set by the
 * caller and only displayed.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.TextView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * A full-width header over the image rows of one day: the date, their size, and a check box that
 * ticks (state 0) or unticks (state 1) all of them.
 */
class CleanGroup(val title: String) : ExpandableItem<ImageListItem>(), IHeader<ExpandableViewHolder> {
    @JvmField val children: MutableList<ImageListItem> = ArrayList()
    @JvmField var selectionListener: SelectionListener? = null
    var size = 0L
    @JvmField
    var expanded = true

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): MutableList<ImageListItem> = children

    override fun getLayoutRes(): Int = R.layout.clean_group_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder =
        GroupViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as GroupViewHolder
        holder.title.text = title
        holder.size.text = formatFileSize(size)
        // Example: child states 0,0 give 0; 1,1 give 1; 0,1 give 2. An empty group gives 1, since
        // none of its children is 0.
        holder.threeStateView.setState(
            when {
                children.isNotEmpty() && children.all { it.state == 0 } -> 0
                children.none { it.state == 0 } -> 1
                else -> 2
            }
        )
        holder.threeStateView.setOnClickListener {
            // If every child is already 0 the tap sets all to 1, otherwise all to 0. With no
            // children all() is true, so the listener hears 1 while nothing changes.
            val state = if (children.all { it.state == 0 }) 1 else 0
            children.forEach { it.state = state }
            adapter.notifyDataSetChanged()
            selectionListener?.onChange(state)
        }
    }

    /**
     * Equality is by identity while hashCode uses the title, so two groups with one title stay
     * distinct but share a hash.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = title.hashCode()

    class GroupViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter, true) {
        val title: TextView = view.findViewById(R.id.tv_title)!!
        val size: TextView = view.findViewById(R.id.tv_size)!!
        @JvmField val threeStateView: ThreeStateView = view.findViewById(R.id.three_state_view)!!
    }
}
