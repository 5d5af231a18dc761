package com.oh.app.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.SingleTargetRunnable
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R

/**
 * First run: the privacy terms, with links to the privacy policy (ClickDispatcher 0) and the terms
 * of service (ViewClickListener 0), and the agree button (SingleTargetClickHandler 0), which stores the
 * consent and calls onPrivacyAgreed; the guide then advances to GuideBoostActivity.
 */
class GuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        findViewById<View>(R.id.privacy_policy_label)!!.setOnClickListener(ClickDispatcher(this, 0))
        findViewById<View>(R.id.terms_of_service_label)!!.setOnClickListener(ViewClickListener(this, 0))
        findViewById<View>(R.id.agree_button)!!.setOnClickListener(SingleTargetClickHandler(this, 0))
    }

    /** The consent is stored: the agree button can't be pressed again, and the guide moves on. */
    fun onPrivacyAgreed() {
        val agreeButton = findViewById<View>(R.id.agree_button)!!
        agreeButton.isEnabled = false
        agreeButton.post(SingleTargetRunnable(this, 9))
    }

    fun advance() {
        if (isFinishing) return
        startActivity(Intent(this, GuideBoostActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The app can't be used before the terms are agreed: back leaves it.
        finish()
    }
}
