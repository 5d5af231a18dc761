package com.easy.stro.clean

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One APK file in the APK manager's list: icon, name and size, with a check view. Ticking it calls
 * [onSelectChanged]; a tap on the row calls [onItemClick] (the info dialog).
 */
class ApkItem(
    @JvmField val context: Activity,
    @JvmField val fileInfo: ApkFileEntity,
    @JvmField val onSelectChanged: () -> Unit,
    @JvmField val onItemClick: ItemClickAction
) : BaseAdapterItem() {
    /** Whether the file is ticked for deletion. */
    @JvmField
    var selected = false

    /** The holder this item was last bound to; null before its first bind. */
    @JvmField
    var holder: ViewHolder? = null

    /** The selection under the name the select-all action uses. */
    var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /** The file as the info dialog reads it. */
    val info: ApkFileEntity get() = fileInfo

    /** The icon that the APK scan saved for this package. */
    val iconUri: Uri get() = Uri.fromFile(File(fileInfo.iconPath))

    /** The file's last-modified day. */
    val date: String get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(fileInfo.lastModified))

    /** Removes this file from the list, the disk and the database (the info dialog's delete). */
    fun delete() {
        DeleteItemReference(onItemClick.fragment).invoke(this)
    }

    override fun getLayoutRes(): Int = R.layout.apk_manager_apk_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder as ViewHolder
        this.holder = holder
        holder.binding.ivIcon.setImageURI(iconUri)
        holder.binding.tvName.text = fileInfo.appName
        holder.binding.tvSize.text = formatFileSize(fileInfo.size)
        holder.binding.checkView.setState(if (selected) ThreeStateView.STATE_ALL else ThreeStateView.STATE_NONE)
        holder.binding.checkView.setOnClickListener {
            selected = !selected
            holder.binding.checkView.setState(if (selected) ThreeStateView.STATE_ALL else ThreeStateView.STATE_NONE)
            onSelectChanged()
        }
        holder.itemView.setOnClickListener { onItemClick(this) }
    }

    override fun equals(other: Any?): Boolean = other is ApkItem && other.fileInfo.path == fileInfo.path

    override fun hashCode(): Int = fileInfo.path.hashCode()

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        @JvmField
        val binding: ApkManagerApkItemBinding = ApkManagerApkItemBinding.bind(view)
    }
}
