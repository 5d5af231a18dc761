/*
 * Sets up Adjust attribution once it is invoked with the consent flag. It builds a
 * GooglePlayInitializer callback from that flag and feeds it early from any attribution JSON
 * cached in MMKV. It starts the Adjust SDK when the adapter config gives an app token, and reports
 * true at once when it does not. Errors from the cache read and from the SDK start are swallowed,
 * so setup goes on past either.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import java.util.Locale

class AdjustSetupAction(private val application:Application) : Lambda<Unit>(1),
    (Boolean) -> Unit {
        override operator fun invoke(isAgreed: Boolean) {
            val adjustReady =
                GooglePlayInitializer(application, isAgreed)
            try {
                MmkvStore.open(
                    "ohads_arkengine_data"
                ).getString("ADJUST_ATTRIBUTE").let {
                    // An empty string or "{}" means no attribution was stored, so the cached path
                    // is skipped.
                    if (it.isNotEmpty() && it != "{}") {
                        val builder =
                            AttributionProtos.Attribution.newBuilder()
                        val parser: ProtoInputParser = JsonProtoParser()
                        parser
                            .merge(
                                it.byteInputStream(Charsets.UTF_8),
                                builder
                            )
                        val network = builder.build().network
                        // True when the cached network is empty or contains "organic" in any case:
                        // "Organic" gives true, and any other non-empty network name gives false.
                        adjustReady.invoke( network.isEmpty() || network.lowercase(Locale.ROOT).contains("organic"))
                    }
                }
            } catch (ignored: Throwable) {
                ignored.toString()
            }
            val adapterConfigData = ConfigListeners.getNestedConfig("data", "adapter_config", "adjust_adapter")
            val appToken = AdConfigUtils.getStringOrDefault(adapterConfigData, "", "appToken")

            // With no app token, Adjust is not started and the callback is given true directly.
            if (appToken.isNullOrEmpty()) {
                adjustReady.invoke(true)
            } else {
                try {
                    // Debug builds report to the Adjust sandbox, and all others to production.
                    val environment = if (DebugUtils.isDebug()) {
                        AdjustConfig.ENVIRONMENT_SANDBOX
                    } else {
                        AdjustConfig.ENVIRONMENT_PRODUCTION
                    }
                    val config = AdjustConfig(application, appToken, environment)
                    // Attribution changes go to an AttributionRelay that wraps the same callback.
                    config.setOnAttributionChangedListener(AttributionRelay(adjustReady, 2))
                    config.setLogLevel(LogLevel.VERBOSE)
                    config.setProcessName(MiscUtils.getProcessName())
                    Adjust.onCreate(config)
                    application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
                } catch (ignored: Throwable) {
                    ignored.toString()
                }
                // This runs even if the SDK start above threw, and posts a TaskRunnable holding
                // the callback to the main thread 5000 ms later.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(adjustReady, 9), 5000L)
            }
        }

}
