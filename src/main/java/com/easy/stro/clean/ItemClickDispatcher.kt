package com.easy.stro.clean

import android.view.View

/** Kind 4: the checkbox of a junk category flips between all and none, then the app row recounts. */
class ItemClickDispatcher(
    private val kind: Int,
    private val item: JunkCategoryItem,
    private val holder: JunkCategoryItem.JunkViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 4) {
            item.setSelected(item.state != 0)
            holder.stateView.state = item.state
            holder.bindingAdapter?.notifyDataSetChanged()
            item.listener?.onComplete()
        }
    }
}
