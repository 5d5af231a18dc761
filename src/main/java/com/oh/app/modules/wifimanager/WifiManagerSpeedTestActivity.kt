/*
 * Runs a Wi-Fi speed test screen built around a dial whose needle and degree labels follow an
 * angle reported by the arc view. onCreate inflates the views, hooks the angle listener, hands two
 * runnables to the shared background executor and sets the starting stability text. SpeedTestTask
 * and the two callback classes run off the main thread and reach the views only by posting update
 * tasks through runOnUiThread. speedToAngle turns a speed into a dial angle between 0 and 270
 * degrees. The band last highlighted is kept in degreeIndex, so the labels are recolored only when
 * the needle enters a new band.
 */
package com.oh.app.modules.wifimanager

import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.MenuItem

import com.easy.stro.clean.ActivityRunnable
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.ExecutorHolder
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ProgressStateTask
import com.easy.stro.clean.resolveColor
import com.easy.stro.clean.setColorSpan
import com.easy.stro.clean.SpeedTestBinding
import com.easy.stro.clean.SpeedTestCompleteTask
import com.easy.stro.clean.SpeedTestProgressListener
import com.easy.stro.clean.SpeedTestUpdateTask
import com.easy.stro.clean.StatTextGroup
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.TaskRunnable
import com.easy.stro.clean.WifiManagerSpeedTest
import com.easy.stro.clean.WifiSpeedUpdateTask
import com.oh.app.R

class WifiManagerSpeedTestActivity : BaseActivity() {

    lateinit var binding: SpeedTestBinding

    /**
     * Units are 1024-based, so megabyte is 1,048,576; speedToAngle builds its band edges from
     * these two values.
     */
    private val kilobyte = 1024L

    private val megabyte = 1024L * kilobyte

    private val handler = Handler()

    var downloadSpeed = 0L

    var uploadSpeed = 0L

    /**
     * Starts at 1, which matches band 1, so an angle below 45 on the first callback does not
     * trigger a recolor.
     */
    private var degreeIndex = 1

    lateinit var downloadSpeedLabels: StatTextGroup

    lateinit var uploadSpeedLabels: StatTextGroup

