package com.oh.app.modules.donepage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.easy.stro.clean.ActivityDonePageBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.DoneCard
import com.easy.stro.clean.DonePageParam
import com.easy.stro.clean.JunkCleanData
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.RatingDialog
import com.easy.stro.clean.AdConfigUtils
import com.easy.stro.clean.ViewClickListener
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The result page after a clean: a header (animation, title, subtitle with the highlighted size
 * from EXTRA_DONE_PAGE_PARAM), then recommended next actions (DoneCard) and, once, the rating
 * dialog.
 */
class DonePageActivity : BaseActivity() {

    companion object {
        const val EXTRA_DONE_PAGE_PARAM = "EXTRA_DONE_PAGE_PARAM"
        const val AD_PLACEMENT = "InterstitialDonePage-Nature"

        /** How long the result header stays before the cards come in. */
        const val RESULT_DURATION_MS = 1500L
    }

    lateinit var binding: ActivityDonePageBinding

    /** True once the header has made way for the cards. */
    @JvmField
    var isResultShown = false

    @JvmField
    val cardItems = ArrayList<IFlexible<*>>()

    lateinit var cardAdapter: FlexibleAdapter<IFlexible<*>>

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val param = intent.getParcelableExtra<DonePageParam>(EXTRA_DONE_PAGE_PARAM)
        if (param != null) {
            binding.titleView.text = param.title
            val subtitle = SpannableString(param.subTitle)
            for (range in param.highlights) {
                AdConfigUtils.setHighlightSpan(subtitle, (range.first as Number).toInt(), (range.second as Number).toInt())
            }
            binding.subtitleView.text = subtitle
        }
        binding.animationView.playAnimation()

        cardAdapter = FlexibleAdapter(cardItems)
        binding.contentView.layoutManager = LinearLayoutManager(this)
        binding.contentView.adapter = cardAdapter
        handler.postDelayed({ showCards() }, RESULT_DURATION_MS)
        Analytics.logEvent("DonePage_Viewed")
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            close()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Closes the done page (ViewClickListener 8). */
    fun close() {
        Analytics.logEvent("DonePage_Closed")
        ViewClickListener(this, 8).onClick(binding.root)
    }

    /**
     * The header gives way to the recommended cards (junk only when no clean is recent), and the
     * rating dialog shows if it never has.
     */
    fun showCards() {
        if (isResultShown || isFinishing) return
        isResultShown = true
        cardItems.clear()
        if (!JunkCleanData.isRecentlyCleaned()) cardItems.add(DoneCard(this, 1))
        cardItems.add(DoneCard(this, 2))
        cardItems.add(DoneCard(this, 3))
        cardItems.add(DoneCard(this, 4))
        cardAdapter.updateDataSet(ArrayList(cardItems), false)

        val rateStore = MmkvStore.createMultiProcess("RECOMMEND_RATE")
        if (!rateStore.getBoolean("HAS_SHOWN", false)) {
            rateStore.putBoolean("HAS_SHOWN", true)
            RatingDialog(this).show()
        }
    }
}
