/*
 * Builds and logs records of shown ads. Callers start with ImpressionEvent.newBuilder(), set
 * whichever fields they know, and build an immutable event. reportImpressionData then writes that
 * event's toString to the log together with the calling context's package name.
 */
package com.easy.stro.clean

import android.content.Context
import android.util.Log

/** Ad report records. */
object AdReport {
    /** One shown ad: who served it, where, and its eCPM. */
    class ImpressionEvent(
        val vendorPlat: String, val mediationPlat: String, val placementId: String, val unitId: String,
        val ecpm: Double, val locationType: String, val locationCode: String, val sourceType: String
    ) {
        override fun toString() = "ImpressionEvent(vendorPlat=$vendorPlat, mediationPlat=$mediationPlat, placementId=$placementId, " +
            "unitId=$unitId, ecpm=$ecpm, locationType=$locationType, locationCode=$locationCode, sourceType=$sourceType)"

        /**
         * Starts every text field as an empty string and ecpm as 0.0, so a field that is never set
         * still yields a complete event.
         */
        class Builder {
            private var vendorPlat = ""
            private var mediationPlat = ""
            private var placementId = ""
            private var unitId = ""
            private var ecpm = 0.0
            private var locationType = ""
            private var locationCode = ""
            private var sourceType = ""

            /**
             * Each setter turns null into an empty string and returns the same builder, so calls
             * can be chained.
             */
            fun setVendorPlat(value: String?) = apply { vendorPlat = value ?: "" }
            fun setMediationPlat(value: String?) = apply { mediationPlat = value ?: "" }
            fun setPlacementId(value: String?) = apply { placementId = value ?: "" }
            fun setUnitId(value: String?) = apply { unitId = value ?: "" }
            fun setEcpm(value: Double) = apply { ecpm = value }
            fun setLocationType(value: String?) = apply { locationType = value ?: "" }
            fun setLocationCode(value: String?) = apply { locationCode = value ?: "" }
            fun setSourceType(value: String?) = apply { sourceType = value ?: "" }
            /**
             * Copies the current values into a new event. The builder can be changed and built
             * again without affecting events already built.
             */
            fun build() = ImpressionEvent(vendorPlat, mediationPlat, placementId, unitId, ecpm, locationType, locationCode, sourceType)
        }

        companion object {
            /**
             * Gives Java callers a static ImpressionEvent.newBuilder().
             */
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}

/** Reports an ad impression (written to the log). */
fun Context.reportImpressionData(event: AdReport.ImpressionEvent) {
    // The log line is the event's toString followed by the receiver context's package name.
    Log.i("AdReport", "impression $event from $packageName")
}
