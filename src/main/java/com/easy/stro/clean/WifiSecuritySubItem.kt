/*
 * A text row of the Wi-Fi security detail list. The row whose adapter position equals the stored
 * position gets a bottom-rounded card background, and every other row gets plain white.
 * createViewHolder binds the title view by hand and throws if a needed child is missing.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class WifiSecuritySubItem(val text: String, val position: Int) : BaseAdapterItem() {
    override fun hashCode(): Int {
        // Every instance hashes alike; with identity equals this stays consistent, though all
        // items collide.
        return WifiSecuritySubItem::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun getLayoutRes(): Int {
        return R.layout.wifi_detail_wifi_security_sub_item
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        val viewHolder = holder as WifiSecurityViewHolder
        viewHolder.binding.tvTitle.text = text
        // The argument shadows the field, so this.position is the stored value; for example, an
        // item built with 3 and bound at adapter position 3 gets the rounded background.
        if (position == this.position) {
            viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.shape_card_bg_bottom_rounded)
        } else {
            viewHolder.binding.rootLayout.setBackgroundResource(com.oh.app.common.R.color.white_color)
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // id tracks which view to name in the error: it is tv_current until that view is found,
        // then tv_title. The root view must be a LinearLayout.
        var id = R.id.tv_current
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_current) != null) {
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (tvTitle != null) {
                val binding = WifiSecuritySubItemBinding(view as LinearLayout, tvTitle)
                return WifiSecurityViewHolder(binding, adapter)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class WifiSecurityViewHolder(val binding: WifiSecuritySubItemBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.rootLayout, adapter, false)
}
