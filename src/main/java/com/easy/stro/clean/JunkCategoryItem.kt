/*
 * Shows one junk category as a top-level expandable row of a FlexibleAdapter, with its JunkItem
 * rows as sub items. The row displays the category name, the summed size of its files and a
 * three-state selection view. setSelected writes one flag to every file and sets the state that
 * bindViewHolder passes to that view. The checked flag serves as the expansion state. Clicks on
 * the checkbox area and on the row are passed to dispatchers, which receive the item and its
 * holder.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * Top-level expandable group holding the JunkItem rows of one category.
 */
class JunkCategoryItem(
    val context: Context,
    val category: String
) : ExpandableItem<JunkItem>() {

    /**
     * The same list is returned by getSubItems, so the adapter and this item share the sub items.
     */
    val items = ArrayList<JunkItem>()
    var checked = false
    /**
     * Starts at 1, which matches the cleared state that setSelected(false) sets.
     */
    var state = 1
    var listener: JunkSelectionListener? = null


    override fun isExpanded(): Boolean {
        return checked
    }


    override fun setExpanded(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Level 0 marks this as the outermost level of the expandable list.
     */
    override fun getExpansionLevel(): Int {
        return 0
    }

    /**
     * Equality is by identity, so two categories with equal contents stay separate items. hashCode
     * still reads the mutable fields, so it changes when they change.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + state
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun getLayoutRes(): Int {
        return R.layout.junk_clean_category_item
    }

    override fun getSubItems(): MutableList<JunkItem> {
        return items
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder {
        return JunkViewHolder(view, adapter)
    }
    
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>) {
        val junkViewHolder = holder as JunkViewHolder
        junkViewHolder.iconView.setImageResource(com.oh.app.common.R.drawable.svg_file)
        junkViewHolder.titleView.text = category
        // The size is summed again from the files at each bind.
        junkViewHolder.sizeView.text = formatFileSize(getTotalSize())
        junkViewHolder.stateView.state = state
        junkViewHolder.checkboxContainer.setOnClickListener(ItemClickDispatcher(4, this, junkViewHolder))
        junkViewHolder.itemView.setOnClickListener(HolderClickDispatcher(junkViewHolder, 5))
    }

    /**
     * Sums the junkInfo size of each file, giving 0 for an empty category.
     */
    fun getTotalSize(): Long = items.sumOf { it.junkInfo.size }

    /**
     * Gives the same result as getTotalSize.
     */
    fun calculateSize(): Long = getTotalSize()

    /** Selects (state 0) or clears (state 1) the category and each of its files. */
    fun setSelected(selected: Boolean) {
        state = if (selected) 0 else 1
        // Writes the flag to each file's junkInfo, but not to the files' own states or to
        // listener.
        for (item in items) item.junkInfo.selected = selected
    }

    /**
     * The !! makes binding fail at once if the layout lacks any of these ids.
     */
    inner class JunkViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter) {
        val iconView: AppCompatImageView = view.findViewById(R.id.icon_image_view)!!
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val sizeView: TextView = view.findViewById(R.id.size_label)!!
        val stateView: ThreeStateView = view.findViewById(R.id.three_state_view)!!
        val checkboxContainer: ViewGroup = view.findViewById(R.id.checkbox_container)!!
    }

}
