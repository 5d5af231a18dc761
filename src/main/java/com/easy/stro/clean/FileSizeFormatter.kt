@file:JvmName("FileSizeFormatter")

package com.easy.stro.clean

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The app's one file-size formatter: "<number> <unit>", e.g. "12.3 MB".
 * The unit steps up (B, KB, MB, GB, TB, PB, by 1024) while the value is above 900; the number has
 * two decimals under 10, one under 100 and none from 100, rounded half up, always with a dot.
 * 0 or less gives "0 B". In an Arabic locale the unit goes first ("MB12.3") unless englishNumber.
 */
fun formatFileSize(size: Long, englishNumber: Boolean = true): String {
    var isEnglish = true
    var units: String// 单位
    var valueDouble = size.toFloat()
    // 根据当前语言来处理
    if (!englishNumber) {
        val language = Locale.getDefault().language.lowercase(Locale.getDefault())
        if (language == "ar") {
            // 阿语数字
            isEnglish = false
        }
    }

    if (valueDouble > 900) {
        units = "KB"
        valueDouble /= 1024
    } else {
        // [0, 900]B
        units = "B"
    }
    if (valueDouble > 900) {
        units = "MB"
        valueDouble /= 1024
    }
    if (valueDouble > 900) {
        units = "GB"
        valueDouble /= 1024
    }
    if (valueDouble > 900) {
        units = "TB"
        valueDouble /= 1024
    }
    if (valueDouble > 900) {
        units = "PB"
        valueDouble /= 1024
    }
    val resultBuffer: String = when {
        valueDouble <= 0 -> "0"
        valueDouble < 10 -> {
            val df = DecimalFormat(
                "##0.00",
                DecimalFormatSymbols(Locale.ENGLISH)
            )
            df.roundingMode = RoundingMode.HALF_UP
            df.format(valueDouble.toDouble())
        }

        valueDouble < 100 -> {
            val df = DecimalFormat(
                "###0.0",
                DecimalFormatSymbols(Locale.ENGLISH)
            )
            df.roundingMode = RoundingMode.HALF_UP
            df.format(valueDouble.toDouble())
        }

        else -> valueDouble.roundToInt().toString()
    }
    // 阿语数字在后面
    return if (isEnglish) {
        "$resultBuffer $units"
    } else {
        "$units$resultBuffer"
    }
}
