package com.easy.stro.clean

/**
 * Show record of an alert that keeps only its id, channel and the two show-record keys.
 */
open class AlertShowRecord(
    alertId: String,
    channelName: String,
    lastShowTimeKey: String,
    todayCountKey: String
) : ShowRecordKeys(alertId, channelName, lastShowTimeKey, todayCountKey)
