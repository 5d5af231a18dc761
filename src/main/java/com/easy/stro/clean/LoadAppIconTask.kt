/*
 * Runs as a no-argument function that loads the icon of owner's package into owner.icon, then
 * posts a runnable to owner's handler to show it on holder. A released owner makes it return at
 * once.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

/**
 * <pre>
 *     desc   : 获取App Icon任务
 * </pre>
 */
class LoadAppIconTask(val owner: SpecialAppItem, val holder: SpecialAppItem.ViewHolder) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (owner.isReleased) return

        if (!TextUtils.isEmpty(owner.packageName)) {
            try {
                val pm = owner.context.packageManager
                val appInfo = pm.getApplicationInfo(owner.packageName, 0)
                owner.icon = appInfo.loadIcon(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        // Any case that leaves the icon null, including an empty package name, gets the built-in
        // fallback drawable.
        if (owner.icon == null) {
            owner.icon = ContextCompat.getDrawable(owner.context, com.oh.app.R.mipmap.png_junk_clean_special_app)
        }

        // Posted through owner's handler so the view update runs on that handler's thread rather
        // than the one running this task.
        owner.handler.post(ActionRunnable(9, owner, holder))
    }
}
