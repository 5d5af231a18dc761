package com.oh.app.modules.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R

/**
 * Settings: notifications (SingleTargetClickHandler 16), language, the boost ignore list (ClickDispatcher 14)
 * and about (ViewClickListener 19).
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.notification_setting_layout)!!.setOnClickListener(SingleTargetClickHandler(this, 16))
        findViewById<View>(R.id.language_setting_layout)!!.setOnClickListener {
            startActivity(Intent(this, ChooseLanguageActivity::class.java))
        }
        findViewById<View>(R.id.ignore_list_layout)!!.setOnClickListener(ClickDispatcher(this, 14))
        findViewById<View>(R.id.about_layout)!!.setOnClickListener(ViewClickListener(this, 19))
    }
}
