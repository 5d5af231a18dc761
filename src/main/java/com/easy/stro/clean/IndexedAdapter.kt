package com.easy.stro.clean

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter whose rows ([IndexedItemBinder]s) are bound by their index. */
abstract class IndexedAdapter : RecyclerView.Adapter<IndexedAdapter.ItemHolder>() {
    /** A row's view holder. */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
}
