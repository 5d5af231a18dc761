/*
 * Serves as an expandable header row on the Wi-Fi manager screen, owning a list of
 * WifiDetailSubItem children. The adapter reads the expanded flag and the sub-item list through
 * the overridden accessors. WifiDetailHolder binds the same toggle action to both the arrow and
 * the whole row; after each toggle it redraws the arrow and the card shape from the outer item's
 * flag. Rows start expanded.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.modules.wifimanager.WifiManagerActivity
import eu.davidea.flexibleadapter.FlexibleAdapter

class WifiDetailItem(context: WifiManagerActivity) : ExpandableItem<WifiDetailSubItem>() {

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_detail_item
    private val context: Context = context
    @JvmField
    val items = ArrayList<WifiDetailSubItem>()
    @JvmField
    var expanded: Boolean = true
    override fun isExpanded(): Boolean {
        return expanded;
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): ArrayList<WifiDetailSubItem> {
        return items
    }

    /**
     * View type 1 sets this header apart from its sub-items in the adapter.
     */
    override fun getItemViewType(): Int = 1

    // Combines context, expanded state and sub-items
    override fun hashCode(): Int {
        // 1231 and 1237 are the hashes Java gives true and false, so the result changes whenever
        // expanded flips or items change.
        val i = (context.hashCode() * 31 + (if (expanded) 1231 else 1237)) * 31
        return items.hashCode() + i
    }

    override fun equals(other: Any?): Boolean = this === other

    /**
     * Only the toggle arrow is required; a layout without iv_toggle throws NullPointerException
     * naming it.
     */
    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder {
        val toggleView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_toggle)
        if (toggleView == null) {
            val resourceName = itemView.resources.getResourceName(R.id.iv_toggle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = WifiDetailBinding(itemView as LinearLayout, toggleView)
        return WifiDetailHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, payloads: MutableList<Any>?) {
        val holder = holder as WifiDetailHolder
        // Arrow and row share index 23, so tapping either one toggles the section.
        holder.binding.ivToggle.setOnClickListener(ViewClickListener(holder, 23))
        holder.binding.root.setOnClickListener(SingleTargetClickHandler(holder, 23))
        holder.showState()
    }

    /**
     * The holder is inner so showState can read the outer item's expanded flag.
     */
    inner class WifiDetailHolder(val binding: WifiDetailBinding, adapter: FlexibleAdapter<*>) :
        BaseViewHolder(binding.root, adapter) {
        /**
         * showState runs after toggleExpansion, so the arrow and background match the state the
         * toggle left.
         */
        fun toggleAndUpdate() {
            toggleExpansion()
            showState()
        }

        /** SingleTargetClickHandler 23 and ViewClickListener 23 call it so. */
        fun updateExpandState() = toggleAndUpdate()

        /** Shows the arrow and the card background of the current expanded state. */
        fun showState() {
            // Expanded shows an up arrow over a card rounded only at the top, with children below;
            // collapsed shows a down arrow over a fully rounded card.
            binding.ivToggle.setImageResource(if (expanded) com.oh.app.common.R.drawable.svg_arrow_up else com.oh.app.common.R.drawable.svg_arrow_down)
            binding.root.setBackgroundResource(if (expanded) R.drawable.shape_card_bg_top_rounded else R.drawable.shape_card_bg)
        }
    }
}
