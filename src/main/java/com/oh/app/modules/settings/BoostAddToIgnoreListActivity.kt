/*
 * Fills the picker in onCreate from the installed-application list and the stored boost ignore
 * list, then hands the rows to a FlexibleAdapter. items is the only state and is public. The
 * action button's listener is built from this activity.
 */
package com.oh.app.modules.settings

import com.easy.stro.clean.ViewClickListener
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BoostIgnoreItem
import com.easy.stro.clean.BoostIgnoreList
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Lists the installed (non-system) apps not ignored yet; the button adds the ticked ones to the
 * ignore list, saves it and closes.
 */
class BoostAddToIgnoreListActivity : BaseActivity() {
    val items = ArrayList<BoostIgnoreItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_to_boost_ignore_list)
        val ignored = BoostIgnoreList.load()
        val pm = packageManager
        pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != packageName && it.packageName !in ignored }
            .mapTo(items) { BoostIgnoreItem(it.packageName, it.loadLabel(pm), it.loadIcon(pm)) }
        // Labels are compared as plain strings, which is case-sensitive, so "Zoo" sorts before
        // "apple".
        items.sortBy { it.label.toString() }
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets a new list holding the same item objects as items.
        recyclerView.adapter = FlexibleAdapter<IFlexible<*>>(ArrayList<IFlexible<*>>(items))
        findViewById<View>(R.id.btn_action)!!.setOnClickListener(ViewClickListener(this, 18))
    }
}
