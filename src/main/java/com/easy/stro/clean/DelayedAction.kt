package com.easy.stro.clean

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Kind 14: after a rating under five stars, opens the feedback mail and closes the rating dialog. */
class DelayedAction(private val config: RatingDialog, private val kind: Int) : Runnable {

    companion object {
        const val FEEDBACK_ADDRESS = "feedback@example.com"
    }

    override fun run() {
        if (kind == 14) {
            val context = config.binding.root.context
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_ADDRESS"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no mail app: the feedback line stays the only answer
            }
            config.dismiss()
        }
    }
}
