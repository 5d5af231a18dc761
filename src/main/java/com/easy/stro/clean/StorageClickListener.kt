package com.easy.stro.clean

import android.content.Intent
import android.view.View
import com.oh.app.modules.apkmanager.ApkManagerActivity
import com.oh.app.modules.storageclean.StorageCleanActivity
import com.oh.app.modules.storageclean.StorageManageActivity

/** The storage manager's buttons: 0 opens the space clean screen, 1 (the APK row) the APK manager. */
class StorageClickListener(private val activity: StorageManageActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.startActivity(Intent(activity, StorageCleanActivity::class.java))
            else -> activity.startActivity(Intent(activity, ApkManagerActivity::class.java))
        }
    }
}
