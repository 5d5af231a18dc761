/*
 * Shows one label and value pair as a list row. bindViewHolder copies title and value into the two
 * TextViews that WifiDetailViewHolder looks up once, when the holder is created.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/** A row of the network-details card: a title ("Signal") and its value ("80%"). */
class WifiDetailSubItem(val title: String, val value: String) : BaseAdapterItem() {
    /**
     * All rows share one hash and equal only themselves, so two rows with the same title and value
     * stay separate items.
     */
    override fun hashCode(): Int = WifiDetailSubItem::class.java.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_detail_sub_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        WifiDetailViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder as WifiDetailViewHolder
        holder.tvTitle.text = title
        holder.tvValue.text = value
    }

    /**
     * Because of the !!, a layout without tv_title or tv_desc fails here, when the holder is
     * created, not later at bind.
     */
    class WifiDetailViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val tvValue: TextView = view.findViewById<TextView>(R.id.tv_desc)!!
    }
}
