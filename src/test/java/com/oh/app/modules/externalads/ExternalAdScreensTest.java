/*
 * Builds two ad screens with Robolectric, where no ad loads, and checks that each one finishes
 * during setup. EnterOpActivity is given its placement through the
 * BaseEnterActivity.EXTRA_PLACEMENT extra. ExInters01Activity is started with no intent at all,
 * and it still finishes at once.
 */
package com.oh.app.modules.externalads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.easy.stro.clean.BaseEnterActivity;
import com.oh.app.modules.externalads.core.EnterOpActivity;
import com.oh.app.modules.externalads.plat.ExInters01Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The out-of-app ad screens close at once when no ad fills, so the flow behind them goes on. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAdScreensTest {
    @Test
    public void screensCloseWhenNoAdFills() {
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), EnterOpActivity.class)
                .putExtra(BaseEnterActivity.EXTRA_PLACEMENT, "ExternalInterstitial");
        Activity enterOp = Robolectric.buildActivity(EnterOpActivity.class, enter).setup().get();
        assertTrue(enterOp.isFinishing());

        Activity inters = Robolectric.buildActivity(ExInters01Activity.class).setup().get();
        assertTrue(inters.isFinishing());
    }
}
