/*
 * A grid cell for one CleanFile, showing a square thumbnail one third of the screen wide loaded
 * with Glide, the formatted file size and a tick box. Taps on the cell go to the
 * SelectionListener's onItemClick. Taps on the tick box area flip state and report it through
 * onChange.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ImageListItem(@JvmField val context: Context, @JvmField val item: CleanFile) : BaseAdapterItem() {
  /**
   * Set by the owner after creation; while it is null, taps do nothing beyond flipping the tick.
   */
  @JvmField var selection: SelectionListener? = null
  @JvmField var state = 1

  /**
   * Mixes context, listener and state as (c*31 + s)*31 + state, so ticking changes the hash;
   * equals is identity, which keeps the two consistent.
   */
  override fun hashCode(): Int {
    return (context.hashCode() * 31 +
        (selection?.hashCode() ?: 0)) * 31 +
        state
  }

  override fun equals(other: Any?): Boolean {
    return this === other
  }

  override fun getLayoutRes(): Int {
    return R.layout.image_list_image_item
  }

  override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder?, position: Int, payloads: MutableList<Any?>?) {
    // A null holder leaves the row unbound.
    val viewHolder = holder as ImageViewHolder? ?: return

    val sizeLabel = formatFileSize(item.size)

    viewHolder.sizeLabel.text = sizeLabel
    (Glide.with(context)
        .load(item.path)
        .centerCrop())
        .into(viewHolder.imageView)

    viewHolder.itemView.setOnClickListener {
      selection?.onItemClick(this)
    }

    viewHolder.threeStateView.setState(state)
    viewHolder.checkboxContainer.setOnClickListener {
      // The row's state flips (0 ticked, 1 not), then the owner is told the new state.
      state = if (state == 0) 1 else 0
      viewHolder.threeStateView.setState(state)
      selection?.onChange(state)
    }
  }

  override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
    // One third of the screen width, truncated; for example 1080 px gives 360 px, and the cell is
    // set square at that size.
    val imageWidth = (BitmapUtil.getScreenWidth() / 3F).toInt()
    view.layoutParams = ViewGroup.LayoutParams(imageWidth, imageWidth)
    return ImageViewHolder(view, adapter)
  }

  class ImageViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
      FlexibleViewHolder(view, adapter, false) {
    val imageView: AppCompatImageView = view.findViewById(R.id.image_view)!!
    val sizeLabel: TextView = view.findViewById(R.id.size_label)!!
    @JvmField val threeStateView: ThreeStateView = view.findViewById(R.id.three_state_view)!!
    val checkboxContainer: ViewGroup = view.findViewById(R.id.checkbox_container)!!
  }
}
