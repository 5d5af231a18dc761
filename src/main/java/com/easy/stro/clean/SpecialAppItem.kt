package com.easy.stro.clean

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * A junk-list row for an app's special data: LoadAppIconTask loads its icon in the background and
 * posts it to the row's holder (ActionRunnable 9); a tap is the holder's own (ClickDispatcher 6).
 */
class SpecialAppItem(val context: Context, val packageName: String) {
    var isReleased = false
    @JvmField var icon: Drawable? = null
    val handler = Handler(Looper.getMainLooper())

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?, @JvmField val iconView: ImageView) : BaseViewHolder(view, adapter)
}
