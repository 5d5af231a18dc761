/*
 * Listens to an ExpressAd for an ExpressAdLoader. Only onAdEvent has an effect, setting the
 * loader's eventReceived flag to true; the other callbacks merely read the loader's class.
 */
package com.easy.stro.clean

class ExpressAdListener(
    private val request: ExpressAd?,
    private val delegate: ExpressAdLoader
) : ExpressAd.Listener {

    override fun onExpressAdReady(expressAd: ExpressAd) {
        if (request == null) delegate.javaClass
        delegate.javaClass
    }

    override fun onAdEvent(ad: AdInfo?) {
        delegate.eventReceived = true
        delegate.javaClass
    }

    override fun onAdResult(ad: AdInfo?, result: StatusResult?) {
        delegate.javaClass
    }

    override fun onExpressAdFinished(expressAd: ExpressAd) {
        delegate.javaClass
    }

}
