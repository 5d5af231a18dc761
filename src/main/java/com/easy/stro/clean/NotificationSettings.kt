package com.easy.stro.clean

/** The notification kinds the user can switch off in NotifySettingActivity (keys of MMKV_FILE_NOTIFICATION_SETTING). */
object NotificationSettings {
    @JvmField
    val entries: HashSet<String> = hashSetOf("MMKV_KEY_NOTIFICATION_CPU_COOLER_SWITCH")
}
