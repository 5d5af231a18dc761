package com.easy.stro.clean

import android.app.Application

/**
 * Background step of GooglePlayInitializer when no advertising id is known yet: asks Google Play
 * services for it (only when its client library is in the build), keeps it in DeviceIds and the
 * "ohads_arkengine_data" store, then registers the device when registration is enabled.
 */
class GaidFetchTask(val application: Application, val appCode: String, val enable: Boolean) : Runnable {
    override fun run() {
        val gaid = try {
            val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val info = client.getMethod("getAdvertisingIdInfo", android.content.Context::class.java).invoke(null, application)
            info?.javaClass?.getMethod("getId")?.invoke(info) as? String ?: ""
        } catch (e: Throwable) {
            ""
        }
        if (gaid.isEmpty()) {
            return
        }
        DeviceIds.gaid = gaid
        MmkvStore.createMultiProcess("ohads_arkengine_data").putString("GAID", gaid)
        if (enable && appCode.isNotEmpty()) {
            CommonUtils.registerDevice(application, 1, appCode, gaid)
        }
    }
}
