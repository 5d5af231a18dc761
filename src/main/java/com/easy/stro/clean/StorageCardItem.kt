/*
 * Shows external storage usage as two labelled sizes and a 0 to 100 progress bar, read fresh from
 * StatFs on every bind rather than kept in the item. The adapter makes one CardViewHolder per
 * view, which looks up its three views once, and bindViewHolder then fills them and sets the
 * card's click listener.
 */
package com.easy.stro.clean

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * A card with the used and total space of the external storage; a tap opens the storage manager
 * (ViewClickListener 22).
 */
open class StorageCardItem(@JvmField val context: Context) : BaseAdapterItem() {

    override fun getLayoutRes(): Int = R.layout.space_clean_top_item

    /**
     * Identity equality makes every instance a distinct adapter item, so two cards never match
     * each other even with the same context; hashCode follows the same identity.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        CardViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val cardHolder = holder as CardViewHolder
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val total = stat.totalBytes
        // Used space is whatever is not available, e.g. 64 GB total with 16 GB available gives 48
        // GB used.
        val used = total - stat.availableBytes
        cardHolder.usedText.text = context.getString(R.string.space_clean_used_space, formatFileSize(used, false))
        cardHolder.totalText.text = context.getString(R.string.space_clean_total_space, formatFileSize(total, false))
        cardHolder.progressBar.max = 100
        // The percentage is computed in Long before the cast: 48 GB used of 64 GB gives 75, and a
        // zero total shows 0 instead of dividing by zero.
        cardHolder.progressBar.progress = if (total > 0) (used * 100 / total).toInt() else 0
        cardHolder.itemView.setOnClickListener(ViewClickListener(this, 22))
    }

    class CardViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * The !! make holder creation fail at once if the layout lacks any of these ids.
         */
        val usedText: TextView = view.findViewById(R.id.tv_used_space)!!
        val totalText: TextView = view.findViewById(R.id.tv_total_space)!!
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)!!
    }
}
