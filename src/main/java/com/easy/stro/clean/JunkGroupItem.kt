/*
 * Models an expandable header row in a junk-clean list that sums up its JunkAppItem children.
 * Binding chooses a rounded or flat background from the row's position and expanded state, totals
 * the children's sizes, and turns the children's select states into a three-state checkbox.
 * Clicking the checkbox applies one choice to all children, redraws the adapter and reports
 * through onComplete to the outer listener. Clicking the row toggles expansion.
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

class JunkGroupItem(
    private val context: Context,
    private val title: String?,
    private val iconResId: Int
) : ExpandableItem<JunkAppItem>(),
    JunkSelectionListener {

    /**
     * getSubItems returns this same list, so expansion shows exactly what is added here and in the
     * order sortChildren leaves.
     */
    val children = arrayListOf<JunkAppItem>()
    @JvmField
    var expanded: Boolean = false
    var listener: JunkSelectionListener? = null

    /**
     * Runs after a group checkbox click; with no listener set, it does nothing.
     */
    override fun onComplete() {

        listener?.onComplete()
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): ArrayList<JunkAppItem> {
        return children
    }

    override fun getItemViewType(): Int = 0

    override fun getLayoutRes(): Int = R.layout.junk_clean_group_header_item

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): ExpandableViewHolder {
        return JunkGroupViewHolder(view, adapter)
    }

    /**
     * 对这个组下的子节点进行排序
     */
    fun sortChildren() {
        // The two levels use separate orderings: JunkItemComparator(3) for the children and
        // JunkItemComparator(2) for each child's sub-items.
        children.sortWith(JunkItemComparator(3))
        for (subItem in children) {
            subItem.subItems.sortWith(JunkItemComparator(2))
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ExpandableViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as JunkGroupViewHolder
        // The first adapter row gets rounded top corners. The last row gets rounded bottom corners
        // only while collapsed, because an expanded header has its child rows below it. Middle
        // rows are plain white.
        if (position == 0) {
            holder.itemView.setBackgroundResource(
                R.drawable.shape_card_bg_top_rounded
            )
        } else {
            if (position == adapter.itemCount - 1) {

                if (expanded) {
                    holder.itemView.setBackgroundResource(com.oh.app.common.R.color.white_color)
                } else {
                    holder.itemView.setBackgroundResource(
                        R.drawable.shape_card_bg_bottom_rounded
                    )
                }
            } else {
                holder.itemView.setBackgroundResource(com.oh.app.common.R.color.white_color)
            }
        }

        holder.iconView.setImageResource(iconResId)
        holder.titleView.text = title
        var totalCapacity = 0L
        // The shown size is the sum of each child's getTotalSize; for example, children of 2 MB
        // and 3 MB give the formatted value of 5 MB.
        for (subItem in children) {
            totalCapacity += subItem.getTotalSize()
        }

        holder.sizeView.text =
            formatFileSize(totalCapacity)
        var selectedCount = 0
        for (subItem in children) {

            if (subItem.getSelectState() == 0) {
                selectedCount++
            }
        }
        // Children whose getSelectState is 0 are counted. State 0 means all of them count, 1 means
        // none and 2 means some; for example, 1 of 3 gives 2. An empty group has a count of 0 and
        // so shows 1.
        holder.threeStateView.setState(
            if (selectedCount == 0) {
                1
            } else if (selectedCount == children.size) {
                0
            } else {
                2
            }
        )
        holder.checkboxContainer.setOnClickListener {

            for (subItem in children) {
                // True goes to every child only when the view shows state 1. States 0 and 2 both
                // give false, so a partly checked group clears like a full one.
                subItem.setSelectState(holder.threeStateView.getState() == 1)
            }

            // The whole adapter is redrawn rather than this row, since every child row's checkbox
            // can change too; onComplete then reports the change.
            holder.bindingAdapter?.notifyDataSetChanged()
            onComplete()
        }


        if (expanded) {
            holder.arrowView.setImageResource(com.oh.app.common.R.drawable.svg_arrow_up)
            if (position == adapter.itemCount - 1) {
                holder.itemView.setBackgroundResource(com.oh.app.common.R.color.white_color)
            }
        } else {
            holder.arrowView.setImageResource(com.oh.app.common.R.drawable.svg_arrow_down)
            if (position == adapter.itemCount - 1) {
                holder.itemView.setBackgroundResource(
                    R.drawable.shape_card_bg_bottom_rounded
                )
            }
        }
        holder.itemView.setOnClickListener {
            // The adapter shows or hides the child rows and rebinds this row with the new arrow.
            holder.toggleExpansion()
        }
        // The divider shows only while collapsed; INVISIBLE keeps its space while expanded.
        if (!expanded) {
            holder.bottomLine.visibility = View.VISIBLE
        } else {
            holder.bottomLine.visibility = View.INVISIBLE
        }

        holder.arrowView.visibility = View.VISIBLE
        holder.sizeView.visibility = View.VISIBLE
        holder.checkboxContainer.visibility = View.VISIBLE
    }

    /**
     * An inner class tied to this item; each !! throws when the holder is created if the inflated
     * layout lacks that id.
     */
    inner class JunkGroupViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        BaseViewHolder(view, adapter) {
        val iconView: AppCompatImageView = view.findViewById(R.id.icon_image_view)!!
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        @JvmField
        val arrowView: AppCompatImageView = view.findViewById(R.id.arrow_image_view)!!
        val sizeView: TextView = view.findViewById(R.id.size_label)!!
        val threeStateView: ThreeStateView = view.findViewById(R.id.three_state_view)!!
        val checkboxContainer: ViewGroup = view.findViewById(R.id.checkbox_container)!!
        @JvmField
        val bottomLine: View = view.findViewById(R.id.bottom_line)!!
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * A null title adds 0 through Kotlin's nullable hashCode. Because expanded and children are
     * mixed in, the hash changes when the group expands or its children change.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + expanded.hashCode()
        result = result * 31 + children.hashCode()
        result = result * 31 + (listener?.hashCode() ?: 0)
        return result
    }
}
