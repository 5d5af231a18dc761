/*
 * A leaf row of the junk list that shows one entry's name and formatted size; it only draws and
 * keeps no select state of its own.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.clean.data.AppJunkInfo
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

/** One junk file or folder under a category: its path and size. */
class JunkItem(val context: Context, val junkInfo: AppJunkInfo) : BaseAdapterItem() {

    override fun getLayoutRes(): Int = R.layout.junk_clean_file_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return FileViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as FileViewHolder
        // An empty name falls back to the full path.
        holder.titleView.text = junkInfo.name.ifEmpty { junkInfo.path }
        holder.sizeView.text = formatFileSize(junkInfo.size)
    }

    /**
     * Identity equality, so two rows built for the same entry still count as distinct rows to the
     * adapter.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    class FileViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val sizeView: TextView = view.findViewById(R.id.size_label)!!
    }
}
