/*
 * Shows one recycle-bin day as a header row over its file items, with a three-state check box.
 * Binding picks the box state from how many children are ticked. A tap on the box ticks or unticks
 * every child, redraws the whole list and then runs the callback.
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
 * The full-width header of one day in the recycle bin: the date, the size of its files and a
 * check box that ticks or unticks all of them; [onChange] runs after such a change.
 */
class DateHeaderItem<T : RecycleFileItem>(
    val title: String,
    private val onChange: () -> Unit
) : ExpandableItem<T>(), IHeader<ExpandableViewHolder> {
    @JvmField
    var expanded = false
    @JvmField
    val subItems: MutableList<T> = ArrayList()
    /**
     * Nothing here sums subItems into this; whoever fills the header must set it before binding.
     */
    var totalSize = 0L

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): MutableList<T> = subItems

    override fun getLayoutRes(): Int = R.layout.recycle_bin_date_header_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder =
        HeaderViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as HeaderViewHolder
        holder.title.text = title
        holder.size.text = formatFileSize(totalSize)
        holder.check.setState(
            when {
                // State 0 means all ticked, 1 means none ticked (an empty list lands here), 2
                // means mixed; for example, 1 of 3 ticked gives 2.
                subItems.isNotEmpty() && subItems.all { it.isChecked } -> 0
                subItems.none { it.isChecked } -> 1
                else -> 2
            }
        )
        holder.check.setOnClickListener {
            // A fully ticked day unticks everything; a partly ticked or unticked day ticks
            // everything, so 1 of 3 ticked becomes 3 of 3.
            val checked = !subItems.all { it.isChecked }
            subItems.forEach { it.isChecked = checked }
            // A full refresh redraws both the child rows and this header's new box state.
            adapter.notifyDataSetChanged()
            onChange()
        }
    }

    /**
     * Equality is by identity while the hash uses the title, so two headers with the same title
     * differ but share a hash, which stays consistent.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = title.hashCode()

    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter, true) {
        val title: TextView = view.findViewById(R.id.tv_title)!!
        val size: TextView = view.findViewById(R.id.tv_size)!!
        val check: ThreeStateView = view.findViewById(R.id.three_state_view)!!
    }
}
