package com.easy.stro.clean

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * A junk row of a special app (an app whose own files hold the junk): its icon, name and junk
 * size. The icon is loaded in the background (LoadAppIconTask) and set on the main thread.
 */
class SpecialAppItem(
    @JvmField val context: Context,
    @JvmField val packageName: String,
    @JvmField val label: CharSequence,
    @JvmField val size: Long
) : BaseAdapterItem() {
    /** The app's icon once loaded; the default special-app icon when it can't be. */
    @JvmField
    var icon: Drawable? = null

    /** Set when the row leaves the list: a load that ends later sets no icon. */
    @JvmField
    var isReleased = false

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    fun release() {
        isReleased = true
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutRes(): Int = R.layout.junk_clean_app_item

    override fun createViewHolder(view: View, adapter: Adapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: Adapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        holder as ViewHolder
        holder.titleLabel.text = label
        holder.sizeLabel.text = formatFileSize(size)
        if (icon != null) {
            holder.setIcon(icon)
        } else {
            ExecutorHolder.execute { LoadAppIconTask(this, holder).invoke() }
        }
        holder.itemView.setOnClickListener(ClickDispatcher(holder, 6))
    }

    override fun equals(other: Any?): Boolean = other is SpecialAppItem && other.packageName == packageName

    override fun hashCode(): Int = packageName.hashCode()

    class ViewHolder(view: View, adapter: Adapter<*>) : BaseViewHolder(view, adapter) {
        val iconView: ImageView = view.findViewById(R.id.icon_image_view)!!
        val titleLabel: TextView = view.findViewById(R.id.title_label)!!
        val sizeLabel: TextView = view.findViewById(R.id.size_label)!!

        fun setIcon(icon: Drawable?) {
            iconView.setImageDrawable(icon)
        }
    }
}
