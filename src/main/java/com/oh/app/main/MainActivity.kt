/*
 * Builds the home screen: it inflates the layout, checks that the required child views exist,
 * wraps them in a binding, fills a three-column grid with six module items and starts a long
 * repeating value animation. Storage and APK scans start at once if read permission is already
 * granted, or later from the permission result when the user allows it. Each resume picks green or
 * orange artwork from the junk state and, through the shared AdManager, drops a used interstitial
 * and starts a placement ad load when none is held. Launch intents from onCreate and onNewIntent
 * both go through handleIntent, and back presses follow a two-press exit guarded by flags.
 */
package com.oh.app.main

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.easy.stro.clean.ActivityMainBinding
import com.easy.stro.clean.AdLoadListener
import com.easy.stro.clean.AdManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.AnimatorUpdateHandler
import com.easy.stro.clean.ApkScanManager
import com.easy.stro.clean.MiscUtils
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.ConfigMapUtils
import com.easy.stro.clean.DebugUtils
import com.easy.stro.clean.DelayedLauncher
import com.easy.stro.clean.SingleTargetRunnable
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.ExitReminderManager
import com.easy.stro.clean.JunkCleanData
import com.easy.stro.clean.MainModuleItem
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.PlacementAd
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.oh.app.R
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.view.TypefaceTextView
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager

class MainActivity : BaseActivity() {

    val handler = Handler(Looper.getMainLooper())

    /**
     * Set by the first back press; while it is true, the next press takes the exit path.
     */
    var backPressedOnce = false

    /**
     * Kept so that the exit press can cancel the tip toast still on screen.
     */
    var backToast: Toast? = null

    /**
     * Once true, every later back press returns at once.
     */
    var exiting = false

    /**
     * Read only from the intent given to onCreate and cleared by handleIntent, so a boost request
     * redirects at most once per activity instance.
     */
    var toBoost = false

    /**
     * Makes the exit-reminder bookkeeping and finish() run at most once.
     */
    var finishing = false

    /**
     * Elapsed-realtime stamp of the last handled intent. It starts at 0, so the first intent
     * passes the 2000 ms throttle unless the device booted less than two seconds ago.
     */
    var lastIntentTime = 0L

    lateinit var binding: ActivityMainBinding

    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    val items = ArrayList<IFlexible<*>>()

    /** The home animation's ticks; they stop when this screen is destroyed. */
    private var scanAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.oh.app.common.R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bgImageView = requireChild<AppCompatImageView>(R.id.bg_image_view)
        // The result is discarded, but the call still throws if the view is absent; the same holds
        // for the other unassigned lookups below.
        requireChild<TypefaceTextView>(R.id.clean_label)
        val root = view as ConstraintLayout
        val headLayout = requireChild<ConstraintLayout>(R.id.head_layout)
        requireChild<AppCompatImageView>(R.id.head_title)
        val mainScanView = requireChild<LottieAnimationView>(R.id.main_scan_view)
        val recyclerView = requireChild<RecyclerView>(R.id.recycler_view)
        val settingImageView = requireChild<AppCompatImageView>(R.id.setting_image_view)
        requireChild<AppCompatTextView>(R.id.size_label)
        requireChild<AppCompatTextView>(R.id.subtitle_label)

        binding = ActivityMainBinding(root, bgImageView, headLayout, mainScanView, recyclerView, settingImageView)
        setContentView(root)

        val statusBar = StatusBarHelper.with(this)
        statusBar.transparent()
        statusBar.commit()

