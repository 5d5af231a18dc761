package com.easy.stro.clean

/** Runs on the main thread once IconLoadTask has the app's icon and name: shows them in the row. */
class ShowAppInfoTask(val index: Int, val item: VirusIgnoreItem, val holder: VirusIgnoreItem.ItemViewHolder) : Runnable {
    override fun run() {
        holder.iconView.setImageDrawable(item.icon)
        holder.titleView.text = item.title
    }
}
