package com.easy.stro.clean

/** The lock-screen switch: on while the screen lock or the charging lock is on (both default on). */
object ConfigFlags {
    val enabled: Boolean
        get() {
            val store = MmkvStore.createMultiProcess("screen_lock")
            return store.getBoolean("IS_SCREEN_LOCK_OPENED", true) ||
                store.getBoolean("MMKV_KEY_IS_CHARGING_LOCK_OPENED", true)
        }
}
