/*
 * Adds a fixed row with nothing to bind. The layout alone gives the space, so bindViewHolder is
 * empty and the holder looks up no views.
 */
package com.easy.stro.clean

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/** The closing row of the Wi-Fi manager's list (bottom space under the last card). */
class WifiFooterItem : BaseAdapterItem() {
    override fun hashCode(): Int = WifiFooterItem::class.java.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_footer_sub_item

    /**
     * A bare anonymous FlexibleViewHolder is enough, since no view inside the layout is ever read
     * or changed.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        object : FlexibleViewHolder(view, adapter, false) {}

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
    }
}
