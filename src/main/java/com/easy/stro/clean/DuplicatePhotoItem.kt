/*
 * Shows one photo of a duplicate set as a checkable grid row. Glide loads the file's path, and the
 * formatted size is shown under it. The selected and bestFlagVisible fields decide the checkbox
 * icon, the best-photo flag and the image scale on every bind. The owning activity serves as the
 * SelectionChangeListener that is told about each toggle.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import com.oh.app.R
import com.oh.app.modules.storageclean.DuplicatePhotosActivity
import eu.davidea.flexibleadapter.FlexibleAdapter

class DuplicatePhotoItem(
    context: DuplicatePhotosActivity,
    val imageInfo: CleanFile,
    onSelect: DuplicatePhotosActivity
) : BaseAdapterItem() {

    private val context: Context = context
    @JvmField val selectListener: SelectionChangeListener = onSelect

    /**
     * Starts true, so every new row begins checked and shrunk; in the code shown, only the
     * checkbox click changes it.
     */
    @JvmField var selected = true
    var bestFlagVisible = true

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as DuplicatePhotoViewHolder
        Glide.with(context).load(imageInfo.path).centerCrop().into(holder.binding.ivImage)
        holder.binding.tvSize.text = formatFileSize(imageInfo.size)
        holder.binding.ivSelectState.setImageResource(
            if (selected) R.drawable.svg_check_box_selected else R.drawable.svg_check_box_unselected
        )
        holder.binding.ivBestFlag.visibility = if (bestFlagVisible) View.VISIBLE else View.GONE
        // Selected images are drawn at 0.8 of full size and unselected ones at 1, so the shrink
        // marks the choice along with the checkbox icon.
        if (selected) {
            holder.binding.ivImage.scaleX = RATIO_SELECTED
            holder.binding.ivImage.scaleY = RATIO_SELECTED
        } else {
            holder.binding.ivImage.scaleX = RATIO_UNSELECTED
            holder.binding.ivImage.scaleY = RATIO_UNSELECTED
        }

        // Tapping the checkbox flips selected, shows it and tells the listener.
        holder.binding.ivSelectState.setOnClickListener {
            selected = !selected
            // updateItem makes the adapter rebind this row, which redraws the icon and scale from
            // the toggled value; the listener is called after the field has already changed.
            adapter.updateItem(this)
            selectListener.refreshSelectionInfo()
        }
        holder.itemView.setOnClickListener {
        }

    }

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): RecyclerView.ViewHolder {
        return DuplicatePhotoViewHolder(DuplicatePhotoImageItemBinding.bind(view), adapter)
    }

    /**
     * Identity equality keeps two rows for equal files distinct in the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * One constant hash for every instance, which stays consistent with identity equality.
     */
    override fun hashCode(): Int {
        return DuplicatePhotoItem::class.java.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.duplicate_photo_image_item

    class DuplicatePhotoViewHolder(
        @JvmField val binding: DuplicatePhotoImageItemBinding,
        adapter: FlexibleAdapter<*>
    ) : BaseViewHolder(binding.root, adapter, false)

    companion object {
        private const val RATIO_SELECTED: Float = 0.8f
        private const val RATIO_UNSELECTED: Float = 1f
    }
}
