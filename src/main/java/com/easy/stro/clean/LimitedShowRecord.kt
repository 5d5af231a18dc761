package com.easy.stro.clean

/**
 * Show record of an alert whose shows are limited per day: [key] holds today's shown count in
 * the background-alert store; closing the alert lowers it again (ClickHandler 2).
 */
open class LimitedShowRecord(
    alertId: String,
    channelName: String,
    lastShowTimeKey: String,
    todayCountKey: String,
    val maxPriorityKey: String,
    val cleanToolName: String
) : ShowRecordKeys(alertId, channelName, lastShowTimeKey, todayCountKey) {

    @JvmField
    val key: String = todayCountKey

    @JvmField
    val store: MmkvStore = ExternalAlertConfig.alertPrefs

    /** Today's shown count; a count stored on an earlier day reads as 0. */
    fun getCount(): Int {
        if (!ExternalAlertConfig.isToday(store.getLong(lastShowTimeKey))) {
            return 0
        }
        return store.getInt(key, 0)
    }

    /** Counts one more show today and stores the show time. */
    fun recordShow() {
        val count = getCount() + 1
        store.putInt(key, count)
        store.putLong(lastShowTimeKey, System.currentTimeMillis())
    }
}
