package com.oh.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.AdManager;
import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.ConsentState;
import com.easy.stro.clean.DebugUtils;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.modules.apkmanager.ApkManagerActivity;
import com.oh.app.modules.battery.BatteryActivity;
import com.oh.app.modules.junkclean.JunkCleanScanActivity;
import com.oh.app.modules.phoneboost.PhoneBoostActivity;
import com.oh.app.modules.phonecooler.PhoneCoolerActivity;
import com.oh.app.modules.settings.SettingActivity;
import com.oh.app.modules.storageclean.StorageCleanActivity;
import com.oh.app.modules.wifimanager.WifiManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home: it preloads the done page's interstitial, each of the six module cards opens its screen,
 * the settings button opens the settings, the junk button the junk scan, the widget pin is offered
 * once after consent, and
 * EXTRA_KEY_TO_BOOST (the guide boost's button) opens phone boost straight away.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
    }

    /** The home page leaves its ad manager and the once-per-process flag behind: the next test starts afresh. */
    @After
    public void forgetHome() {
        AdManager.Companion.setInstance(null);
        DebugUtils.mainPageViewed = false;
        MmkvStore.StoreFactory.setInitialized(false);
    }

    private static String next(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void cardsAndSettingsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("EXTRA_KEY_IS_FROM_ENTER", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).getNextStartedActivity(); // the storage-permission request
        // Home asked for the done page's interstitial; the no-fill answer let the request go.
        AdManager manager = AdManager.Companion.getInstance();
        assertSame(main, manager.getActivity());
        assertNull(manager.getPlacementAd());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(6, list.getChildCount());

        Class<?>[] screens = {PhoneBoostActivity.class, PhoneCoolerActivity.class, BatteryActivity.class,
                ApkManagerActivity.class, StorageCleanActivity.class, WifiManagerActivity.class};
        for (int i = 0; i < screens.length; i++) {
            list.getChildAt(i).performClick();
            assertEquals("card " + i, screens[i].getName(), next(main));
        }

        main.findViewById(R.id.setting_image_view).performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        main.findViewById(R.id.main_scan_view).performClick();
        assertEquals(JunkCleanScanActivity.class.getName(), next(main));
    }

    @Test
    public void widgetPinIsOfferedOnceAfterConsent() {
        ConsentState.INSTANCE.setKey("granted");
        ConsentState.INSTANCE.setFlagCache(false);
        try {
            for (int i = 0; i < 2; i++) {
                Robolectric.buildActivity(MainActivity.class).setup();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(1, MmkvStore.createMultiProcess("opt_app_widget").getInt("REQUEST_PIN_TIMES", 0));
            }
        } finally {
            ConsentState.INSTANCE.setKey(null);
            ConsentState.INSTANCE.setFlagCache(null);
        }
    }

    @Test
    public void toBoostExtraOpensPhoneBoost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("EXTRA_KEY_TO_BOOST", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The storage-permission request is started too (it names no component): look among all.
        boolean boost = false;
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            boost |= started.getComponent() != null
                    && PhoneBoostActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(boost);
    }
}
