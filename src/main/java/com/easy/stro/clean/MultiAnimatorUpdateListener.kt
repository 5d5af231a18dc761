/*
 * One update listener whose mode decides which screen it drives. Mode 0 scales an icon on the
 * boost screen. Mode 1 moves the cooler's progress circle and tip text. Any other mode writes a
 * number and a unit into a summary item or the Wi-Fi fragment. owner and extra must have the types
 * each mode casts them to, or the cast throws.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.modules.phonecooler.PhoneCoolerActivity
import com.oh.app.modules.wifimanager.WifiRealtimeFragment
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 合并同类型AnimatorUpdateListener
 *
 * @param mode 区分AnimatorUpdateListener的类型
 */
class MultiAnimatorUpdateListener(val mode: Int, val owner: Any,
                                  val extra: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The scale comes from the animator passed as extra, not from the one that fires;
                // that one only triggers the update.
                val activity = owner as PhoneBoostActivity
                val topIconAnimator = extra as ValueAnimator
                activity.binding.imgExclamationMark.scaleX = topIconAnimator.animatedValue as Float
                activity.binding.imgExclamationMark.scaleY = topIconAnimator.animatedValue as Float
            }
            1 -> {
                val activity = owner as PhoneCoolerActivity
                val decimalFormat = extra as DecimalFormat
                // Progress is twice the animated value, capped at 75. For example, 30 gives
                // progress 60 and text 65*30/75 = 26, while 40 is capped at 75.
                var progress = 2f * (animation.animatedValue as Float)
                if (progress >= 75f) {
                    progress = 75f
                }
                activity.binding.phoneCoolerCpbCircle.setProgress(progress)
                activity.binding.phoneCoolerGvMainTips.text = decimalFormat.format(65f * (animation.animatedValue as Float) / 75f)
            }
            else -> {
                // The space clean home's summary row (StorageCleanActivity) animates its total too.
                if (owner is SpaceCleanSummaryItem) {
                    // DecimalFormat's default HALF_EVEN rounding applies here, so 1.239 shows as
                    // "1.24".
                    owner.vm?.valueText?.text = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(animation.animatedValue as Float)
                    // Index 1 of the extra list holds the unit text.
                    owner.unit = (extra as List<*>)[1] as CharSequence
                    owner.vm?.unitText?.text = owner.unit
                    return
                }
                val fragment = owner as WifiRealtimeFragment
                val power = extra as List<*>
                val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
                // Flooring makes 1.239 show as "1.23", unlike the summary branch.
                df.roundingMode = RoundingMode.FLOOR
                val progressText = df.format(animation.animatedValue as Float)
                fragment.vm?.valueText?.text = progressText
                fragment.vm?.unitText?.text = power[1] as CharSequence
            }
        }
    }

}
