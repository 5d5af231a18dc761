/*
 * An expandable group card in the Wi-Fi manager. Its header shows a safety message and an arrow,
 * and tapping the arrow or the card toggles expansion through the holder and then redraws. The
 * expanded field is the one state read by isExpanded, setExpanded and showState, and it starts
 * true. getSubItems returns the items list itself, so changes to items change the group's
 * children. equals uses identity, while hashCode mixes in context, expanded and items.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.modules.wifimanager.WifiManagerActivity
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * Expandable group card whose children are the WifiSecuritySubItem rows held in items.
 */
class WifiSecurityItem(activity: WifiManagerActivity) : ExpandableItem<WifiSecuritySubItem>() {
    /**
     * Only the Context role of the activity is kept, for strings, colors and the hash.
     */
    private val context: Context = activity

    @JvmField
    var expanded = true

    @JvmField
    val items = ArrayList<WifiSecuritySubItem>()

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getLayoutRes(): Int {
        return R.layout.wifi_detail_wifi_security_item
    }

    override fun getItemViewType(): Int {
        return 0
    }

    override fun getSubItems(): ArrayList<WifiSecuritySubItem> {
        return items
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder {
        return WifiSecurityViewHolder(WifiSecurityBinding.bind(itemView), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ExpandableViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        val viewHolder = holder as WifiSecurityViewHolder
        val color1 = context.getString(R.string.wifi_manager_safe)
        val span1 = SpannableString(color1)
        // Colors the number of risks found (0) wherever the translation puts it.
        val riskIndex = color1.indexOf('0').coerceAtLeast(0)
        // Empty text is skipped because a span from 0 to 1 would lie outside it.
        if (color1.isNotEmpty()) span1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.primary_color
                )
            ), riskIndex, riskIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.binding.tvSecurity.text = span1

        viewHolder.binding.ivToggle.setOnClickListener {
            viewHolder.updateView()
        }

        viewHolder.binding.root.setOnClickListener {
            viewHolder.updateView()
        }
        viewHolder.showState()
    }

    /**
     * Declared inner so that showState can read the item's expanded field.
     */
    inner class WifiSecurityViewHolder(
        val binding: WifiSecurityBinding,
        adapter: FlexibleAdapter<*>
    ) :
        BaseViewHolder(binding.root, adapter) {
        // Toggles the expansion, then refreshes the arrow and the card background.
        fun updateView() {
            toggleExpansion()
            showState()
        }

        /** Shows the arrow and the card background of the current expanded state. */
        fun showState() {
            if (expanded) {
                binding.ivToggle.setImageResource(com.oh.app.common.R.drawable.svg_arrow_up)
            } else {
                binding.ivToggle.setImageResource(com.oh.app.common.R.drawable.svg_arrow_down)
            }
            binding.root.setBackgroundResource(if (expanded) R.drawable.shape_card_bg_top_rounded else R.drawable.shape_card_bg)
        }
    }
}
