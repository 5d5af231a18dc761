package com.oh.app.modules.clipboard

import com.easy.stro.clean.ViewClickListener
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.easy.stro.clean.ActivityClipboardDetailBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ClipboardItem
import com.easy.stro.clean.ClipboardUtils
import com.easy.stro.clean.HeaderItem
import com.easy.stro.clean.ItemSlideInterpolator
import com.oh.app.R
import com.oh.app.modules.clipboard.data.ClipboardItemInfo
import com.oh.app.view.ThreeStateView
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The clipboard history. Until the feature is turned on ("agree") it shows a hint; then each clip
 * copied shows with how long ago it was seen, newest first. Ticked clips slide out and leave the
 * stored history; the screen closes once the history is empty.
 */
class ClipboardManagerActivity : BaseActivity() {
    lateinit var binding: ActivityClipboardDetailBinding
    @JvmField
    var itemList: MutableList<ClipboardItem> = ArrayList()
    val handler = Handler(Looper.getMainLooper())
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    private lateinit var headerItem: HeaderItem
    private lateinit var clipboardManager: ClipboardManager
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener { refreshContent() }

    private val isOpen: Boolean
        get() = ClipboardUtils.prefs.getBoolean("PREF_KEY_NAME_CLIPBOARD_IS_OPEN", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClipboardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = FlexibleAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        headerItem = HeaderItem { state ->
            val select = state != ThreeStateView.STATE_ALL
            itemList.forEach { it.isSelected = select }
            adapter.notifyDataSetChanged()
            onItemSelect()
        }
        binding.actionButton.setOnClickListener(ViewClickListener(this, 6))
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.addPrimaryClipChangedListener(clipListener)
        refreshContent()
    }

    override fun onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(clipListener)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Adds the clip now on the clipboard to the history (once), then shows the history. */
    fun refreshContent() {
        if (!isOpen) {
            itemList = ArrayList()
            adapter.updateDataSet(ArrayList(), false)
            binding.emptyTextView.visibility = View.VISIBLE
            binding.emptyTextView.setText(R.string.clipboard_manager_is_not_open)
            binding.actionButton.text = getString(com.oh.app.common.R.string.agree)
            binding.actionButton.setActive(true)
            return
        }
        val text = ClipboardUtils.getText()
        if (text.isNotEmpty() && ClipboardUtils.loadInfo().items?.none { it.content == text } == true) {
            ClipboardUtils.addItem(ClipboardItemInfo(text, System.currentTimeMillis()))
        }
        val infos = ClipboardUtils.loadInfo().items.orEmpty().sortedByDescending { it.time }
        itemList = infos.mapTo(ArrayList()) { info -> ClipboardItem(info, { onItemSelect() }, { item -> onItemClick(item) }) }
        val rows = ArrayList<IFlexible<*>>()
        if (itemList.isNotEmpty()) rows.add(headerItem)
        rows.addAll(itemList)
        adapter.updateDataSet(rows, false)
        binding.emptyTextView.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyTextView.setText(R.string.clipboard_empty)
        binding.actionButton.setText(R.string.clipboard_item_delete)
        onItemSelect()
    }

    private fun onItemClick(item: ClipboardItem) {
        item.isSelected = !item.isSelected
        item.holder?.checkBox?.isChecked = item.isSelected
        onItemSelect()
    }

    private fun onItemSelect() {
        val selected = itemList.count { it.isSelected }
        headerItem.state = when (selected) {
            0 -> ThreeStateView.STATE_NONE
            itemList.size -> ThreeStateView.STATE_ALL
            else -> ThreeStateView.STATE_SOME
        }
        if (itemList.isNotEmpty()) adapter.notifyItemChanged(0)
        binding.actionButton.setActive(selected > 0)
    }
}
