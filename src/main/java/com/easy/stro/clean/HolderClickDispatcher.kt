package com.easy.stro.clean

import android.view.View

/** Kind 5: a tap on a junk category row shows or hides its files. */
class HolderClickDispatcher(private val holder: BaseViewHolder, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 5) holder.toggleExpansion()
    }
}
