package com.easy.stro.clean

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** An app row's icon and label, set on its holder unless the row was released first (TaskRunnableWithArg 12). */
class AppRowContent {
    @JvmField var released = false
    @JvmField var icon: Drawable? = null
    @JvmField var label: CharSequence? = null

    class ViewHolder(view: View, @JvmField val iconView: ImageView, @JvmField val labelView: TextView) : RecyclerView.ViewHolder(view)
}
