package com.easy.stro.clean

/** How CacheCleaner.launch opens a screen: a plain startActivity, or through a PendingIntent. */
enum class LaunchMode {
    ACTIVITY,
    PENDING_INTENT
}
