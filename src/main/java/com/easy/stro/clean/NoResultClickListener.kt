package com.easy.stro.clean

import android.view.View
import android.widget.Toast
import com.oh.app.R

/** The blurred-photos row has nothing to clean: its button only says so. */
class NoResultClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(view.context, R.string.photo_clean_no_result, Toast.LENGTH_SHORT).show()
    }
}
