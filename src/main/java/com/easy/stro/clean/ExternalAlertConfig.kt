/*
 * Holds the preferences store and the show records for the app's background alerts.
 * getTodayAlertCount reads a daily counter, which it resets to zero in the store on the first call
 * of a new day. Each nested class passes a fixed alert id, channel name and set of store keys to
 * LimitedShowRecord or AlertShowRecord. The isToday and recordOf extensions check a time stamp
 * against today's date and build a record from an alert id.
 */
package com.easy.stro.clean

import java.util.Calendar
import java.util.Date

object ExternalAlertConfig {

    /**
     * Every getter and setter in this object goes through this one store.
     */
    @JvmField
    val alertPrefs: MmkvStore = MmkvStore.StoreFactory.create("PREF_FILE_NAME_BACKGROUND_ALERT")

    @JvmStatic
    fun getTodayAlertCount(): Int {
        // Starts at zero, which is also the value written back when the day has changed.
        var currentCount = 0
        // Days are matched by year and DAY_OF_YEAR, in the default time zone of
        // Calendar.getInstance().
        val lastAlertCalendar = Calendar.getInstance()
            .apply {
                time = Date(alertPrefs.getLong("MMKV_KEY_CLEAN_AND_COMMON_LAST_SHOW_TIME"))
            }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
        val currentCalendar = Calendar.getInstance()
            .apply {
                time = Date(System.currentTimeMillis())
            }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
        // On a matching day the stored count is returned. Otherwise zero is stored and returned.
        if (currentCalendar == lastAlertCalendar) {
            currentCount =
                alertPrefs.getInt("MMKV_KEY_CLEAN_AND_COMMON_TODAY_COUNT", currentCount)
        } else {
            // A new day has started, so the stored count is reset
            alertPrefs.putInt("MMKV_KEY_CLEAN_AND_COMMON_TODAY_COUNT", currentCount)
        }
        return currentCount
    }

    /**
     * The app junk alert record, with every key set by default parameters. It also keeps its own
     * lastShowTime in memory, starting at 0.
     */
    class AppJunkExternalAlert(
        defaultAlertId: String = "External_Alert_App_Junk",
        channelName: String = "JunkClean",
        lastAlertShowTimeKey: String = "MMKV_KEY_COMMON_APP_JUNK_EXTERNAL_ALERT_LAST_SHOW_TIME",
        todayCountKey: String = "MMKV_KEY_COMMON_APP_JUNK_EXTERNAL_ALERT_TODAY_SHOW_COUNT",
        maxPriorityKey: String = "MMKV_KEY_EXTERNAL_ALERT_COMMON_APP_JUNK_PRIORITY",
        cleanToolName: String = "AppJunkClean"
    ) : LimitedShowRecord(defaultAlertId, channelName, lastAlertShowTimeKey, todayCountKey, maxPriorityKey, cleanToolName) {
        var lastShowTime: Long = 0L
    }

    /**
     * The phone boost alert record, with defaults in the same pattern, plus an in-memory showCount
     * that starts at 0.
     */
    class PhoneBoostExternalAlert(
        defaultAlertId: String = "External_Alert_Phone_Boost",
        channelName: String = "PhoneBoost",
        lastAlertShowTimeKey: String = "MMKV_KEY_COMMON_PHONE_BOOST_EXTERNAL_ALERT_LAST_SHOW_TIME",
        todayCountKey: String = "MMKV_KEY_COMMON_PHONE_BOOST_EXTERNAL_ALERT_TODAY_SHOW_COUNT",
        maxPriorityKey: String = "MMKV_KEY_EXTERNAL_ALERT_COMMON_PHONE_BOOST_PRIORITY",
        cleanToolName: String = "PhoneBoost"
    ) : LimitedShowRecord(defaultAlertId, channelName, lastAlertShowTimeKey, todayCountKey, maxPriorityKey, cleanToolName) {
        var showCount: Int = 0
    }

    /**
     * The battery saver alert record, which uses a shared priority key instead of a key of its
     * own.
     */
    class BatterySaverExternalAlert : LimitedShowRecord(
            "External_Alert_Battery_Saver",
            "BatterySaver",
            "MMKV_KEY_COMMON_BATTERY_SAVER_EXTERNAL_ALERT_LAST_SHOW_TIME",
            "MMKV_KEY_COMMON_BATTERY_SAVER_EXTERNAL_ALERT_TODAY_SHOW_COUNT",
            "KEY_EXTERNAL_ALERT_MAX_PRIORITY",
            "BatterySaver"
    )

    /**
     * The notification organizer alert record, plus an in-memory showCount.
     */
    class NotificationOrganizerExternalAlert : LimitedShowRecord(
        "External_Alert_Notification_Organizer",
        "NotificationOrganizer",
        "MMKV_KEY_COMMON_NOTIFICATION_ORGANIZER_EXTERNAL_ALERT_LAST_SHOW_TIME",
        "MMKV_KEY_COMMON_NOTIFICATION_ORGANIZER_EXTERNAL_ALERT_TODAY_SHOW_COUNT",
        "MMKV_KEY_EXTERNAL_ALERT_COMMON_NOTIFICATION_ORGANIZER_PRIORITY",
        "NotificationOrganizer"
    ) {
        var showCount: Int = 0
    }

    /**
     * The wifi security alert record, which is an AlertShowRecord with four keys and no priority
     * key.
     */
    class WifiSecurityExternalAlert : AlertShowRecord(
        "External_Alert_Wifi_Security",
        "WifiSecurity",
        "MMKV_KEY_WIFI_CONNECTED_EXTERNAL_ALERT_LAST_SHOW_TIME",
        "MMKV_KEY_WIFI_CONNECTED_EXTERNAL_ALERT_TODAY_SHOW_COUNT"
    )

    /**
     * The app install alert record, filed under the channel name "USELESS_APK".
     */
    class AppInstallExternalAlert(packageName: String) : AlertShowRecord("External_Alert_App_Install", "USELESS_APK", "", "")

    /**
     * The uninstall alert record, filed under the JunkClean channel, plus an in-memory
     * lastShowTime.
     */
    class UninstallExternalAlert(packageName: String) : AlertShowRecord("External_Alert_Uninstall", "JunkClean", "", "") {
        var lastShowTime: Long = 0L
    }

}

/** Whether [time] falls on today's date (year and day of year) in the default time zone. */
fun ExternalAlertConfig.isToday(time: Long): Boolean {
    // Unlike getTodayAlertCount, this compares year and day of year as separate fields, and it
    // neither reads nor writes the store.
    val then = Calendar.getInstance().apply { timeInMillis = time }
    val now = Calendar.getInstance()
    return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

/** The alert records by alert id, for the alert screen's extra. */
fun ExternalAlertConfig.recordOf(alertId: String?): ShowRecordKeys? = when (alertId) {
    "External_Alert_App_Junk" -> ExternalAlertConfig.AppJunkExternalAlert()
    "External_Alert_Phone_Boost" -> ExternalAlertConfig.PhoneBoostExternalAlert()
    "External_Alert_Battery_Saver" -> ExternalAlertConfig.BatterySaverExternalAlert()
    "External_Alert_Notification_Organizer" -> ExternalAlertConfig.NotificationOrganizerExternalAlert()
    "External_Alert_Wifi_Security" -> ExternalAlertConfig.WifiSecurityExternalAlert()
    else -> null
}
