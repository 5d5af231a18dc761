package com.easy.stro.clean

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** An app row's icon, set on its holder unless the row was released first (TaskRunnableWithArg 9). */
class AppIconRow {
    @JvmField var released = false
    @JvmField var icon: Drawable? = null

    class ViewHolder(view: View, @JvmField val iconView: ImageView) : RecyclerView.ViewHolder(view)
}
