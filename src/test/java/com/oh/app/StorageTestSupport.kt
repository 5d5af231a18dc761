package com.oh.app

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Steps the storage tests share: waiting for background work, and storage access as a user grants it. */

/** Runs the main thread until [condition] holds, giving background work real time, for up to [timeoutMs]. */
fun waitFor(what: () -> String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(what(), condition())
}

fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) = waitFor({ what }, timeoutMs, condition)

/** The phone's shared storage, and all-files access switched on in the system settings. */
fun grantAllFilesAccess(app: Application) {
    ShadowEnvironment.addExternalDir("primary")
    shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
}

/** The file provider keeps the storage roots it read first; each test has a storage folder of its own. */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
