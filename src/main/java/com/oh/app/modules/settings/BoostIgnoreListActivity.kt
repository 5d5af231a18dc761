/*
 * Shows the stored boost ignore list and rebuilds it on every onResume. Each row is a
 * VirusIgnoreItem whose remove callback updates the store and the adapter, and switches the empty
 * text when the last row goes.
 */
package com.oh.app.modules.settings

import com.easy.stro.clean.SingleTargetClickHandler
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BoostIgnoreList
import com.easy.stro.clean.VirusIgnoreItem
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The apps phone boost leaves alone (from settings). The button opens the installed-apps picker;
 * a row's remove button slides it out and takes the app off the stored list.
 */
class BoostIgnoreListActivity : BaseActivity() {
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_boost_ignore_list)
        emptyView = findViewById(R.id.empty_text_view)!!
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)!!
        adapter = FlexibleAdapter(ArrayList())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<View>(R.id.btn_action)!!.setOnClickListener(SingleTargetClickHandler(this, 15))
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here instead of in onCreate makes changes saved while the picker was on top
        // appear on return.
        refresh()
    }

    private fun refresh() {
        // Sorted by package name, not by app label.
        val items = BoostIgnoreList.load().sorted().map { pkg ->
            VirusIgnoreItem(this, pkg) { item, packageName ->
                BoostIgnoreList.remove(packageName)
                // The position is looked up when the remove button is pressed, because earlier
                // removals shift positions.
                adapter.removeItem(adapter.getGlobalPositionOf(item))
                // The empty text appears once the last row has been removed.
                emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            } as IFlexible<*>
        }
        // Replaces all rows without animation.
        adapter.updateDataSet(items, false)
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
