/*
 * A list row for one language in a FlexibleAdapter list. Binding shows the language name and shows
 * a check mark when the row's code equals the default locale's language; a click passes the code
 * to the callback. createViewHolder builds the holder that looks up both views, and bindViewHolder
 * casts to that holder.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import java.util.Locale
import eu.davidea.flexibleadapter.FlexibleAdapter

class LanguageItem(
    val context: Context, val languageName: String,
    @JvmField val languageCode: String, @JvmField val onItemClick: (String) -> Unit
) : BaseAdapterItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_language
    }

    /**
     * Mixes the context, name and code hashes with the multiplier 31, which stays consistent with
     * equals, since identical objects always give the same hash.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + languageName.hashCode()
        return 31 * result + languageCode.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return LanguageViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as LanguageViewHolder
        holder.titleView.text = languageName
        // The default locale is read on each bind, so the check mark moves after a locale change
        // only when rows are rebound.
        holder.checkView.visibility =
            if (languageCode == Locale.getDefault().language) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            onItemClick(languageCode)
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    class LanguageViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        BaseViewHolder(view, adapter) {

        /**
         * The !! throws when the holder is created if the layout lacks these ids.
         */
        val titleView: TextView = view.findViewById(R.id.title)!!
        val checkView: ImageView = view.findViewById(R.id.check)!!

    }

}
