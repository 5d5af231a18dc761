/*
 * Callback that sets the "GooglePlay" config state from adEnabled and its argument. It reruns
 * DeviceInfoReporter on the executor only when the stored CommonUtils flag changes. It then
 * registers the device unless the "ohads_arkengine_data" store reports HAS_REGISTER. That path
 * reads the adapter config and takes the GAID from memory or the store. It either registers
 * directly or defers to GaidFetchTask on a new thread.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.app.Application

class GooglePlayInitializer(
        @JvmField val application: Application, @JvmField val adEnabled: Boolean
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(googlePlayEnabled: Boolean): Unit {
        if (adEnabled || googlePlayEnabled) {
            ConfigMapUtils.configKey = "GooglePlay"
            ConfigMapUtils.configEnabled = true
            // Re-run the reporter only when the stored flag changes
            if (CommonUtils.googlePlayEnabled != true) {
                CommonUtils.googlePlayEnabled = true
                val app = BaseApplication.instance
                ExecutorHolder.execute(DeviceInfoReporter(application))
            }
        } else {
            ConfigMapUtils.configKey = "GooglePlay"
            ConfigMapUtils.configEnabled = false
            if (CommonUtils.googlePlayEnabled != false) {
                CommonUtils.googlePlayEnabled = false
                val app = BaseApplication.instance
                ExecutorHolder.execute(DeviceInfoReporter(application))
            }
        }

        val context = MmkvStore.context
        val store = MmkvStore.StoreFactory.createMultiProcess("ohads_arkengine_data")
        // Any failure reading the flag counts as not registered, so registration is attempted.
        val registered = try {
            store.mmkv?.getBoolean("HAS_REGISTER", false) ?: false
        } catch (e: Throwable) {
            false
        }
        if (!registered) {
            val config = ConfigTree.getMap("data", "adapter_config", "arkengine_adapter")
            val enable = CommonUtils.getBoolean(config, true, "enable")
            val appCode = CommonUtils.getString(config, "", "appCode") ?: ""
            if (DeviceIds.gaid == null) {
                val savedGaid = MmkvStore.StoreFactory.createMultiProcess("ohads_arkengine_data").getString("GAID")
                // An empty stored value leaves gaid null, so the background fetch is used.
                if (savedGaid.length > 0) {
                    DeviceIds.gaid = savedGaid
                }
            }
            val gaid = DeviceIds.gaid ?: ""
            // When a GAID exists, registration needs both enable (default true) and a non-empty
            // appCode; otherwise nothing is done.
            if (gaid.length == 0) {
                // No GAID yet: hand over to a background thread
                Thread(GaidFetchTask(application, appCode, enable)).start()
            } else if (enable && appCode.length > 0) {
                CommonUtils.registerDevice(application, 1, appCode, gaid)
            }
        }
        return Unit
    }

}
