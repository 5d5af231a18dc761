/*
 * Drives the clipboard manager screen through Robolectric on the test application. Each test opens
 * the activity, taps the action button to turn the manager on, then forces a layout pass so rows
 * can be read by child position. Deletion always goes through tickAndDelete, which reuses that
 * same action button. After each delete the test checks the history that ClipboardUtils.loadInfo
 * returns and whether the activity is finishing. Before and after each test, static state is
 * reset: the app contexts are set, and the store factory's initialized flag is cleared.
 */
package com.oh.app.modules.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.ClipboardUtils;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.modules.clipboard.data.ClipboardItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The clipboard manager, once turned on, lists the copied clip and an older stored one with their
 * "time ago" labels; deleting a ticked clip removes it from the stored history, and deleting the
 * last one closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerActivityTest {

    @Before
    public void appContext() {
        // Both static context fields are pointed at this run's application before the test body
        // opens any screen or store.
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
        MmkvStore.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void freshStore() {
        // Clears the factory's initialized flag so it is not left set for the next test.
        MmkvStore.StoreFactory.setInitialized(false);
    }

    private static void layOut(RecyclerView list) {
        // Pending main-looper work runs first, so adapter changes posted by clicks reach the list
        // before the layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at a fixed 1080 by 1920 makes the child views match the
        // adapter's current items before getChildAt is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Ticks the row's own checkbox, taps Delete and lets the rows slide out. */
    private static void tickAndDelete(RecyclerView list, int row, TextView action) {
        // The row index is a child position, so the caller lays the list out first. Child 0 is not
        // one of the clips in these tests, which is why clips are read from 1 onward.
        list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        action.performClick();
        // Two seconds of looper time let the slide-out and the removal that follows it finish
        // before history or finishing state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(View row, int id) {
        // A missing id or a view that is not a TextView throws here instead of failing an
        // assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void clipsShowWithTimesAndDeleteRemovesThem() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // The stored note is two hours and five seconds old (7,200,000 ms plus 5,000 ms), so its
        // label is expected to read 2 hours ago.
        ClipboardUtils.INSTANCE.addItem(new ClipboardItemInfo("old note", now - 2 * 60 * 60 * 1000L - 5000L));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Set before the screen opens, this clip is the one expected in the first clip row.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "copied text"));

        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class,
                new Intent(context, ClipboardManagerActivity.class)).setup().get();
        TextView action = activity.findViewById(R.id.action_button);
        // Before it is turned on, the button reads Agree. Clicking it enables the manager, and
        // later clicks on the same button delete the ticked rows.
        assertEquals("Agree", action.getText().toString());
        action.performClick();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layOut(list);
        // Three children: the non-clip row at 0, then the copied clip, then the older stored note.
        assertEquals(3, list.getChildCount());
        assertEquals("copied text", text(list.getChildAt(1), R.id.content_label));
        // The just-copied clip has an empty time label, while the older note shows its age.
        assertEquals("", text(list.getChildAt(1), R.id.time_label));
        assertEquals("old note", text(list.getChildAt(2), R.id.content_label));
        assertEquals("2 hours ago", text(list.getChildAt(2), R.id.time_label));

        // Deleting the note leaves one stored item, the copied text, so the screen stays open.
        tickAndDelete(list, 2, action);
        List<ClipboardItemInfo> stored = ClipboardUtils.INSTANCE.loadInfo().getItems();
        assertEquals(1, stored.size());
        assertEquals("copied text", stored.get(0).getContent());
        assertFalse(activity.isFinishing());

        // The removal changed the children, so the list is laid out again before the next row is
        // ticked.
        layOut(list);
        tickAndDelete(list, 1, action);
        assertTrue(ClipboardUtils.INSTANCE.loadInfo().getItems().isEmpty());
        // Removing the last stored clip finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Two clips copied while the screen is open are ticked and deleted one at a time: rows and history lose each. */
    @Test
    public void clipsCopiedWhileOpenAreDeletedOneAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class,
                new Intent(context, ClipboardManagerActivity.class)).setup().get();
        TextView action = activity.findViewById(R.id.action_button);
        // The manager is turned on before anything is copied, so both clips arrive while the
        // screen is open.
        action.performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "first note"));
        layOut(list);
        // A minute of looper time passes between the two copies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "second note"));
        layOut(list);
        // Again three children: the first note sits at child 2, below the newer copy.
        assertEquals(3, list.getChildCount());
        assertEquals("first note", text(list.getChildAt(2), R.id.content_label));

        tickAndDelete(list, 2, action);
        List<ClipboardItemInfo> stored = ClipboardUtils.INSTANCE.loadInfo().getItems();
        assertEquals(1, stored.size());
        assertEquals("second note", stored.get(0).getContent());
        layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("second note", text(list.getChildAt(1), R.id.content_label));
        // The surviving row moved up with zero translationX, so the slide-out of the deleted row
        // left no offset on it.
        assertEquals(0f, list.getChildAt(1).getTranslationX(), 0f);

        tickAndDelete(list, 1, action);
        assertTrue(ClipboardUtils.INSTANCE.loadInfo().getItems().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
