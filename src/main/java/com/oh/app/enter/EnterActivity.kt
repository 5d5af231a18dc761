package com.oh.app.enter

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.easy.stro.clean.MmkvStore
import com.oh.app.R
import com.oh.app.guide.GuideActivity
import com.oh.app.main.MainActivity

/**
 * The launcher: the first run (oh_app_enter/IS_FIRST_ENTER, true until the guide's agree button
 * clears it) goes to the guide, every later run to the home page.
 */
class EnterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter)

        if (MmkvStore.create("oh_app_enter").getBoolean("IS_FIRST_ENTER", true)) {
            startActivity(Intent(this, GuideActivity::class.java))
        } else {
            // A launch from a notification or the widget names its origin, which home logs as app_open.
            startActivity(Intent(this, MainActivity::class.java).putExtra("EXTRA_KEY_IS_FROM_ENTER", true)
                .putExtra("EXTRA_ORIGIN_NAME", intent.getStringExtra("EXTRA_ORIGIN_NAME")))
        }
        overridePendingTransition(0, 0)
        finish()
    }
}
