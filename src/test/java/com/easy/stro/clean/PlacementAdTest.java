/*
 * Loads the same placement through PlacementAd under two AdConfig states and records which
 * callback fires. One state has a single vendor entry, which fails with a no-fill message; the
 * other has no config at all. load idles the main looper so the callback has run before the
 * assertions.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A placement load goes through PlacementLoader and the MAX adapter to the SDK stand-in, which never fills. */
@RunWith(RobolectricTestRunner.class)
public class PlacementAdTest {
    private static final String PLACEMENT = "InterstitialDonePage-Nature";

    /**
     * Both fields are set by the load callback. JUnit builds a new test instance per test, so each
     * test starts with both null.
     */
    private StatusResult failure;
    private ArrayList<?> loaded;

    private void load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PlacementAd(PLACEMENT).load(activity, new PlacementAd.LoadCallback() {
            @Override
            public void onLoaded(PlacementAd placement, ArrayList<?> ads) {
                loaded = ads;
            }

            @Override
            public void onFailed(PlacementAd placement, StatusResult err) {
                failure = err;
            }
        });
        // Callbacks posted to the main thread run here, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void maxInterstitialPlacementReportsNoFill() {
        // The config nests data → placements → name → vendors, where vendors is a list holding one
        // vendor map with a type and a unit id.
        Map<String, Object> vendor = new HashMap<>();
        vendor.put("vendor", "max");
        vendor.put("ad_type", "interstitial");
        vendor.put("unit_id", "test-unit");
        Map<String, Object> placement = new HashMap<>();
        placement.put("vendors", Collections.singletonList(vendor));
        Map<String, Object> data = new HashMap<>();
        data.put("placements", Collections.singletonMap(PLACEMENT, placement));
        AdConfig.INSTANCE.applyConfig(Collections.singletonMap("data", data), false);

        load();

        assertNull(loaded);
        assertNotNull(failure);
        assertEquals(12008, failure.getCode());
        assertTrue(failure.getMessage(), failure.getMessage().contains("No Fill"));
    }

    @Test
    public void withoutConfigNoPlacementIsActive() {
        // AdConfig is a singleton that keeps the other test's config, so it is cleared here.
        AdConfig.INSTANCE.setConfig(null);

        load();

        assertNull(loaded);
        assertNotNull(failure);
        assertEquals(100001, failure.getCode());
    }
}
