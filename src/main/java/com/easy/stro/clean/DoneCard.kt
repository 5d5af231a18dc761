package com.easy.stro.clean

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import com.oh.app.modules.junkclean.JunkCleanCleanActivity
import com.oh.app.modules.junkclean.JunkCleanScanActivity
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/** DonePageEnterAction builds the same card as DonePageCardInfo. */
typealias DonePageCardInfo = DoneCard

/**
 * A recommended next action on the done page: 1 junk clean, 2 battery saver, 3 CPU cooler,
 * 4 space clean. Its button opens that screen and closes the done page (ClickDispatcher 4).
 */
class DoneCard(@JvmField val activity: DonePageActivity, @JvmField val cardType: Int) : BaseAdapterItem() {

    companion object {
        /** The screens of cards 2..4, by class name (they belong to other parts of the app). */
        private val SCREENS = mapOf(
            2 to "com.oh.app.modules.battery.BatteryActivity",
            3 to "com.oh.app.modules.phonecooler.PhoneCoolerActivity",
            4 to "com.oh.app.modules.storageclean.StorageCleanActivity"
        )
        private val EVENTS = mapOf(1 to "donecard_junk_clicked", 2 to "donecard_battery_clicked", 3 to "donecard_cpu_clicked", 4 to "donecard_space_clicked")
    }

    val title: Int
        get() = when (cardType) {
            1 -> R.string.done_page_card_junk
            2 -> R.string.done_page_card_battery
            3 -> R.string.done_page_card_cooler
            else -> R.string.done_page_card_space
        }

    override fun getLayoutRes(): Int = R.layout.done_page_list_card_item

    override fun createViewHolder(view: View, adapter: Adapter<IFlexible<*>>): RecyclerView.ViewHolder =
        CardViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: Adapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as CardViewHolder
        holder.titleView.setText(title)
        holder.actionButton.setText(title)
        holder.actionButton.setOnClickListener { open() }
        holder.itemView.setOnClickListener { open() }
    }

    /** Opens the card's screen, tags the done page as left through the card list and closes it. */
    fun open() {
        if (cardType == 1) {
            val target = if (JunkCleanData.hasScanResult()) JunkCleanCleanActivity::class.java else JunkCleanScanActivity::class.java
            activity.startActivity(Intent(activity, target))
        } else {
            val name = SCREENS[cardType] ?: return
            val intent = Intent().setClassName(activity, name)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }
        EVENTS[cardType]?.let { Analytics.logEvent(it) }
        activity.intent.putExtra("EXTRA_ORIGIN_NAME", "cardlist")
        activity.finish()
    }

    override fun equals(other: Any?): Boolean = other is DoneCard && other.cardType == cardType

    override fun hashCode(): Int = cardType

    class CardViewHolder(view: View, adapter: Adapter<*>) : FlexibleViewHolder(view, adapter) {
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val actionButton: Button = view.findViewById(R.id.btn_action)!!
    }
}
