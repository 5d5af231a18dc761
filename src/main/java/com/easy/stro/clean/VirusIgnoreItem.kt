/*
 * Defines one ignore-list row for a FlexibleAdapter list. It binds the cached icon and title into
 * an ItemViewHolder. While no icon is cached, each bind queues IconLoadTask on a single background
 * thread shared by all rows. Two rows are equal when their package names match, so rows for the
 * same package count as one item. Clicks on the remove button go to ClickHandler along with the
 * holder and this row.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import java.util.concurrent.Executors
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A row of an ignore list: the app's icon and name (loaded off the main thread by IconLoadTask)
 * and a remove button that slides the row out, then calls onItemRemove(item, packageName).
 */
class VirusIgnoreItem(
    @JvmField val context: Context,
    @JvmField val packageName: String,
    @JvmField val onItemRemove: (VirusIgnoreItem, String) -> Unit
) : BaseAdapterItem() {
    /**
     * Stays null until a load sets it, and each bind while it is null queues another load.
     */
    var icon: Drawable? = null
    /**
     * The package name is shown as the title until something assigns this field.
     */
    var title: String = packageName
    val handler = Handler(Looper.getMainLooper())

    override fun getLayoutRes(): Int = R.layout.item_virus_ignore

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return ItemViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder as ItemViewHolder
        // Clears any slide-out offset left on a recycled holder by an earlier row.
        holder.containerView.translationX = 0f
        holder.iconView.setImageDrawable(icon)
        holder.titleView.text = title
        // A row bound several times before its icon arrives queues one load per bind, and the
        // single thread runs them in turn.
        if (icon == null) LOADER.execute { IconLoadTask(this, holder).invoke() }
        holder.removeView.setOnClickListener(ClickHandler(8, holder, this))
    }

    override fun equals(other: Any?): Boolean = other is VirusIgnoreItem && other.packageName == packageName

    override fun hashCode(): Int = packageName.hashCode()

    class ItemViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        // Each lookup throws NullPointerException if the row layout lacks that id.
        @JvmField val containerView: View = view.findViewById(R.id.content_layout)!!
        val iconView: ImageView = view.findViewById(R.id.icon_image_view)!!
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val removeView: View = view.findViewById(R.id.iv_close)!!
    }

    companion object {
        /**
         * One thread for every row, so icon loads run one at a time in queue order.
         */
        private val LOADER = Executors.newSingleThreadExecutor()
    }
}
