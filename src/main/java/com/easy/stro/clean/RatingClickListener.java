/*
 * Each listener is bound to one star and the score that star stands for, while all of a dialog's
 * stars share the star list and dialog references. A lower score reveals the feedback view and
 * leaves further work to a delayed action on the dialog's handler. A full score leaves the dialog
 * through the store page.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oh.app.modules.donepage.DonePageActivity;
import com.oh.app.modules.recommend.RatingStarView;

import java.util.ArrayList;

/** Handles a tap on a rating star: fills the stars, logs the rating and opens the store for five stars. */
public final class RatingClickListener implements View.OnClickListener {

    public final RatingStarView ratingStarView;

    public final int starCount;

    public final ArrayList<RatingStarView> ratingStarViews;

    public final RatingDialog dialog;

    public final Context context;

    @Override
    public final void onClick(View view) {
        RatingStarView ratingStarView = this.ratingStarView;
        int starCount = this.starCount;
        ArrayList<RatingStarView> ratingStarViews = this.ratingStarViews;
        RatingDialog ratingDialog = this.dialog;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(ratingStarViews, "$ratingStarViews");
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Each star this tap fills becomes unclickable, so repeat taps on those stars do nothing.
        if (ratingStarView.get_clickable()) {
            // starCount must not exceed the list size; e.g. a count of 3 animates indices 0 to 2
            // and leaves the rest untouched.
            for (int index = 0; index < starCount; index++) {
                RatingStarView starView = ratingStarViews.get(index);
                starView.binding.animationView.setVisibility(View.VISIBLE);
                starView.binding.animationView.playAnimation();
                starView.set_clickable(false);
            }
            Analytics.logEvent("ratealert_pageviewed", "rating", String.valueOf(starCount));
            if (starCount != RatingDialog.STAR_COUNT) {
                ratingDialog.binding.feedbackView.setVisibility(View.VISIBLE);
                // The dialog stays open here; DelayedAction with code 14 runs after 1.5 seconds.
                ratingDialog.handler.postDelayed(new DelayedAction(ratingDialog, 14), 1500L);
            } else {
                try {
                    // Tries the store app's market URI first; if no activity handles it, the same
                    // listing is opened as a web URL.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    StringBuilder urlBuilder = StringUtils.newStringBuilder("https://play.google.com/store/apps/details?id=");
                    urlBuilder.append(context.getPackageName());
                    String url = urlBuilder.toString();
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(webIntent);
                }
                // Dismissal happens only on this full-score path, after either intent has been
                // started.
                ratingDialog.dismiss();
            }
        }
    }

    public RatingClickListener(RatingStarView ratingStarView, int starCount, ArrayList<RatingStarView> ratingStarViews, RatingDialog ratingDialog, DonePageActivity donePageActivity) {
        this.ratingStarView = ratingStarView;
        this.starCount = starCount;
        this.ratingStarViews = ratingStarViews;
        this.dialog = ratingDialog;
        this.context = donePageActivity;
    }
}
