package com.easy.stro.clean

import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The one SdkCore of the main process, made by BaseApplication.onCreate. It starts the install
 * attribution with the consent stored by the guide: Adjust (AdjustSetupAction) and the Play install
 * referrer (MiscUtils.handleInstallReferrer); when no referrer comes within [REFERRER_TIMEOUT],
 * SingleTargetRunnable 6 reports the install as organic.
 */
class SdkCore {
    init {
        val application = BaseApplication.instance
        val agreed = MmkvStore.create("opt_ads_config").getBoolean("HAS_GRANTED", false)
        AdjustSetupAction(application).invoke(agreed)
        val onReferrerFinished = GooglePlayInitializer(application, agreed)
        try {
            val client = InstallReferrerClient.newBuilder(application).build()
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) =
                    MiscUtils.handleInstallReferrer(responseCode, client, onReferrerFinished)

                override fun onInstallReferrerServiceDisconnected() = Unit
            })
        } catch (e: Throwable) {
            CrashReporter.report("startConnection", e, "SdkCore")
        }
        Handler(Looper.getMainLooper()).postDelayed(SingleTargetRunnable(onReferrerFinished, 6), REFERRER_TIMEOUT)
    }

    companion object {
        const val REFERRER_TIMEOUT = 5000L

        @JvmField
        var instance: SdkCore? = null
    }
}
