package com.oh.app.modules.aboutwe

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.oh.app.R

/** Shows the privacy policy text. */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
    }
}
