package com.easy.stro.clean

import androidx.appcompat.app.AppCompatActivity

/** A screen that shows one alert; [closeAlert] ends it (ClickHandler 7). */
abstract class BaseAlertActivity : AppCompatActivity() {
    abstract fun closeAlert()
}
