package com.easy.stro.clean

import android.content.Context
import android.os.Handler
import android.os.Looper

class RegisterCheckAction(val cxt: Context, val delay: Int, val key: String, val value: String) : FunctionBase<UnitValue>(1), AttributionCallback<Boolean, UnitValue> {
	override fun invoke(it: Boolean): UnitValue {
		// On true, the store records HAS_REGISTER. On false, the stats report is posted to the
		// main thread after 300 ms.
		if (it) {
			// the store's context is read, its value is not used
			val context = MmkvStore.appContext
			MmkvStore.create("ohads_arkengine_data").putBoolean("HAS_REGISTER", true)
		} else {
			Handler(Looper.getMainLooper()).postDelayed(StatsReportRunnable(cxt, delay, key, value), 300L)
		}
		return UnitValue.INSTANCE
	}
}
