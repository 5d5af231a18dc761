package com.oh.app.modules.aboutwe

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.oh.app.R

/** Shows the terms of service text. */
class TermsOfServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_service)
        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
    }
}
