/*
 * Runs the battery-saver screen: it shows the done page straight away when the last clean was
 * under two minutes ago, and otherwise plays a ripple animation. While the ripple plays, it
 * collects package names on an IO coroutine, loads up to ten app icons and extracts up to three
 * palette colours from each. The icons and colours go to PaletteAnimationTask on the main thread.
 * The paletteReady and cleanCallback fields are shared between the IO coroutine and the
 * main-thread task, which is why both are volatile.
 */
package com.oh.app.modules.battery

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.palette.graphics.Palette
import com.easy.stro.clean.AppIconHelper
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BatteryAppProvider
import com.easy.stro.clean.BitmapUtil
import com.easy.stro.clean.BatteryCleanHelper
import com.easy.stro.clean.BatteryRippleAnimatorListener
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.DonePageItem
import com.easy.stro.clean.DonePageParam
import com.easy.stro.clean.ActivityBatteryBinding
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.StatusBarHelper
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReferenceArray

class BatteryActivity : BaseActivity() {
    lateinit var binding: ActivityBatteryBinding
    @JvmField
    val animationDelay = 200L
    /**
     * PaletteAnimationTask sets this to the number of icons that loaded.
     */
    var optimizedCount = ZERO
    var cleanCount = ZERO
    var progress = 0.0f
    /** Groups of four icons shown so far, and the icon count the counter and ring run to. */
    var bubbleIndex = 0
    var totalCount = 0
    /**
     * PaletteAnimationTask sets this on the main thread, and the IO coroutine reads it after the
     * palettes are built.
     */
    @Volatile
    @JvmField
    var cleanCallback: BatteryCleanHelper? = null
    /**
     * The IO coroutine sets this once every palette is computed, and PaletteAnimationTask reads it
     * on the main thread.
     */
    @Volatile
    @JvmField
    var paletteReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatteryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarHelper = StatusBarHelper.attach(this)
        statusBarHelper.applyInsets()
        statusBarHelper.applyTheme()
        binding.run {
            root.setPadding(0, StatusBarHelper.topInset, 0, 0)
            tvFinish.setOnClickListener(SingleTargetClickHandler(this@BatteryActivity, 4))
        }
        // A clean is due once at least 120000 ms (two minutes) have passed since the stored clean
        // time; for example, a clean 90 s ago gives 90000, so the animation is skipped.
        val needClean = System.currentTimeMillis() - MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").getLong("PREF_KEY_BATTERY_CLEAN_TIME") >= 120000
        if (!needClean) {
            // The progress view is filled before jumping, so it shows as complete.
            binding.cleaningView.progress = 100f
            openDonePage(MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").getLong("PREF_KEY_CLEAN_LAST_SAVE_TIME"))
        } else {
            Analytics.logEvent("wr_donghua", "play", "battery")
            binding.rippleView.start(BatteryRippleAnimatorListener(binding.rippleView))
            lifecycleScope.launch(Dispatchers.IO) {
                var list: List<String> = BatteryAppProvider.getAppList().map { it.packageName }.toList()
                // Fall back to the loaded app map once loading has finished
                if (list.isEmpty()) {
                    val loadedNames = ArrayList<String>()
                    // list points to the same ArrayList as loadedNames, so the addAll in finally
                    // fills list as well; finally runs even when the wait is interrupted.
                    list = loadedNames
                    try {
                        AppIconHelper.loadLatch.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Thread.currentThread().interrupt()
                    } finally {
                        loadedNames.addAll(AppIconHelper.loadedApps.keys)
                    }
                }
                // Fall back to the cached apps, or query the installed ones while loading is still running
                if (list.isEmpty()) {
                    val packageNames = HashSet<String>()
                    if (AppIconHelper.loadLatch.count == 0L) {
                        packageNames.addAll(AppIconHelper.loadedApps.keys)
                    } else {
                        for (info in AppIconHelper.queryInstalledApplications()) {
                            packageNames.add(info.packageName)
                        }
                    }
                    list = packageNames.toList()
                }
                // With no package names found, the screen closes without animating.
                if (list.isEmpty()) {
                    finish()
                    return@launch
                }

                // Every slot starts with a default three-colour set, so an icon whose palette
                // fails or is empty keeps usable colours.
                val colors: AtomicReferenceArray<IntArray> = AtomicReferenceArray(list.size)
                for (i in 0 until colors.length()) {
                    colors[i] = intArrayOf(Color.WHITE, Color.BLACK, Color.GRAY)
                }

                // Only the first ten packages get icons. A failed lookup adds null, so bitmap
                // indices stay aligned with the colors slots.
                val packages = list.take(10)
                val bitmaps = ArrayList<Bitmap?>()
                for (name in packages) {
                    try {
                        val icon = packageManager.getApplicationInfo(name, PackageManager.GET_META_DATA).loadIcon(packageManager)
                        bitmaps.add(BitmapUtil.drawableToBitmap(icon))
                    } catch (e: Exception) {
                        bitmaps.add(null)
                    }
                }
                val count = bitmaps.size
                for (index in 0 until count) {
                    try {
                        bitmaps[index]?.let { bitmap ->
                            val builder = Palette.Builder(bitmap)
                            // This caps the palette at three colours; a null swatch becomes white.
                            builder.maximumColorCount(3)
                            val palette = builder.generate()
                            val swatches = palette.getSwatches()
                            val colorValue = IntArray(swatches.size)
                            for (swatchIndex in swatches.indices) {
                                val swatch = swatches[swatchIndex]
                                colorValue[swatchIndex] = swatch?.getRgb() ?: Color.WHITE
                            }
                            // Only a non-empty result replaces the default colours.
                            if (colorValue.isNotEmpty()) {
                                colors[index] = colorValue
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The flag is set before the callback runs and before the task is posted, so the
                // task sees the palettes as finished.
                paletteReady = true
                cleanCallback?.onReady()
                // The animation touches views, so it is started on the main thread.
                withContext(Dispatchers.Main) {
                    PaletteAnimationTask(this@BatteryActivity, bitmaps, colors).run()
                }
            }
        }
    }

    /**
     * Back presses are ignored and super is not called, so the user cannot leave during the
     * animation.
     */
    override fun onBackPressed() {
    }

    /**
     * Turns a duration in milliseconds into zero-padded hours and minutes; for example, 5400000 ms
     * is 90 minutes, which gives "01" and "30". Hours are not wrapped, so they can exceed two
     * digits.
     */
    fun openDonePage(time: Long) {
        // If the activity is already finishing, nothing is opened.
        if (isFinishing) {
            return
        }
        val minute = (time / 60000) % 60
        val hour = (time / 60000) / 60
        val stringH = if (hour >= 10) hour.toString() else "0$hour"
        val stringM = if (minute >= 10) minute.toString() else "0$minute"
        val donePageParam = DonePageParam(getString(R.string.battery_optimized), String.format((getString(R.string.battery_optimized_result)), stringH, stringM), arrayOf<DonePageItem>(), 24)
        val intent = Intent(this, DonePageActivity::class.java)
        intent.putExtra("EXTRA_DONE_PAGE_PARAM", donePageParam)
        // CLEAR_TOP with SINGLE_TOP reuses an existing done page instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // Passing 0 for both animations makes the switch to the done page show no transition.
        overridePendingTransition(0, 0)
        finish()
    }


    companion object {
        const val ZERO = 0
    }
}
