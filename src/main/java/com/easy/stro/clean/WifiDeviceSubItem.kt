/*
 * WifiDevicesItem keeps these rows in its items list and returns them from getSubItems, so they
 * sit under its header. Each bind sets every visual attribute, so nothing carries over from a row
 * the view showed before.
 */
package com.easy.stro.clean

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A device row of the connected-devices card: name and IP address; this phone's row (isLocal) in
 * bold. The row at the stored position, the card's last, gets the bottom-rounded background.
 */
class WifiDeviceSubItem(val name: String, val ip: String, val isLocal: Boolean, val position: Int) : BaseAdapterItem() {
    override fun hashCode(): Int = WifiDeviceSubItem::class.java.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_devices_sub_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        WifiDeviceViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder as WifiDeviceViewHolder
        holder.tvName.text = name
        // Both branches set a style, so a recycled view that showed the bold local row goes back
        // to normal weight.
        holder.tvName.setTypeface(null, if (isLocal) Typeface.BOLD else Typeface.NORMAL)
        holder.tvIp.text = ip
        // position is where the adapter binds the row now. For example, a row stored with 5 is
        // rounded only when bound at adapter position 5, and at any other position it gets plain
        // white.
        if (position == this.position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_card_bg_bottom_rounded)
        } else {
            holder.itemView.setBackgroundResource(com.oh.app.common.R.color.white_color)
        }
    }

    class WifiDeviceViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val tvIp: TextView = view.findViewById<TextView>(R.id.tv_desc)!!
    }
}
