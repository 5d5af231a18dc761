/*
 * Shows a recommendation row in a FlexibleAdapter list, with an icon, a title and a "would save"
 * line built from savableSize. createViewHolder looks up the layout's four child views and wraps
 * them in a SpaceCleanRecommendBinding. bindViewHolder fills those views on every bind, so a new
 * savableSize appears only after the row is rebound. A tap on the row goes through
 * ViewClickListener with action 21, which calls onActionClick. The action button is wired to
 * SingleTargetClickHandler with id 20.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.view.TypefaceTextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class SpaceCleanRecommendItem(
    val iconRes: Int,
    val context: Context,
    val title: String,
    @JvmField val onActionClick: () -> Unit
) : BaseAdapterItem(), Indexable {

    override val index = 3
    override fun getLayoutRes(): Int = R.layout.space_clean_home_recommend_item

    /**
     * Byte count passed to formatFileSize. It stays 0 until a caller sets it, and the text only
     * changes on the next bind.
     */
    var savableSize = 0L

    override fun hashCode(): Int = super.hashCode()

    /**
     * Equality is identity, so two rows with identical fields still count as different items.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The cast only holds for holders built by createViewHolder below.
        val item = holder as ItemViewHolder
        item.binding.ivIcon.setImageResource(iconRes)
        item.binding.tvTitle.text = title
        val sizeStr = formatFileSize(savableSize, false)
        item.binding.tvDesc.text = context.getString(R.string.space_clean_would_save, sizeStr)
        // Action 21 makes a click anywhere on the row run onActionClick.
        item.binding.root.setOnClickListener(ViewClickListener(this, 21))
        item.binding.btnAction.setOnClickListener(SingleTargetClickHandler(this, 20))
    }

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // id always holds the view currently being looked up, so the exception names the first
        // child missing from the layout.
        var id = R.id.btn_action
        val actionBtn = ViewBindings.findChildViewById<Button>(itemView, R.id.btn_action)
        if (actionBtn != null) {
            id = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_icon)
            if (ivIcon != null) {
                id = R.id.tv_desc
                val tvDesc = ViewBindings.findChildViewById<TypefaceTextView>(itemView, R.id.tv_desc)
                if (tvDesc != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_title)
                    if (tvTitle != null) {
                        // The layout root must be a LinearLayout, otherwise this cast throws
                        // before the holder is built.
                        val binding = SpaceCleanRecommendBinding(itemView as LinearLayout, actionBtn, ivIcon, tvDesc, tvTitle)
                        return ItemViewHolder(binding, adapter)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }

    class ItemViewHolder(val binding: SpaceCleanRecommendBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter, false)
}
