package core.open.app.activity

import android.app.Activity
import android.os.Bundle

/**
 * The screen LaunchActivityAction opens from a notification or an action: it brings up the app's
 * launcher screen and closes.
 */
class ConfigActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
