/*
 * A summary card for one media group, showing its title, either a scanning indicator or the
 * saveable size and count, up to four thumbnails and a clean button. The owner fills size, count
 * and images, clears scanning and rebinds. Both the button and the whole card call onClick.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class MediaCleanItem(val context: Context, val title: String, @JvmField val onClick: () -> Unit) : BaseAdapterItem() {
  var size = 0L
  var count = 0
  /**
   * Read only by index in loadImage; entries after the fourth are never shown.
   */
  var images = arrayListOf<CleanFile>()

  val highlight = false
  /**
   * True until the owner clears it; while it is true, the description reads as scanning and the
   * count is hidden.
   */
  var scanning = true

  /**
   * Identity hash, to match identity equals.
   */
  override fun hashCode(): Int {
    return System.identityHashCode(this)
  }

  override fun equals(other: Any?): Boolean {
    return this === other
  }

  override fun getLayoutRes(): Int {
    return R.layout.photo_clean_common_item
  }

  override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>?) {
    val viewHolder = holder as PhotoCleanViewHolder

    val sizeText = formatFileSize(size, true)

    viewHolder.binding.tvTitle.text = title
    if (scanning) {
      viewHolder.binding.tvDescription.text = context.getString(R.string.photo_clean_scanning)
      viewHolder.binding.tvCount.visibility = View.GONE
      viewHolder.binding.scanningView.visibility = View.VISIBLE
    } else {
      viewHolder.binding.tvDescription.text = context.getString(R.string.photo_clean_can_save, sizeText)
      viewHolder.binding.tvCount.text = context.getString(R.string.video_clean_unit, count)
      viewHolder.binding.tvCount.visibility = View.VISIBLE
      viewHolder.binding.scanningView.visibility = View.GONE
    }

    // The button shows the same formatted size as the description, even while scanning.
    viewHolder.binding.btnClean.text = context.getString(R.string.photo_clean_recommend_clean, sizeText)

    // Thumbnails come from images[0] to images[3], in order.
    loadImage(viewHolder.binding.ivImage1, 0)
    loadImage(viewHolder.binding.ivImage2, 1)
    loadImage(viewHolder.binding.ivImage3, 2)
    loadImage(viewHolder.binding.ivImage4, 3)

    if (highlight) {
      viewHolder.binding.btnClean.setBackgroundResource(R.drawable.shape_common_button_bg)
    }

    viewHolder.binding.btnClean.setOnClickListener {
      onClick.invoke()
    }

    viewHolder.binding.rootLayout.setOnClickListener {
      onClick.invoke()
    }
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
    return PhotoCleanViewHolder(PhotoCleanItemBinding.bind(view), adapter)
  }

  /**
   * An index past the end of images throws and is caught, so that slot is cleared; for example,
   * with two images the third and fourth views end up empty.
   */
  fun loadImage(view: ImageView, position: Int) {
    try {
      (Glide.with(context)
          .load(images[position].path)
          .centerCrop())
          .into(view)
    } catch (e: Exception) {
      view.setImageDrawable(null)
    }
  }

  class PhotoCleanViewHolder(val binding: PhotoCleanItemBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.rootLayout, adapter, false)
}
