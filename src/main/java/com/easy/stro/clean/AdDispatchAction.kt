/*
 * When invoked with a loaded ad, it removes that ad from the list held in adHolder and posts a
 * PlacementTask for the placement to AdContext.handler: 1 for NativeRequest or ExpressAd, 2 for
 * ScreenAdRequest.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda

class AdDispatchAction(private val adHolder: Ref.ObjectRef<ArrayList<LoadedAd>>, private val placement: String) :
    Lambda<Unit>(1), (LoadedAd) -> Unit {
    override operator fun invoke(ad: LoadedAd) {

        adHolder.element.remove(ad)
        // An ad of any other type is still removed from the list but posts no task.
        when (ad) {
            is NativeRequest -> {

                AdContext.handler.post(PlacementTask(placement, 1))
            }
            is ExpressAd -> {

                AdContext.handler.post(PlacementTask(placement, 1))
            }
            is ScreenAdRequest -> {

                AdContext.handler.post(PlacementTask(placement, 2))
            }
        }
    }

}
