/*
 * Holds one group's photos as its sub items and draws a header whose count is taken from the list
 * at each bind.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.TextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import com.oh.app.R

/**
 * A group of duplicate photos: a full-width header ("N similar photos") with the photos below it,
 * always expanded.
 */
class DuplicatePhotoGroup : ExpandableItem<DuplicatePhotoItem>() {
    /**
     * getSubItems returns this very list, so adding or removing photos here changes both the rows
     * shown under the header and the count in its title at the next bind.
     */
    val imageItemList: MutableList<DuplicatePhotoItem> = ArrayList()
    /**
     * Starts true, so the group opens expanded, and setExpanded is the only way it changes.
     */
    private var expanded = true

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): MutableList<DuplicatePhotoItem> = imageItemList

    override fun getLayoutRes(): Int = R.layout.duplicate_photo_group_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder =
        GroupViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as GroupViewHolder).title.text =
            holder.itemView.context.getString(R.string.duplicate_photos_group_title, imageItemList.size)
    }

    /**
     * Identity equality and hash: two groups holding the same photos are still different items.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    class GroupViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter, true) {
        val title: TextView = view.findViewById(R.id.tv_title)!!
    }
}
