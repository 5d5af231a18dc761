/*
 * Collects FileItems, gives each a back reference to this group and keeps a running total of their
 * sizes. The header's check box shows its children's states combined; a tap sets them all at once
 * and tells the listener. FileItem rows reach the same listener through their group reference. The
 * header shows only the total until updateSummary is called.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.View
import android.widget.TextView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * An age group of FileListActivity ("within a week", ...): its title, the size of its files and a
 * check box over all of them; a tap on the header expands or collapses it.
 */
class FileGroup(val context: Context, val title: String) : ExpandableItem<FileItem>(), IHeader<ExpandableViewHolder> {
    var listener: AdapterCallback? = null
    val entries: MutableList<FileItem> = ArrayList()
    /**
     * Changes only in addItem, so items must come in through it for the total to match entries.
     */
    var totalSize = 0L
    @JvmField
    var expanded = false
    private var summary = ""

    fun addItem(item: FileItem) {
        item.group = this
        entries.add(item)
        totalSize += item.file.size
    }

    /** The header's size text: ticked size of all sizes. */
    fun updateSummary() {
        // Ticked files of 2,000 and 3,000 bytes in a 9,000-byte group give formatFileSize(5000) +
        // " / " + formatFileSize(9000).
        summary = formatFileSize(entries.filter { it.state == 0 }.sumOf { it.file.size }) + " / " + formatFileSize(totalSize)
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): MutableList<FileItem> = entries

    override fun getLayoutRes(): Int = R.layout.clean_group_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder =
        GroupViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as GroupViewHolder
        holder.title.text = title
        // Until updateSummary runs, summary is empty and the total alone is shown.
        holder.size.text = summary.ifEmpty { formatFileSize(totalSize) }
        holder.check.setState(
            when {
                // State 0 means all ticked, 1 means none and 2 means a mix. An empty group gets 1,
                // because the first case needs entries.
                entries.isNotEmpty() && entries.all { it.state == 0 } -> 0
                entries.none { it.state == 0 } -> 1
                else -> 2
            }
        )
        holder.check.setOnClickListener {
            // A fully ticked group is cleared by the tap. A partial or empty selection becomes
            // fully ticked.
            val state = if (entries.all { it.state == 0 }) 1 else 0
            entries.forEach { it.state = state }
            // Only the listener is told of the change. This check box keeps its old state until
            // the next bind.
            listener?.onItemsChanged()
        }
        holder.itemView.setOnClickListener { holder.toggleExpansion() }
    }

    override fun equals(other: Any?): Boolean = this === other

    /**
     * Hashing by title while equals uses identity still keeps the contract, because the same
     * object always has the same title hash.
     */
    override fun hashCode(): Int = title.hashCode()

    class GroupViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter, true) {
        val title: TextView = view.findViewById(R.id.tv_title)!!
        val size: TextView = view.findViewById(R.id.tv_size)!!
        val check: ThreeStateView = view.findViewById(R.id.three_state_view)!!
    }
}
