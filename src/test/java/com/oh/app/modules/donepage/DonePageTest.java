/*
 * Checks the done page when it is opened with a DonePageParam extra holding a title, a subtitle
 * and one ValuePair range. Both tests build it through open() and then advance the main looper two
 * seconds. After that delay the result cards are shown and the rating dialog has appeared. The
 * first test follows a card into its screen. The second rates five stars, checks that a second
 * done page shows no new dialog, and builds a RatingDialog by hand to reach the feedback path.
 */
package com.oh.app.modules.donepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.DonePageParam;
import com.easy.stro.clean.MmkvStore;
import com.easy.stro.clean.ValuePair;
import com.oh.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The done page as the clean screen opens it: the cleaned size highlighted in the subtitle, the
 * recommended cards, close; once, the rating dialog (five stars open the store, fewer feedback).
 */
@RunWith(RobolectricTestRunner.class)
public class DonePageTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
    }

    @After
    public void tearDown() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    private DonePageActivity open() {
        // ValuePair(0, 7) spans the seven characters of 1.29 KB at the start of this subtitle, the
        // part the page is expected to colour.
        String subTitle = "1.29 KB of junk cleaned";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DonePageActivity.class)
                .putExtra(DonePageActivity.EXTRA_DONE_PAGE_PARAM,
                        new DonePageParam("Cleaned", subTitle, new ValuePair[]{new ValuePair<>(0, 7)}));
        return Robolectric.buildActivity(DonePageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCleanedSizeThenCardsThatOpenTheirScreens() {
        DonePageActivity activity = open();
        TextView subtitle = activity.findViewById(R.id.subtitle_view);
        assertEquals("1.29 KB of junk cleaned", subtitle.getText().toString());
        // Exactly one ForegroundColorSpan over 0..7 shows that the range from the param became a
        // colour span on the shown text.
        ForegroundColorSpan[] spans = ((Spanned) subtitle.getText()).getSpans(0, 7, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Cleaned", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());

        // The switch to the results is delayed, so the looper is advanced two seconds before
        // isResultShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isResultShown);
        RecyclerView cards = activity.findViewById(R.id.content_view);
        // The card list's adapter is expected to hold four recommended cards.
        assertEquals(4, cards.getAdapter().getItemCount());

        // the junk card opens the junk scan and closes the done page
        cards.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The target is compared as a class name string.
        assertEquals("com.oh.app.modules.junkclean.JunkCleanScanActivity", next.getComponent().getClassName());
        // Opening the card also finishes the done page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingAsksOnceFiveStarsOpenTheStoreFewerTheFeedback() {
        DonePageActivity activity = open();
        // After the same two-second delay, the rating dialog is the latest dialog shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        LinearLayout stars = dialog.findViewById(R.id.content_layout);
        assertEquals(5, stars.getChildCount());
        // Child 4 is the fifth star. It starts an ACTION_VIEW intent whose data contains this
        // package name, and it dismisses the dialog.
        stars.getChildAt(4).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains(activity.getPackageName()));
        assertFalse(dialog.isShowing());

        // the second done page does not ask again
        DonePageActivity second = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An identity check: the latest dialog is still the first page's, so the second page
        // showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // fewer stars (a fresh dialog) show the feedback line, then the feedback mail
        com.easy.stro.clean.RatingDialog config = new com.easy.stro.clean.RatingDialog(second);
        config.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 2 is the third star. Fewer than five stars first make the feedback view visible;
        // the mail intent is only checked after two more seconds.
        config.stars.get(2).performClick();
        assertEquals(View.VISIBLE, config.binding.feedbackView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent mail = shadowOf(second).getNextStartedActivity();
        // The feedback goes out as an ACTION_SENDTO intent, and the dialog is closed by then.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertFalse(config.isShowing());
    }
}
