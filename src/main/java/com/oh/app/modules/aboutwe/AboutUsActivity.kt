package com.oh.app.modules.aboutwe

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R

/** About: the app version, the privacy policy (ClickDispatcher 2) and the terms (ViewClickListener 2). */
class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
        @Suppress("DEPRECATION")
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<TextView>(R.id.version_label)!!.text = getString(R.string.about_we_app_version, version)
        findViewById<View>(R.id.icon_image_view)!!.setOnClickListener(SingleTargetClickHandler(this, 3))
        findViewById<View>(R.id.privacy_policy_label)!!.setOnClickListener(ClickDispatcher(this, 2))
        findViewById<View>(R.id.terms_of_service_label)!!.setOnClickListener(ViewClickListener(this, 2))
    }
}
