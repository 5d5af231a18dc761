@file:JvmName("ResourceUtils")

package com.easy.stro.clean

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The colour of a colour resource, read from the app context. */
fun resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(BaseApplication.appContext, colorRes)

/** The string resource formatted with arg, with arg's text drawn in the given colour. */
fun getColoredText(@StringRes strRes: Int, @ColorRes colorRes: Int, arg: Any): CharSequence {
    val argText = arg.toString()
    val text = BaseApplication.appContext.getString(strRes, argText)
    val spannable = SpannableString(text)
    val start = text.indexOf(argText)
    if (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(resolveColor(colorRes)), start, start + argText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/** Writes this error with msg to the log. */
fun Throwable.logError(tag: String = "Error", msg: String = "") {
    Log.e(tag, msg, this)
}

/** Draws text[start, end) in the given colour. */
fun setColorSpan(text: Spannable, @ColorRes colorRes: Int, start: Int, end: Int) {
    text.setSpan(ForegroundColorSpan(resolveColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
