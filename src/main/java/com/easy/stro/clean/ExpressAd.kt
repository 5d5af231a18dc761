package com.easy.stro.clean

/** A loaded express (self-rendering) ad; its [Listener] hears when it is ready, shown and done. */
open class ExpressAd : LoadedAd() {
    var listener: Listener? = null

    /** Runs the ad's pending action (ExpressAdInvoker); nothing by default. */
    open operator fun invoke() {
    }

    interface Listener {
        fun onExpressAdReady(expressAd: ExpressAd)

        fun onAdEvent(ad: AdInfo?)

        fun onAdResult(ad: AdInfo?, result: StatusResult?)

        fun onExpressAdFinished(expressAd: ExpressAd)
    }
}
