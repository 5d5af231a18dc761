/*
 * Gives the shadow WifiManager held by DeviceUtils a connection with a name, signal strength and
 * link speed. It then starts WifiManagerActivity and runs the main looper past the activity's
 * delayed work. Finally it lays out the window and gathers the text of every TextView under the
 * recycler view, checking that the network name and "433Mbps" appear.
 */
package com.oh.app.modules.wifimanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Waits in pending/ with WifiManagerActivity (until the dispatchers compile): with the Wi-Fi state
 * set, the manager's cards show the network's name and link speed after the radar scan.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiManagerActivityTest {
    @Test
    public void showsTheNetworksDetailsAfterTheScan() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = context;
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID("HomeNet");
        shadowInfo.setRssi(-40);
        shadowInfo.setLinkSpeed(433);
        ((ShadowWifiManager) Shadow.extract(DeviceUtils.wifiManager)).setConnectionInfo(info);

        // The connection info is already set at this point, so whatever the activity reads during
        // setup sees "HomeNet" at 433.
        WifiManagerActivity activity = Robolectric.buildActivity(WifiManagerActivity.class,
                new Intent(context, WifiManagerActivity.class)).setup().get();
        // The radar turn (1.3 s), 300 ms, then the cards are built.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(3).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        // A false flag shows the delayed work queued during setup has run within the 3 s the
        // looper was moved on.
        assertFalse(activity.loading);

        View root = activity.getWindow().getDecorView();
        // A RecyclerView creates no item views until it is measured and laid out; the exact 1080
        // by 8000 size leaves height for all the cards.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.recyclerView, texts);
        // The whole list is the failure message, so a failed run shows which texts were found.
        assertTrue(texts.toString(), texts.contains("HomeNet"));
        assertTrue(texts.toString(), texts.contains("433Mbps"));
    }

    /**
     * Walks the tree depth-first, adding a TextView's text before visiting children in child-index
     * order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
