package com.easy.stro.clean

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * The app's status-bar helper (callers once named it StatusBarUtil, StatusBarUtils, StatusBarCompat
 * and WindowInsetsHelper). It makes the activity's status bar transparent with the content laid out
 * beneath it (callers pad their root by [statusBarHeight]) and light icons, or gives it a colour
 * with [setColor]. Every step applies at once, so the call chains of the old names all work.
 */
class StatusBarHelper private constructor(private val activity: Activity) {
    private var color = Color.TRANSPARENT
    private var darkIcons = false

    fun transparent(): StatusBarHelper {
        color = Color.TRANSPARENT
        return commit()
    }

    fun setColor(color: Int): StatusBarHelper {
        this.color = color
        return commit()
    }

    fun darkIcons(dark: Boolean): StatusBarHelper {
        darkIcons = dark
        return commit()
    }

    fun reset(): StatusBarHelper {
        color = Color.TRANSPARENT
        darkIcons = false
        return commit()
    }

    fun commit(): StatusBarHelper {
        val window = activity.window ?: return this
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        var flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        flags = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
        return this
    }

    // The step names the callers use.
    fun transparentStatusBar() = transparent()
    fun prepare() = transparent()
    fun applyTransparent() = transparent()
    fun initialize() = transparent()
    fun initWindow() = transparent()
    fun setTransparent() = transparent()
    fun makeTranslucent() = transparent()
    fun configure() = transparent()
    fun applyStatusBar() = transparent()
    fun init() = commit()
    fun refresh() = commit()
    fun applyLayout() = commit()
    fun applyStyle() = commit()
    fun applyInsets() = commit()
    fun applyTheme() = commit()
    fun refreshTheme() = commit()
    fun applyNavigationBar() = commit()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = StatusBarHelper(activity)
        @JvmStatic fun from(activity: Activity) = with(activity)
        @JvmStatic fun attach(activity: Activity) = with(activity)
        @JvmStatic fun welcomePage(activity: Activity) = with(activity)
        @JvmStatic fun create(activity: Activity) = with(activity)
        @JvmStatic fun get(activity: Activity) = with(activity)
        @JvmStatic fun of(activity: Activity) = with(activity)
        @JvmStatic fun getInstance(activity: Activity) = with(activity)

        /** Height of the system status bar in pixels (0 if the system has none). */
        @JvmStatic
        val statusBarHeight: Int
            get() {
                val res = Resources.getSystem()
                val id = res.getIdentifier("status_bar_height", "dimen", "android")
                return if (id > 0) res.getDimensionPixelSize(id) else 0
            }

        @JvmStatic
        val topInset: Int
            get() = statusBarHeight
    }
}
