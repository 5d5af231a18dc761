/*
 * Shows one photo album as a list row: the folder name, the number of files, and the first file's
 * picture, cropped to fill the thumbnail. A tap stores the album's file list in a static field of
 * ItemListActivity and then starts that screen with the folder name as its title. Rows compare by
 * identity, so two items for the same folder are still distinct to the adapter.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.oh.app.R
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class AlbumItem(
    val folderName: String?,
    folderPath: String,
    val files: ArrayList<CleanFile>
) : BaseAdapterItem() {

    override fun getLayoutRes(): Int =
        R.layout.photo_clean_album_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: MutableList<Any>
    ) {
        holder as AlbumViewHolder

        holder.nameLabel.text = folderName
        holder.countLabel.text = files.size.toString()

        // files[0] requires a non-empty list; an album with no files throws
        // IndexOutOfBoundsException when bound.
        Glide
            .with(holder.thumbnailView)
            .load(files[0].path)
            .centerCrop()
            .into(holder.thumbnailView)

        // Each bind installs a new listener on the row, replacing the one from any earlier bind: a
        // tap lists the album's files.
        holder.itemView.setOnClickListener {
            // The list is handed over through a shared static field, not the intent, so it has to
            // be set before startActivity; a later tap on another album overwrites it.
            ItemListActivity.cleanFiles = files
            it.context.startActivity(
                Intent(it.context, ItemListActivity::class.java).putExtra(ItemListActivity.EXTRA_TITLE, folderName)
            )
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder = AlbumViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    class AlbumViewHolder(rootView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(rootView, adapter, true) {

        val nameLabel: TextView = rootView.findViewById(R.id.album_name_label)!!
        val countLabel: TextView = rootView.findViewById(R.id.picture_num_label)!!
        val thumbnailView: ImageView = rootView.findViewById(R.id.image_view)!!
    }
}
