package com.easy.stro.clean

/**
 * A loaded ad that a placement can show; PlacementAd hands only these to its caller.
 */
open class PlacementAdItem : LoadedAd()