    lateinit var dashSpeedLabels: StatTextGroup


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val statusBarFitHelper = StatusBarHelper.with(this)
        statusBarFitHelper.applyStatusBar()
        statusBarFitHelper.applyNavigationBar()
        // Pads the root by the status bar height, so the toolbar starts below the status bar after
        // the bar styling above is applied.
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        dashSpeedLabels = StatTextGroup(binding.dashSpeedNumLabel, binding.dashSpeedUnitLabel)
        downloadSpeedLabels = StatTextGroup(binding.downloadSpeedNumLabel, binding.downloadSpeedUnitLabel)
        uploadSpeedLabels = StatTextGroup(binding.uploadSpeedNumLabel, binding.uploadSpeedUnitLabel)
        // The needle's rotation is its own offset plus the reported angle, so an angle of 0 leaves
        // the needle at its resting offset.
        binding.arcView.setAngleProgressListener { angle ->
            binding.dashPointer.rotation = binding.dashPointer.rotationOffset + angle
            // Truncates the angle and splits it into 45-degree bands. For example, 100 gives band
            // 3 and 44.9 truncates to 44, giving band 1; negative angles and angles of 315 or more
            // fall back to band 1. The local name shadows the field, which is why the field is
            // qualified with this@ below.
            val degreeIndex =
                    when (angle.toInt()) {
                        in 0..44 -> 1
                        in 45..89 -> 2
                        in 90..134 -> 3
                        in 135..179 -> 4
                        in 180..224 -> 5
                        in 225..269 -> 6
                        in 270..314 -> 7
                        else -> 1
                    }
            // Highlight the degree labels the pointer has passed
            if (degreeIndex != this@WifiManagerSpeedTestActivity.degreeIndex) {
                this@WifiManagerSpeedTestActivity.degreeIndex = degreeIndex
                // Band k colors the first k-1 labels as selected and the rest as unselected. For
                // example, band 4 selects labels 1 to 3, band 1 resets all six, and band 7 selects
                // all six; 270, the highest angle speedToAngle returns, lands in band 7.
                when (degreeIndex) {
                    1 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    2 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    3 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    4 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    5 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_unselected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    6 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_unselected))
                    }
                    7 -> {
                        binding.degreeTextView1.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView2.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView3.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView4.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView5.setTextColor(resolveColor(R.color.degree_text_selected))
                        binding.degreeTextView6.setTextColor(resolveColor(R.color.degree_text_selected))
                    }
                }
            }
        }
        ExecutorHolder.background.execute(ActivityRunnable(this, 18))
        val stabilityText = getResources().getString(R.string.wifi_manager_speed_test_stability_text, 0)
        val stabilitySpannable = SpannableString(stabilityText)
        // Finds the first '0' in the formatted text, the zero passed in above, and colors that one
        // character. If the text holds no '0', no span is added.
        val stabilityIndex = stabilitySpannable.indexOf('0')
        if (stabilityIndex != -1) {
            setColorSpan(stabilitySpannable, R.color.degree_text_selected, stabilityIndex, stabilityIndex + 1)
        }
        binding.stabilityTitleView.setText(stabilitySpannable)
        ExecutorHolder.background.execute(TaskRunnable(this, 18))
        Analytics.logEvent("speedtest_anim_viewed", null)
    }

    /** Shows a live sample: the dial's figure and needle, and the upload figure (SpeedTestUpdateTask 0). */
    fun showLiveSpeed(speed: Long) {
        // Runs the task directly on the calling thread instead of posting it, so callers must
        // already be on the main thread.
        SpeedTestUpdateTask(this, speed, 0).run()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Blocks its thread with sleeps, so it must run off the main thread: it waits 800 ms before
     * the first progress state and another 1000 ms before the second. After that, each sample adds
     * 100 ms, so n samples take 1800 + 100n ms in all.
     */
    class SpeedTestTask(val activity: WifiManagerSpeedTestActivity) : () -> Unit {
        override fun invoke() {
            Thread.sleep(800L)
            activity.runOnUiThread(ProgressStateTask(activity, 1))
            Thread.sleep(1000L)
            activity.runOnUiThread(
                ProgressStateTask(
                    activity, 0
            ))
            val onProgress = SpeedTestProgressListener(activity)
            val onComplete = SpeedTestCompleteTask(activity)
            for (sample in WifiManagerSpeedTest.speedSamples) {
                Thread.sleep(100L)
                // Each reported value is the stored sample plus a random 204800 to 307200 (200 to
                // 300 kilobytes), so repeated runs show slightly different speeds.
                onProgress.invoke(sample + (204800L..307200L).random())
            }
            // The completion task runs only after every sample has been reported, on the same
            // background thread.
            onComplete.invoke()
        }
    }

    /** Hears the ping's average latency in ms and shows it as the stability text and graph. */
    class PingLatencyCallback(val activity: WifiManagerSpeedTestActivity) : (Long) -> Unit {

        override fun invoke(latencyMs: Long) {
            // Posts to the main thread, so views are updated there whatever thread delivers the
            // latency.
            activity.runOnUiThread(SpeedTestUpdateTask(activity, latencyMs, 1))
            return
        }
    }

    class DownloadSpeedCallback(val activity: WifiManagerSpeedTestActivity) : (Long) -> Unit {

        override fun invoke(speed: Long) {
            // Hands the speed to WifiSpeedUpdateTask with mode 0 on the main thread, in the same
            // way that latency is handled above.
            activity.runOnUiThread(WifiSpeedUpdateTask(activity, speed, 0))
            return
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Maps a speed to the pointer angle on the dashboard.
         */
        @JvmStatic
        fun speedToAngle(activity: WifiManagerSpeedTestActivity, speed: Long): Float {
            // Four linear pieces. Up to 450 kilobytes covers 0 to 135 degrees, for example 230,400
            // gives 230400 × 135 / 460800 = 67.5. From 450 kilobytes to 1 megabyte covers 135 to
            // 180, 1 to 5 megabytes covers 180 to 225, and 5 to 10 megabytes covers 225 to 270;
            // for example, 3 megabytes gives 180 + 2 × 45 / 4 = 202.5. Anything above 10
            // megabytes, and any negative speed, returns 270.
            return when (speed) {
                in 0L..450 * activity.kilobyte -> speed * 135f / (450 * activity.kilobyte)
                in 450 * activity.kilobyte + 1..activity.megabyte -> (speed - activity.kilobyte * 450) * 45f / (activity.megabyte - activity.kilobyte * 450) + 135f
                in activity.megabyte + 1..5 * activity.megabyte -> 180f + (speed - activity.megabyte) * 45f / (5 * activity.megabyte - activity.megabyte)
                in 5 * activity.megabyte + 1..10 * activity.megabyte -> 225f + (speed - 5 * activity.megabyte) * 45f / (10 * activity.megabyte - 5 * activity.megabyte)
                else -> 270F
            }
        }
    }

}