        // The status bar was just made transparent, so the header is pushed down by its height to
        // keep its content out from under it.
        binding.headLayout.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)

        intent?.getBooleanExtra("EXTRA_KEY_IS_FROM_ENTER", false)
        toBoost = intent?.getBooleanExtra("EXTRA_KEY_TO_BOOST", false) ?: false

        adapter = FlexibleAdapter(items)

        with(binding) {
            this.recyclerView.adapter = adapter
            // With three columns, the six module items form two rows.
            this.recyclerView.layoutManager = SmoothScrollGridLayoutManager(this@MainActivity, 3)
            this.recyclerView.setHasFixedSize(true)

            this.root.post(SingleTargetRunnable(this@MainActivity, 10))

            this.settingImageView.setOnClickListener(SingleTargetClickHandler(this@MainActivity, 2))
            this.mainScanView.setOnClickListener(ClickDispatcher(this@MainActivity, 1))
        }

        with(items) {
            clear()
            add(MainModuleItem(this@MainActivity, "MEMORY_BOOST"))
            add(MainModuleItem(this@MainActivity, "CPU_COOLER"))
            add(MainModuleItem(this@MainActivity, "BATTERY_SAVER"))
            add(MainModuleItem(this@MainActivity, "USELESS_APKS"))
            add(MainModuleItem(this@MainActivity, "SPACE_CLEANER"))
            add(MainModuleItem(this@MainActivity, "WIFI_SECURITY"))
        }
        adapter.updateDataSet(items, false)

        handleIntent(intent)

        // Request code 10086 must match the branch in onRequestPermissionsResult, which starts the
        // same two scans once access is granted.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 10086
            )
        } else {
            NewStorageCleanManager.startScan()
            ApkScanManager.startScan()
        }

        // A new manager is installed on every create; onDestroy clears it only while it still
        // points at this activity.
        AdManager.instance = AdManager(this)

        // Counting the first run, 1000 repeats make 1001 runs of 3000 ms, about 3,003,000 ms or
        // roughly 50 minutes of ticks from 0 to 1.
        scanAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            repeatCount = 1000
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimatorUpdateHandler(this@MainActivity, 3))
        }
        scanAnimator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanAnimator?.cancel()
        // The shared AdManager lets go of this screen unless a newer one has replaced it.
        if (AdManager.instance?.activity === this) AdManager.instance = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // toBoost is not read again here, so a new intent only goes through the throttle and the
        // launch handling.
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            10086 -> {
                // Only the first result is checked; an empty array, as from an interrupted
                // request, starts no scan.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NewStorageCleanManager.startScan()
                    ApkScanManager.startScan()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the artwork changes once the junk state reports clean after
        // returning from another screen.
        if (JunkCleanData.isClean()) {
            binding.bgImageView.setImageResource(R.drawable.main_bg_green)
            binding.mainScanView.setAnimation("lottie/mainGreen/data.json")
        } else {
            binding.bgImageView.setImageResource(R.drawable.main_bg_orange)
            binding.mainScanView.setAnimation("lottie/mainOrange/data.json")
        }

        val manager = AdManager.instance
        if (manager != null) {
            // Drop an ad that is already used up so a fresh one can be requested
            val loadedAd = manager.interstitialAd
            if (loadedAd != null && loadedAd.isConsumed) {
                loadedAd.release()
                manager.interstitialAd = null
            }
            // Requires both slots to be empty, so a placement ad already loading or held blocks a
            // second request.
            if (manager.interstitialAd == null && manager.placementAd == null) {
                val placementAd = PlacementAd("InterstitialDonePage-Nature")
                manager.placementAd = placementAd
                placementAd.load(manager.activity, AdLoadListener(manager))
            }
        }

        // The in-memory flag makes the persisted write and the guide-icon refresh run only while
        // it is still false.
        if (!DebugUtils.mainPageViewed) {
            DebugUtils.mainPageViewed = true
            MmkvStore.of("opt_ex_ads").putBoolean("MAIN_PAGE_VIEWED", true)
            ConfigMapUtils.refreshGuideIcon(applicationContext, "onMainPageViewed", true)
        }
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return

        when {
            // The boost redirect skips the throttle and leaves lastIntentTime unchanged.
            toBoost -> {
                toBoost = false
                MiscUtils.startActivityFresh(this@MainActivity, PhoneBoostActivity::class.java)
            }

            // Example: with an intent handled at 5000 ms, one at 6500 ms gives 1500 < 2000 and is
            // ignored, while one at 7200 ms is handled.
            SystemClock.elapsedRealtime() - lastIntentTime < 2000 -> return

            else -> {
                lastIntentTime = SystemClock.elapsedRealtime()
                DebugUtils.handleLaunchIntent(this@MainActivity, intent)
                // An absent or empty origin name logs no event.
                if ((intent.getStringExtra("EXTRA_ORIGIN_NAME") ?: "").isNotEmpty()) {
                    Analytics.logEvent("app_open", "from", intent.getStringExtra("EXTRA_ORIGIN_NAME") ?: "")
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (exiting) return

        // A second back press within the tip window exits the app
        if (backPressedOnce) {
            backToast?.cancel()
            exiting = true
            if (!finishing) {
                finishing = true
                val instance = ExitReminderManager.getInstance()
                // FOPEN defaults to true and is written false below, so only the first exit of
                // this store's lifetime can schedule the reminder.
                if (instance.store.getBoolean("FOPEN", true)) {
                    if (!instance.store.getBoolean("FRVM", false)) {
                        // The reminder message goes out 60000 ms after exit unless FRVM is already
                        // set.
                        instance.handler.sendEmptyMessageDelayed(ExitReminderManager.MSG_REMIND, 60000L)
                    }
                    instance.store.putBoolean("FOPEN", false)
                }
                finish()
            }
        } else {
            // The first press only shows the tip and arms the flag; a task is posted to run 2000
            // ms later.
            backPressedOnce = true
            backToast = Toast.makeText(this, R.string.main_back_tip, Toast.LENGTH_SHORT)
            backToast?.show()
            handler.postDelayed(DelayedLauncher(this, 11), 2000)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
