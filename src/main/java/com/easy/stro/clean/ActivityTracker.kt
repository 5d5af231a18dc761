/*
 * Keeps OutsideAdController.currentActivity set to the resumed activity, and holds it weakly so
 * the tracker does not keep a finished activity alive.
 */
package com.easy.stro.clean

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        OutsideAdController.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // This is an identity check: if another activity resumed before this one paused, the newer
        // reference stays in place.
        if (OutsideAdController.currentActivity?.get() === activity) {
            OutsideAdController.currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
