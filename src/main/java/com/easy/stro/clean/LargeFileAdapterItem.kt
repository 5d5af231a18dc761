/*
 * Presents one large file as a FlexibleAdapter row with an icon chosen by extension, the name,
 * modification date and formatted size, and a selected flag driven by the row's checkbox.
 * createViewHolder builds the binding by finding each required child view by ID and fails with the
 * name of the first one missing. bindViewHolder fills the views, records the bound holder and
 * reports each toggle through onSelectionChanged.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import com.oh.app.view.ThreeStateView
import com.oh.app.view.TypefaceTextView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class LargeFileAdapterItem(context: LargeFileListActivity, @JvmField val fileInfo: CleanFile, private val onSelectionChanged: () -> Unit) : BaseAdapterItem() {

    /**
     * Formatted once, in the default locale and time zone; e.g. lastModified 0 gives 1970-01-01 in
     * UTC.
     */
    private val dateText: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(fileInfo.lastModified))
    private val file: File = File(fileInfo.path)

    private val context: Context = context
    /**
     * Reassigned on every bind; a recycled holder may later show another item while this still
     * references it.
     */
    var currentHolder: LargeFileViewHolder? = null

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder as LargeFileViewHolder
        currentHolder = holder
        holder.binding.run {
            ivIcon.setImageResource(AppUtils.fileIconForExtension(file.extension))
            tvName.text = file.name
            tvDate.text = dateText
            tvSize.text = formatFileSize(fileInfo.size)
            // Setting a listener makes the row clickable, so taps on it are consumed and do
            // nothing.
            root.setOnClickListener { }
            // selected maps to state 0 and unselected to 1, reapplied on each bind because holders
            // are reused.
            checkbox.setState(if (selected) 0 else 1)
            checkbox.setOnClickListener {
                // The flag lives on the item, so it survives recycling; the callback fires after
                // the new state is shown.
                selected = !selected
                checkbox.setState(if (selected) 0 else 1)
                onSelectionChanged()
            }
        }
    }

    @JvmField
    var selected = false
    override fun createViewHolder(rootView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // missingId is advanced before each lookup, so a null result names that view; the order is
        // checkbox, iv_icon, tv_date, tv_name, tv_size.
        var missingId = R.id.checkbox
        val checkbox: ThreeStateView? = ViewBindings.findChildViewById(rootView, R.id.checkbox)
        if (checkbox != null) {
            missingId = R.id.iv_icon
            val ivIcon: ImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_icon)
            if (ivIcon != null) {
                missingId = R.id.tv_date
                val tvDate: TextView? = ViewBindings.findChildViewById(rootView, R.id.tv_date)
                if (tvDate != null) {
                    missingId = R.id.tv_name
                    val tvName: TextView? = ViewBindings.findChildViewById(rootView, R.id.tv_name)
                    if (tvName != null) {
                        missingId = R.id.tv_size
                        val tvSize: TypefaceTextView? = ViewBindings.findChildViewById(rootView, R.id.tv_size)
                        if (tvSize != null) {
                            // The root must be a LinearLayout, or this cast throws.
                            val binding = LargeFileItemBinding(rootView as LinearLayout, checkbox, ivIcon, tvDate, tvName, tvSize)
                            return LargeFileViewHolder(binding, adapter)
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayoutRes(): Int = R.layout.large_files_item

    class LargeFileViewHolder(val binding: LargeFileItemBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter, false)

    /**
     * The hash follows fileInfo but equality is identity, so two items over equal files never
     * compare equal.
     */
    override fun hashCode(): Int = fileInfo.hashCode()
    override fun equals(other: Any?): Boolean = this === other

}
