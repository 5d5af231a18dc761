/*
 * Binds one CleanFile to a row and keeps its tick state, which FileGroup reads for the header and
 * its summary. A tap on the check box flips the state and notifies the owning group's listener. A
 * tap anywhere else on the row goes to ClickDispatcher action 16.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import eu.davidea.viewholders.FlexibleViewHolder

/** A file row of FileListActivity: icon, name, date, size and a check box (state 0 = ticked). */
class FileItem(val context: Context, val file: CleanFile) : BaseAdapterItem() {
    /**
     * Starts at 1, so every row begins unticked.
     */
    var state = 1
    var group: FileGroup? = null

    override fun getLayoutRes(): Int = R.layout.large_files_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        FileViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as FileViewHolder
        val f = File(file.path)
        // The icon comes from the path's extension. A name with no dot gives an empty extension.
        holder.icon.setImageResource(AppUtils.fileIconForExtension(f.extension))
        holder.name.text = f.name
        // A new formatter is made at each bind, and it uses the device's default locale.
        holder.date.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(file.lastModified))
        holder.size.text = formatFileSize(file.size)
        holder.check.setState(state)
        holder.check.setOnClickListener {
            // Only 0 and 1 are set here. 2, the mixed state, appears only on the group header.
            state = if (state == 0) 1 else 0
            holder.check.setState(state)
            // With no group or no listener, the state still flips but no one is told.
            group?.listener?.onItemsChanged()
        }
        holder.itemView.setOnClickListener(ClickDispatcher(this, 16))
    }

    /**
     * Equality goes through CleanFile's equals, so two rows built for equal files count as the
     * same item.
     */
    override fun equals(other: Any?): Boolean = other is FileItem && other.file == file

    override fun hashCode(): Int = file.hashCode()

    class FileViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val check: ThreeStateView = view.findViewById(R.id.checkbox)!!
        val icon: ImageView = view.findViewById(R.id.iv_icon)!!
        val date: TextView = view.findViewById(R.id.tv_date)!!
        val name: TextView = view.findViewById(R.id.tv_name)!!
        val size: TextView = view.findViewById(R.id.tv_size)!!
    }
}
