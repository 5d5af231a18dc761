package com.oh.app.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.guide.GuideActivity;
import com.oh.app.guide.GuideBoostActivity;
import com.oh.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First run: launcher → guide, whose agree button clears IS_FIRST_ENTER; later runs: launcher → home. */
@RunWith(RobolectricTestRunner.class)
public class EnterActivityTest {
    @Test
    public void firstRunGoesToGuideAndLaterRunsHome() {
        MmkvStore.appContext = RuntimeEnvironment.getApplication();

        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        Intent next = shadowOf(enter).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(enter.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.agree_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(MmkvStore.create("oh_app_enter").getBoolean("IS_FIRST_ENTER", true));
        assertEquals(GuideBoostActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        EnterActivity again = Robolectric.buildActivity(EnterActivity.class).setup().get();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("EXTRA_KEY_IS_FROM_ENTER", false));
    }
}
