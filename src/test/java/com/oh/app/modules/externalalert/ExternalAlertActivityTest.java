/*
 * Opens the app-junk external alert by its id extra and checks its title, the static state field,
 * and the show count kept by ExternalAlertConfig.AppJunkExternalAlert. The count is read before
 * the activity is built, so every count check is relative to that baseline. That keeps the checks
 * valid whatever an earlier run left in the store.
 */
package com.oh.app.modules.externalalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.ExternalAlertConfig;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An external alert shows its text and counts one show for today; its close button lowers the count. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAlertActivityTest {
    @Test
    public void alertShowsAndCloseLowersTodaysCount() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.appContext = app;
        BaseApplication.appContext = app;
        ExternalAlertConfig.AppJunkExternalAlert record = new ExternalAlertConfig.AppJunkExternalAlert();
        // This is the baseline: showing the alert adds one, and closing it brings the count back.
        int before = record.getCount();

        Intent intent = new Intent(app, ExternalAlertActivity.class)
                .putExtra(ExternalAlertActivity.EXTRA_ALERT_ID, "External_Alert_App_Junk");
        ExternalAlertActivity activity = Robolectric.buildActivity(ExternalAlertActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("Tap to run JunkClean now", title.getText().toString());
        // state is a static field of the activity, so it is read on the class rather than the
        // instance.
        assertEquals(1, ExternalAlertActivity.state);
        assertEquals(before + 1, record.getCount());

        // Closing finishes the screen and takes the count back to the baseline, so the earlier
        // show is undone.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(before, record.getCount());
    }
}
