/*
 * Shows the network card. Each bind reads the network name and the last speed text from
 * DeviceUtils, so rebinding picks up new values, and each bind wires the action button. The speed
 * text is the one WifiManagerSpeedTest stores when a measurement finishes.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.R
import com.oh.app.modules.wifimanager.WifiManagerActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The Wi-Fi manager's first card: the network name, the last speed test's result, and the button
 * that opens the speed test (ClickDispatcher 17).
 */
class WifiHeaderItem(activity: WifiManagerActivity) : BaseAdapterItem() {
    /**
     * Kept as a Context for the string lookup in bindViewHolder.
     */
    val context: Context = activity

    override fun hashCode(): Int = WifiHeaderItem::class.java.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_speed_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        WifiHeaderViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder as WifiHeaderViewHolder
        holder.tvName.text = DeviceUtils.getSsid()
        // Until a measurement has stored a text, or whenever the stored text is empty, the
        // untested string is shown instead.
        holder.tvSpeed.text = DeviceUtils.lastAverageSpeedText.ifEmpty { context.getString(R.string.wifi_manager_speed_untested) }
        // A new listener is set on every bind and replaces the one a recycled holder had.
        holder.btnAction.setOnClickListener(ClickDispatcher(this, 17))
    }

    class WifiHeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val tvSpeed: TextView = view.findViewById<TextView>(R.id.tv_desc)!!
        val btnAction: View = view.findViewById<View>(R.id.btn_action)!!
    }
}
