package com.easy.stro.clean

import android.app.Activity
import java.lang.ref.WeakReference

/** Ads shown outside the app's own flow start from the activity in front (kept by ActivityTracker). */
object OutsideAdController {
    var currentActivity: WeakReference<Activity>? = null
}
