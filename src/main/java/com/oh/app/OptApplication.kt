package com.oh.app

import com.easy.stro.clean.ApplicationInitializer
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.PushStyleInit

/** The app's Application: BaseApplication's set-up, then the start-up steps once the main thread is idle. */
class OptApplication : BaseApplication() {
    private val config = AppConfig()

    override fun getConfig(): AppConfig = config

    override fun onCreate() {
        super.onCreate()
        if (config.skipInit) return
        // The push style is picked on the first start of the install and kept after that.
        PushStyleInit
        ApplicationInitializer(this).invoke()
    }
}
