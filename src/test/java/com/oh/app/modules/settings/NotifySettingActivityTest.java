/*
 * Builds the notification settings screen, reads its CPU-cooler switch, clicks it off and destroys
 * the screen. The static state field is 1 while the screen is alive and 0 once it is destroyed, as
 * the two asserts around the controller show.
 */
package com.oh.app.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The CPU-cooler reminder switch starts on and switching it off is stored for every process. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void switchingCpuCoolerOffIsStored() {
        MmkvStore.appContext = RuntimeEnvironment.getApplication();
        ActivityController<NotifySettingActivity> controller = Robolectric.buildActivity(NotifySettingActivity.class).setup();
        assertEquals(1, NotifySettingActivity.state);
        SwitchCompat cpuSwitch = controller.get().findViewById(R.id.cpu_cooler_switch);
        assertTrue(cpuSwitch.isChecked());

        cpuSwitch.performClick();
        // The read falls back to true, so false can only come from a value the click stored.
        assertFalse(MmkvStore.createMultiProcess("MMKV_FILE_NOTIFICATION_SETTING").getBoolean("MMKV_KEY_NOTIFICATION_CPU_COOLER_SWITCH", true));
        // Destroying through the controller runs the activity's teardown, which the state check
        // after it relies on.
        controller.destroy();
        assertEquals(0, NotifySettingActivity.state);
    }
}
