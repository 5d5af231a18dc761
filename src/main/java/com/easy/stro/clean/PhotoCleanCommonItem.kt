/*
 * A plain entry row on the photo clean card layout that shows only the title and count, hiding the
 * description, thumbnails and button, and runs onClick when the row is tapped.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter

class PhotoCleanCommonItem(val context: Context, val title: String, onClick: () -> Unit) : BaseAdapterItem() {
  var count = 0
  @JvmField val onClick: () -> Unit = onClick

  /**
   * Identity hash and identity equals, so each instance is its own item to the adapter.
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
    // Uses PhotoCleanItem's view holder and binding, so the holder must come from this item's
    // createViewHolder or be of that type.
    val viewHolder = holder as PhotoCleanItem.PhotoCleanViewHolder

    viewHolder.binding.tvTitle.text = title
    viewHolder.binding.tvDescription.visibility = View.GONE
    viewHolder.binding.tvCount.text = context.getString(R.string.photo_clean_unit, count)

    viewHolder.binding.imageContainer.visibility = View.GONE
    viewHolder.binding.btnClean.visibility = View.GONE

    viewHolder.binding.rootLayout.setOnClickListener {
      onClick.invoke()
    }
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
    return PhotoCleanItem.PhotoCleanViewHolder(PhotoCleanItemBinding.bind(view), adapter)
  }
}
