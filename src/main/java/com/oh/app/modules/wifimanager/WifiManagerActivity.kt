package com.oh.app.modules.wifimanager

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.DeviceUtils
import com.easy.stro.clean.ExecutorHolder
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.WifiAnimationListener
import com.easy.stro.clean.WifiManagerBinding
import com.easy.stro.clean.WifiScanViewListener
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The Wi-Fi manager (home "Wi-Fi security" card): a radar scan while the devices on the network
 * are looked up (DeviceUtils.scanDevices), then (WifiScanViewListener → SingleTargetRunnable 18 →
 * TaskRunnable 17) the cards: speed test entry, connected devices, security checks and the
 * network's details. The toolbar's back arrow closes it (SingleTargetClickHandler 22).
 */
class WifiManagerActivity : BaseActivity() {
    lateinit var binding: WifiManagerBinding

    @JvmField
    val items: MutableList<IFlexible<*>> = ArrayList()

    @JvmField
    val adapter = FlexibleAdapter<IFlexible<*>>(null)

    /** True until the cards are built. */
    @JvmField
    var loading = true

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WifiManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(SingleTargetClickHandler(this, 22))
        StatusBarHelper.with(this).applyStatusBar()
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        ExecutorHolder.execute(Runnable { DeviceUtils.scanDevices() })
        binding.scanView.scanListener = WifiScanViewListener(this)
        ValueAnimator.ofInt(0, 100).apply {
            duration = SCAN_MS
            addUpdateListener(WifiAnimationListener(this@WifiManagerActivity, 0))
            addUpdateListener(WifiAnimationListener(this@WifiManagerActivity, 1))
            start()
        }
        binding.scanView.start()
        Analytics.logEvent("wifimanager_viewed")
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** How long the radar's progress figure runs, as the radar sweep does. */
        const val SCAN_MS = 1320L
    }
}
