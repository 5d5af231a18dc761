/*
 * Groups selectable file rows under an expandable header that shows a title, the summed size of
 * its children and a three-state selection marker. Children must be added through addChild so that
 * totalSize stays in step. The adapter reads them through getSubItems when it expands the header.
 * Tapping the marker checks or unchecks every child at once and refreshes the whole adapter, while
 * tapping the row toggles expansion.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.ThreeStateLargeView
import eu.davidea.flexibleadapter.FlexibleAdapter

class PreviewHeaderItem(
    val title: String,
    onToggleListener: () -> Unit
) : ExpandableItem<SelectableItem<*, *>>() {

    val onToggleListener: () -> Unit = onToggleListener
    val children = ArrayList<SelectableItem<*, *>>()
    /**
     * Sum of child sizes, grown only by addChild; adding to children directly leaves it unchanged.
     */
    var totalSize: Long = 0
    @JvmField var expanded = false

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): ArrayList<SelectableItem<*, *>> = children

    /**
     * Keeps the identity-based hash, consistent with the identity equals below.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getItemViewType(): Int =0

    override fun getLayoutRes(): Int =R.layout.layout_item_preview_header

    override fun createViewHolder(view: View, baseAdapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder =HeaderViewHolder(view,baseAdapter)

    override fun bindViewHolder(
        baseAdapter: FlexibleAdapter<IFlexible<*>>,
        holder: ExpandableViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val holder = holder as HeaderViewHolder
        holder.titleView.text = title
        holder.sizeView.text = formatFileSize(totalSize)
        // Example: 3 children with 1 checked gives a count of 1, which falls in 1 until 3 and
        // shows the partial state. With no children the count is 0 and the none state shows.
        val selectChildCount = children.count { it.checked }
        // state 1: none selected, 2: some selected, 0: all selected
        if (selectChildCount == 0) {
            holder.stateView.setState(1)
            holder.sizeView.setTextColor(resolveColor(R.color.text_color_secondary))
        } else if (selectChildCount in 1 until children.size) {
            holder.stateView.setState(2)
            holder.sizeView.setTextColor(resolveColor(R.color.primary_color))
        } else {
            holder.stateView.setState(0)
            holder.sizeView.setTextColor(resolveColor(R.color.primary_color))
        }
        holder.stateView.setOnClickListener {
            for (child in children) {
                // Uses the count captured at bind time: unless all children were checked, every
                // child becomes checked, and if all were, all are unchecked. notifyDataSetChanged
                // then rebinds, which recomputes the count.
                child.checked =selectChildCount!=children.size
            }
            baseAdapter.notifyDataSetChanged()
            onToggleListener()
        }
        holder.arrowView.setImageResource(if (expanded) com.oh.app.common.R.drawable.svg_arrow_down else com.oh.app.common.R.drawable.svg_arrow_up)
        holder.itemView.setOnClickListener {
            // The adapter shows or hides the children and rebinds this row, so the arrow and
            // bottom line follow.
            holder.toggleExpansion()
        }
        // INVISIBLE rather than GONE keeps the line's space, so the row height does not change on
        // expand.
        if(expanded){
            holder.bottomLine.visibility= View.INVISIBLE
        }else{
            holder.bottomLine.visibility= View.VISIBLE
        }
    }

    fun addChild(item: DownloadFileItem) {
        children.add(item)
        totalSize += item.size
    }

    class HeaderViewHolder(itemView: View, baseAdapter: FlexibleAdapter<*>) :
        BaseViewHolder(itemView, baseAdapter) {
        val titleView =itemView.findViewById<TextView>(R.id.timeTitle)!!
        val sizeView=itemView.findViewById<TextView>(R.id.sizeLabel)!!
        val stateView=itemView.findViewById<ThreeStateLargeView>(R.id.threeStateView)!!
        @JvmField val arrowView=itemView.findViewById<AppCompatImageView>(R.id.arrowImageView)!!
        @JvmField val bottomLine=itemView.findViewById<View>(R.id.bottomLine)!!
    }
}
