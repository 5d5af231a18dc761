/*
 * A list card for a photo clean-up category. It shows a title, either a scanning state or the
 * found count and size, and up to four thumbnails. Callers set count, size, images and scanning
 * and then rebind, and bindViewHolder reads them fresh each time. Both the clean button and the
 * whole card call onClick. Identity equality keeps each instance a distinct adapter item even as
 * its fields change.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oh.app.R
import java.util.ArrayList
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class PhotoCleanItem(
    private val context: Context,
    private val title: String,
    @JvmField val onClick: () -> Unit,
) : BaseAdapterItem() {
    var count = 0
    var size = 0L
    var images = ArrayList<CleanFile>()
    val showCount = false

    /**
     * Starts true, so a new card shows the scanning view until this is cleared.
     */
    @JvmField var scanning = true

    /** The same flag as scanning (the hub's name for it). */
    var isLoading: Boolean
        get() = scanning
        set(value) { scanning = value }

    override fun getLayoutRes(): Int {
        return R.layout.photo_clean_common_item
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return PhotoCleanViewHolder(
            PhotoCleanItemBinding.bind(itemView),
            adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        holder as PhotoCleanViewHolder
        // Computed once and used in both the description and the button, so the button shows the
        // size even while scanning.
        val formatFileSize = formatFileSize(size, true)
        holder.binding.tvTitle.text = title
        if (isLoading) {
            holder.binding.tvDescription.text = context.getString(R.string.photo_clean_scanning)
            holder.binding.tvCount.visibility = View.GONE
            holder.binding.scanningView.visibility = View.VISIBLE
        } else {
            holder.binding.tvDescription.text =
                context.getString(R.string.photo_clean_can_save, formatFileSize)
            holder.binding.tvCount.text =
                context.getString(R.string.photo_clean_unit, count)
            holder.binding.tvCount.visibility = View.VISIBLE
            holder.binding.scanningView.visibility = View.GONE
        }

        holder.binding.btnClean.text =
            context.getString(R.string.photo_clean_recommend_clean, formatFileSize)

        loadImage(holder.binding.ivImage1, 0)
        loadImage(holder.binding.ivImage2, 1)
        loadImage(holder.binding.ivImage3, 2)
        loadImage(holder.binding.ivImage4, 3)
        if (showCount) {
            holder.binding.btnClean.setBackgroundResource(R.drawable.shape_common_button_bg)
        }
        holder.binding.btnClean.setOnClickListener {
            onClick.invoke()
        }
        holder.binding.root.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * Slots map to images 0 through 3. An index past the list throws, and the catch clears the
     * view, so with two images the third and fourth slots are blank. This also removes any picture
     * a recycled view still showed.
     */
    fun loadImage(imageView: ImageView, index: Int) {
        try {
            val uri = images[index].uri
            Glide.with(context).load(uri).centerCrop().into(imageView)
        } catch (e: Exception) {
            imageView.setImageDrawable(null)
        }
    }

    class PhotoCleanViewHolder(val binding: PhotoCleanItemBinding, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(binding.root, adapter, false)
}
