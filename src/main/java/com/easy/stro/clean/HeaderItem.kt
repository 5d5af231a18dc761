/*
 * A list header row whose three-state view shows the state field on each bind and reports the
 * view's state to callback on every click.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.ThreeStateLargeView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HeaderItem(callback: (Int) -> Unit) : BaseAdapterItem() {
    val callback: (Int) -> Unit = callback
    /**
     * Starts at 1 and is pushed to the view on each bind; the owner sets it, and clicks on this
     * row never change it.
     */
    var state = 1

    /**
     * Equality rests only on callback, matching hashCode; state is ignored, so headers that differ
     * only in state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (HeaderItem::class.java != other.javaClass) return false
        return if (other is HeaderItem) {
            callback == other.callback
        } else false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_header_clipboard
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        val viewHolder = holder as HeaderViewHolder

        viewHolder.threeStateView.setState(state)
        // Reads the view's state at click time, not the field, so the callback gets whatever the
        // view shows then.
        viewHolder.threeStateView.setOnClickListener {
            callback.invoke(viewHolder.threeStateView.getState())
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val threeStateView: ThreeStateLargeView = view.findViewById(R.id.three_state_view)!!
    }
}
