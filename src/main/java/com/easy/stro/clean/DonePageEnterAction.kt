/*
 * Switches a DonePageActivity from its finishing animation to the result screen, once per
 * activity. It hides the animation, title and subtitle views. It sets the content view to half
 * opacity and a downward offset, then starts a 200 ms 0-to-1 animator with DonePageUpdateListener
 * in mode 3. Next it rebuilds the activity's card list from the DonePage CardList configuration
 * entry and hands it to the card adapter. Last, it shows RatingDialog the first time only,
 * recording that in a multi-process MMKV store.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.oh.app.modules.donepage.DonePageActivity
import com.tencent.mmkv.MMKV

class DonePageEnterAction(private val activity: DonePageActivity) : (Boolean) -> Unit {
    override fun invoke(isUserAction: Boolean) {
        // The flag is set before any other work, so a second call returns here and adds no cards
        // or dialogs twice.
        if (activity.isResultShown) {
            return
        }

        activity.isResultShown = true
        activity.binding.animationView.visibility = View.GONE
        activity.binding.titleView.visibility = View.GONE
        activity.binding.subtitleView.visibility = View.GONE

        // Density turns dp into pixels: on a screen with density 3.0 the content starts 240 px
        // lower.
        val density = activity.resources.displayMetrics.density
        activity.binding.contentView.apply {
            alpha = 0.5f
            translationY = density * 80
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            addUpdateListener(DonePageUpdateListener(activity, 3))
            start()
        }

        // Cleared so the list holds only the cards built below.
        activity.cardItems.clear()
        val cardList = ConfigUtils.findValue(
            ConfigManager.getInstance().config,
            arrayOf("Application", "Modules", "DonePage", "CardList")
        ) as? List<*>
        // A missing or non-list config value leaves the list empty and the adapter is not updated.
        if (cardList != null) {
            cardList.forEach {
                // Entries that are not strings, or whose names match no case below, add no card.
                val card = it as? String ?: return@forEach
                when (card) {
                    "JunkClean" -> {
                        if (!JunkCleanData.isRecentlyCleaned()) {
                            activity.cardItems.add(DoneCard(activity, 1))
                        }
                    }
                    "BatterySaver" -> activity.cardItems.add(DoneCard(activity, 2))
                    "SpaceClean" -> activity.cardItems.add(DoneCard(activity, 4))
                    "CpuCooler" -> {
                        // Offer the cooler card only when the last cooling is at least two minutes old
                        val lastCleanTime = MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_CPU_COOLER")
                            .getLong("PREF_KEY_LAST_CLEAN_TIME")
                        // Example: a last clean 90 s ago gives 90000, below 120000, so no card;
                        // 150 s ago adds it.
                        if (System.currentTimeMillis() - lastCleanTime >= 120000L) {
                            activity.cardItems.add(DoneCard(activity, 3))
                        }
                    }
                }
            }
            activity.cardAdapter.updateDataSet(activity.cardItems, false)
        }

        // The rating dialog is shown only once
        val rateStore = MmkvStore.StoreFactory.createMultiProcess("RECOMMEND_RATE")
        var hasShown = false
        try {
            val mmkv: MMKV? = rateStore.mmkv
            if (mmkv != null) {
                hasShown = mmkv.getBoolean("HAS_SHOWN", false)
            }
        } catch (e: Throwable) {
            // a failed read counts as not shown
        }
        if (!hasShown) {
            RatingDialog(activity).show()
            // The flag is written only after show() returns, so a throw from show() leaves it
            // unset.
            rateStore.putBoolean("HAS_SHOWN", true)
        }
    }
}
