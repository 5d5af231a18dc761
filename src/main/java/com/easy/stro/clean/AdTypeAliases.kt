package com.easy.stro.clean

/** The request of a config download (ConfigPair). */
typealias ConfigEntry = okhttp3.Request

/** One ad unit of a waterfall group (AdGroupList): its vendor settings. */
typealias AdItem = VendorConfig

/** A placement's load step after an ad is used (AdDispatchAction): PlacementTask, kind 0 shows, other kinds hide. */
typealias PlacementLoadTask = PlacementTask

/** A placement's notify step after an ad is used (AdDispatchAction): PlacementTask, kind 0 shows, other kinds hide. */
typealias PlacementNotifyTask = PlacementTask
