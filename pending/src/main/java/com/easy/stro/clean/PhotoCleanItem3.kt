package com.easy.stro.clean

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R

class PhotoCleanItem3(val context: Context, val title: String) :
    BaseAdapterItem() {

    /**
     * Identity hash, matching the identity equals below.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun layoutId(): Int {
        return R.layout.photo_clean_common_item
    }

    /**
     * Uses PhotoCleanItem's holder type, which the cast in onBindViewHolder depends on.
     */
    override fun createViewHolder(view: View, adapter: Adapter<AdapterItem<*>>): RecyclerView.ViewHolder {
        val binding = PhotoCleanCommonItemBinding.bind(view)
        return PhotoCleanItem.PhotoCleanViewHolder(binding, adapter)
    }

    override fun onBindViewHolder(
        adapter: Adapter<AdapterItem<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as PhotoCleanItem.PhotoCleanViewHolder
        holder.binding.titleView.text = title
        holder.binding.resultView.text =
            context.getString(R.string.photo_clean_no_result)
        // A recycled holder may still show another item's count, size or check, so each is hidden
        // here.
        holder.binding.countView.visibility = View.GONE
        holder.binding.sizeView.visibility = View.GONE
        holder.binding.checkView.visibility = View.GONE

        holder.binding.actionView.setOnClickListener(PhotoCleanClickHandler())
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

}
