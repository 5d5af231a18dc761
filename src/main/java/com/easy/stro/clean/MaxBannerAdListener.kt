/*
 * Forwards AppLovin MAX banner callbacks to a BannerAdLoader: each event is posted through
 * UiDispatcher and passed to every item the loader holds when the block runs. A load wraps the
 * MaxAdView in a single BannerItem, replaces the loader's items and marks it loaded. It then sizes
 * and attaches the view and reports success. Displays also send an impression report, and load
 * failures go to the loader and a debug log.
 */
package com.easy.stro.clean

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

class MaxBannerAdListener(private val context: Context, private val container: ViewGroup?, private val adView: MaxAdView, private val loader: BannerAdLoader) : MaxAdViewAdListener {
    override fun onAdClicked(ad: MaxAd?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                item.onClick()
            }
        }
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                item.onCollapsed()
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                // Each item gets the fixed code 15001 and message; the MaxError itself is not
                // forwarded.
                item.onError(AdError(15001, "other"))
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                item.onImpression()
            }
        }
        // Built on the calling thread, outside the dispatch, and only when ad is non-null.
        ad?.apply {
            // The ecpm field is the revenue per thousand impressions. Example: revenue 0.002 gives 2.0.
            val impression = AdReport.ImpressionEvent.newBuilder().setVendorPlat(networkName).setMediationPlat("Max")
                .setPlacementId(networkPlacement).setUnitId(loader.vendorConfig.unitId).setEcpm(revenue * 1000.0f)
                .setLocationType(loader.vendorConfig.locationType).setLocationCode(loader.vendorConfig.locationCode).setSourceType("FEED_DRAW").build()
            context.reportImpressionData(impression)
        }
    }

    override fun onAdExpanded(ad: MaxAd?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                item.onExpanded()
            }
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        UiDispatcher.dispatch {
            for (item in loader.items) {
                item.onHidden()
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        error.toString()
        UiDispatcher.dispatch {
            // The error text is embedded in the message; a null error prints as "null".
            loader.fail(7, AdError(12008, "onAdLoadedFail(), error = $error"))
        }
        // Logged immediately rather than dispatched; a null error is logged as an empty string.
        DebugUtils.logLoadError(loader.vendorConfig, (error ?: "").toString())
    }

    override fun onAdLoaded(ad: MaxAd?) {
        UiDispatcher.dispatch {
            // Once the loader reports loaded, later loads skip replacing items and attaching the
            // view.
            if (loader.isLoaded()) {
                return@dispatch
            }
            val list = ArrayList<BannerItem>()
            list.add(BannerItem(adView, loader.vendorConfig))
            loader.items.clear()
            loader.items.addAll(list)
            if (list.isNotEmpty()) {
                loader.setLoadedMark(true)
                val resources: Resources = context.resources
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                // Config sizes are in dp and scaled by density; e.g. 320 x 50 at density 2.75
                // gives 880 x 137.5, truncated to 137 pixels.
                val width = loader.vendorConfig.width * displayMetrics.density
                val height = loader.vendorConfig.height * displayMetrics.density
                // These params are kept only when container is null; addView below replaces them
                // with its own.
                adView.layoutParams = FrameLayout.LayoutParams(width.toInt(), height.toInt())
                if (container is ConstraintLayout) {
                    val layoutParams = ConstraintLayout.LayoutParams(width.toInt(), height.toInt())
                    // With a fixed width, left and right constraints to the parent center the
                    // banner horizontally.
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    container.addView(adView, layoutParams)
                } else container?.addView(adView, ViewGroup.LayoutParams(width.toInt(), height.toInt()))
                // Success is reported only after the view has been attached.
                loader.onSuccess(list)
            }
        }
    }
}
