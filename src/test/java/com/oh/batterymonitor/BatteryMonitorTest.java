package com.oh.batterymonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.BatteryMonitorConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app connects to the battery monitor through its provider at start, registers a listener
 * over binder and is told when the battery state set for the run changes; a full battery starts
 * the full-charge timer, whatever scale it counts in.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    private static Intent battery(int level, int temperatureTenths, int plugged, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperatureTenths)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    private static void waitFor(List<String> events, String expected) throws Exception {
        // The monitor works on its own thread and reports 500 ms late: the clock is moved on.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!events.contains(expected) && System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void registeredListenerHearsTheChangedBatteryState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        app.sendStickyBroadcast(battery(50, 300, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));

        BatteryMonitorConnector.INSTANCE.connect();
        IMonitorManager manager = BatteryMonitorConnector.INSTANCE.getMonitorManager();
        assertNotNull(manager);

        final List<String> events = new ArrayList<>();
        IMonitorListener.Stub listener = new IMonitorListener.Stub() {
            @Override public void onBatteryLevelChanged(int oldLevel, int newLevel) { events.add("level " + newLevel); }
            @Override public void onTemperatureChanged(int oldT, int newT) { events.add("temperature " + newT); }
            @Override public void onRemainingTimeChanged(int minutes) { events.add("minutes " + minutes); }
            @Override public void onChargingChanged(boolean charging, int plugType) { events.add("charging " + charging); }
            @Override public void onChargeStatusChanged(int oldStatus, int newStatus) { events.add("status " + newStatus); }
        };
        manager.addListener(listener);
        // The monitor is one per process and earlier tests' apps started it: this start is the first for this app.
        com.easy.stro.clean.BatteryMonitor.INSTANCE.setStartCount(0);
        manager.start();
        waitFor(events, "level 50");

        // The charger goes in: USB at 81%, 35 degrees.
        app.sendStickyBroadcast(battery(81, 350, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING));
        waitFor(events, "charging true");
        assertEquals(81, manager.getBatteryLevel());
        assertEquals(true, manager.isCharging());
        assertEquals(true, events.contains("level 81"));
        boolean minutes = false;
        boolean temperature = false;
        for (String e : events) {
            minutes |= e.startsWith("minutes ");
            temperature |= e.startsWith("temperature ");
        }
        assertEquals(true, minutes);
        assertEquals(true, temperature);
        assertEquals(true, events.contains("status 1"));
        assertEquals(true, events.contains("charging true"));

        // Full on a battery that counts to 50: the full-charge timer starts at 100%, not at 50%.
        com.easy.stro.clean.BatteryMonitor monitor = com.easy.stro.clean.BatteryMonitor.INSTANCE;
        app.sendStickyBroadcast(battery(50, 350, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_SCALE, 50));
        waitFor(events, "level 100");
        for (int i = 0; i < 100 && monitor.getLatestFullChargeTime() == 0; i++) Thread.sleep(20);
        assertTrue(monitor.getLatestFullChargeTime() != 0);
        app.sendStickyBroadcast(battery(25, 350, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_SCALE, 50));
        events.clear();
        waitFor(events, "level 50");
        for (int i = 0; i < 100 && monitor.getLatestFullChargeTime() != 0; i++) Thread.sleep(20);
        assertEquals(0, monitor.getLatestFullChargeTime());
        manager.stop();
    }
}
