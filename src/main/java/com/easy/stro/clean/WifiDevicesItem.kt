/*
 * FlexibleAdapter header item for the Wi-Fi screen's connected-devices section. Its sub-items are
 * kept in items, and it starts expanded. When bound, it shows the device count and sets click
 * listeners on the arrow and the whole row. Both listeners reach refreshState, which toggles
 * expansion and then redraws the arrow and background from expanded.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.modules.wifimanager.WifiManagerActivity
import eu.davidea.flexibleadapter.FlexibleAdapter

class WifiDevicesItem(context: WifiManagerActivity): ExpandableItem<WifiDeviceSubItem>() {
    val context: Context = context
    @JvmField
    val items = arrayListOf<WifiDeviceSubItem>()
    @JvmField
    var expanded: Boolean = true

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun getSubItems(): ArrayList<WifiDeviceSubItem> {
        return items
    }

    /**
     * Zero puts this header at the top level, with its sub-items one level below.
     */
    override fun getExpansionLevel(): Int {
        return 0
    }

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder {
        return WifiDevicesViewHolder(WifiDetailWifiDevicesItemBinding.bind(itemView), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ExpandableViewHolder, position: Int, listWithPayload: List<Any?>) {
        holder as WifiDevicesViewHolder
        // One is added to the known-devices count, so 3 entries in DeviceUtils.devices display as
        // "4". The number is coloured with the primary colour.
        holder.binding.tvDevicesCount.text = getColoredText(R.string.wifi_manager_connected_devices, R.color.primary_color, (DeviceUtils.devices.size + 1).toString())
        holder.binding.ivToggle.setOnClickListener(ViewClickListener(holder,24))
        holder.binding.root.setOnClickListener(SingleTargetClickHandler(holder,24))
        // Binding redraws the arrow and background, so a recycled holder matches this item's
        // expanded state.
        holder.showState()
    }

    override fun getLayoutRes(): Int {
        return R.layout.wifi_detail_wifi_devices_item
    }

    /**
     * The hash covers content, including the mutable expanded flag.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Equality is identity, so two items with the same content are still separate entries for
        // the adapter.
        return this === other
    }

    inner class WifiDevicesViewHolder(val binding: WifiDetailWifiDevicesItemBinding, adapter: FlexibleAdapter<*>): BaseViewHolder(binding.root, adapter) {
        /** SingleTargetClickHandler 24 and ViewClickListener 24 call it so. */
        override fun refreshState() = updateExpandState()

        fun updateExpandState() {
            // toggleExpansion runs first, so showState draws whatever expanded value that call
            // leaves.
            toggleExpansion()
            showState()
        }

        /** Shows the arrow and the card background of the current expanded state. */
        fun showState() {
            binding.ivToggle.setImageResource( if (expanded) com.oh.app.common.R.drawable.svg_arrow_up else com.oh.app.common.R.drawable.svg_arrow_down)
            // When expanded, the row uses the top-rounded card shape; when collapsed, it uses the
            // full card shape.
            binding.root.setBackgroundResource(if (expanded) R.drawable.shape_card_bg_top_rounded else R.drawable.shape_card_bg)
        }
    }
}
