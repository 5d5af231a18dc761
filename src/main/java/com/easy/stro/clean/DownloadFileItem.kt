/*
 * Shows one downloaded file as a selectable FlexibleAdapter row, filling its view with the file's
 * name, formatted size, modification date, check state and a type icon. The adapter calls
 * createViewHolder once to look up the row's views, then calls bindViewHolder each time the row is
 * displayed. Clicking the checkbox does not change checked here. It only passes the item to
 * onCheckedChange, which has to update the state and trigger a rebind.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.CheckBoxLargeView
import java.text.SimpleDateFormat
import java.util.Locale
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class DownloadFileItem(downloadFileInfo: DownloadInfo, onCheckedChange: (DownloadFileItem) -> Unit) :
    SelectableItem<DownloadFileItem.DownloadViewHolder, DownloadInfo>(downloadFileInfo) {
    @JvmField val info = downloadFileInfo
    val onCheckedChange: (DownloadFileItem) -> Unit = onCheckedChange
    /**
     * The pattern gives year, month and day separated by slashes, using the device's default
     * locale.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    override fun getLayoutRes(): Int = R.layout.item_download_info_detail

    /**
     * Read from the file info; PreviewHeaderItem.addChild adds this to its header's totalSize.
     */
    override val size: Long
        get() = info.size

    /**
     * Equality is by identity, so two items built from equal file info still count as distinct
     * rows.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun createViewHolder(view: View, baseAdapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        DownloadViewHolder(view, baseAdapter)

    override fun bindViewHolder(
        baseAdapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val holder = holder as DownloadViewHolder
        holder.titleView.text = info.fileName
        holder.sizeView.text = formatFileSize(size)
        holder.subtitleView.text = dateFormat.format(info.modifiedTime)
        holder.checkBox.setChecked(checked)
        holder.checkBox.setOnClickListener {
            onCheckedChange(this)
        }
        // file type codes: 1 apk, 2 zip, 4 text, 5 music, 6 video
        when (info.type) {
            // Any code not listed, such as 3, falls to the text icon in the else branch.
            1 -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_apk)
            5 -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_music)
            6 -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_video)
            4 -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_text)
            2 -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_zip)
            else -> holder.iconView.setImageResource(R.drawable.svg_download_file_type_text)
        }
    }

    class DownloadViewHolder(itemView: View, baseAdapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(itemView, baseAdapter, false) {
        /**
         * The !! makes view lookup throw at once if the layout lacks any of these ids.
         */
        val titleView = itemView.findViewById<TextView>(R.id.title_label)!!
        val sizeView = itemView.findViewById<TextView>(R.id.size_label)!!
        val subtitleView = itemView.findViewById<TextView>(R.id.subtitle_label)!!
        val checkBox = itemView.findViewById<CheckBoxLargeView>(R.id.checkbox)!!
        val iconView = itemView.findViewById<AppCompatImageView>(R.id.icon_image_view)!!
    }
}
