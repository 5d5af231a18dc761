package com.easy.stro.clean

class AdDispatchAction(private val adHolder: ValueRef<ArrayList<ActionHolder>>, private val placement: String) :
    ArityLambda(1), AttributionCallback<ActionHolder, Unit> {
    override operator fun invoke(ad: ActionHolder) {

        // Removed before dispatch; an ad of any other type is removed with nothing posted.
        adHolder.value.remove(ad)
        when (ad) {
            is NativeRequest -> {

                AdContext.handler.post(PlacementLoadTask(placement, 1))
            }
            is CallbackOwner -> {

                AdContext.handler.post(PlacementTask(placement, 1))
            }
            is ScreenAdRequest -> {

                AdContext.handler.post(PlacementNotifyTask(placement, 2))
            }
        }
    }

}
