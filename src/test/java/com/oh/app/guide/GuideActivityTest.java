package com.oh.app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.main.MainActivity;
import com.oh.app.modules.aboutwe.PrivacyPolicyActivity;
import com.oh.app.modules.aboutwe.TermsOfServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Onboarding: the guide's privacy and terms links open their screens, its agree button clears
 * IS_FIRST_ENTER and opens the guide boost, whose buttons go on to the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    private static String next(ShadowActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = activity.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void linksOpenTermsAndAgreeLeadsThroughBoostToHome() {
        MmkvStore.appContext = RuntimeEnvironment.getApplication();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(guide);

        guide.findViewById(R.id.privacy_policy_label).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(shadow));
        guide.findViewById(R.id.terms_of_service_label).performClick();
        assertEquals(TermsOfServiceActivity.class.getName(), next(shadow));
        Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        Robolectric.buildActivity(TermsOfServiceActivity.class).setup();

        guide.findViewById(R.id.agree_button).performClick();
        assertEquals(GuideBoostActivity.class.getName(), next(shadow));
        assertFalse(MmkvStore.create("oh_app_enter").getBoolean("IS_FIRST_ENTER", true));

        GuideBoostActivity boost = Robolectric.buildActivity(GuideBoostActivity.class).setup().get();
        boost.binding.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), next(shadowOf(boost)));

        GuideBoostActivity boost2 = Robolectric.buildActivity(GuideBoostActivity.class).setup().get();
        boost2.binding.boostButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(boost2).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, home.getBooleanExtra("EXTRA_KEY_TO_BOOST", false));
    }
}
