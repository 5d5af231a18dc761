/*
 * The checked state lives on the item, not on the view holder, so it survives rebinding and
 * recycling of rows. Each bind loads the thumbnail with Glide, draws the state, and installs a tap
 * handler that flips the state, refreshes the adapter and then calls onChange.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oh.app.R
import com.oh.app.modules.recyclebin.RecycleBinActivity
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.File
import eu.davidea.viewholders.FlexibleViewHolder

/** One file in the recycle bin: its thumbnail and a check box; a tap ticks or unticks it. */
class RecycleFileItem(
    private val activity: RecycleBinActivity,
    @JvmField val file: CleanFile,
    private val onChange: () -> Unit
) : BaseAdapterItem() {
    @JvmField
    var isChecked = false
    val size: Long get() = file.size

    override fun getLayoutRes(): Int = R.layout.recycle_bin_file_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        FileViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as FileViewHolder
        // The thumbnail comes from recyclePath when it is set, otherwise from the file's original
        // path.
        Glide.with(activity).load(File(file.recyclePath ?: file.path)).centerCrop().into(holder.image)
        // Checked maps to state 0 and unchecked to 1, the same mapping used after a tap.
        holder.check.setState(if (isChecked) 0 else 1)
        // Each bind replaces the previous listener, so a recycled row's taps always act on the
        // item bound last.
        holder.itemView.setOnClickListener {
            isChecked = !isChecked
            holder.check.setState(if (isChecked) 0 else 1)
            // This rebinds every row, not only this one.
            adapter.notifyDataSetChanged()
            onChange()
        }
    }

    /**
     * Equality and hash follow the file alone, so two items for the same file are equal whatever
     * their checked state.
     */
    override fun equals(other: Any?): Boolean = other is RecycleFileItem && other.file == file

    override fun hashCode(): Int = file.hashCode()

    class FileViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val image: ImageView = view.findViewById(R.id.image_view)!!
        val check: ThreeStateView = view.findViewById(R.id.three_state_view)!!
    }
}
