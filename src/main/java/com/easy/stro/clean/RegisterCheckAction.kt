/*
 * A one-argument callback: true stores HAS_REGISTER = true in a named MmkvStore, while false posts
 * a StatsReportRunnable built from the constructor values to the main looper after 300 ms.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.content.Context
import android.os.Handler
import android.os.Looper

class RegisterCheckAction(val cxt: Context, val delay: Int, val key: String, val value: String) : Lambda<Unit>(1), (Boolean) -> Unit {
	override fun invoke(it: Boolean): Unit {
		if (it) {
			// the store's context is read, its value is not used
			val context = MmkvStore.appContext
			MmkvStore.create("ohads_arkengine_data").putBoolean("HAS_REGISTER", true)
		} else {
			Handler(Looper.getMainLooper()).postDelayed(StatsReportRunnable(cxt, delay, key, value), 300L)
		}
		return Unit
	}
}
