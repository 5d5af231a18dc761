package com.easy.stro.clean

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.R

/** The closing row of the Wi-Fi manager's list (bottom space under the last card). */
class WifiFooterItem : BaseAdapterItem() {
    override fun hashCode(): Int = WifiFooterItem::class.java.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.wifi_detail_wifi_footer_sub_item

    override fun createViewHolder(view: View, adapter: Adapter<IFlexible<*>>): RecyclerView.ViewHolder =
        object : BaseViewHolder2(view, adapter, false) {}

    override fun bindViewHolder(adapter: Adapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
    }
}
