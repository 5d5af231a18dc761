/*
 * A list row that reuses the photo-clean layout and view holder to show a title with a "no result"
 * message. Binding hides the count, image container and scanning view and gives the clean button a
 * NoResultClickListener.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter

class PhotoCleanNoResultItem(val context: Context, val title: String) :
    BaseAdapterItem() {

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.photo_clean_common_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // The view is bound as PhotoCleanItemBinding, so the layout must contain the views that
        // binding expects.
        val binding = PhotoCleanItemBinding.bind(view)
        return PhotoCleanItem.PhotoCleanViewHolder(binding, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as PhotoCleanItem.PhotoCleanViewHolder
        holder.binding.tvTitle.text = title
        holder.binding.tvDescription.text =
            context.getString(R.string.photo_clean_no_result)
        holder.binding.tvCount.visibility = View.GONE
        holder.binding.imageContainer.visibility = View.GONE
        holder.binding.scanningView.visibility = View.GONE

        // A new listener is set on every bind and replaces the previous one.
        holder.binding.btnClean.setOnClickListener(NoResultClickListener())
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

}
