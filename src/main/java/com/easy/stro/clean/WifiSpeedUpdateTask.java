/*
 * Runnable that pushes one measured download speed into the speed test activity's UI: the stored
 * speed, both label sets and the arc angle.
 */
package com.easy.stro.clean;

import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity;

public final class WifiSpeedUpdateTask implements Runnable {
    public final int kind;
    public final WifiManagerSpeedTestActivity activity;
    public final long speed;

    public WifiSpeedUpdateTask(WifiManagerSpeedTestActivity activity, long speed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public final void run() {
        // Only kind 0 does anything; every other kind returns at once.
        switch (this.kind) {
            case 0:
                // Skipped once the activity is finishing, so an update that runs late does not
                // touch a closing screen.
                if (!activity.isFinishing()) {
                    activity.setDownloadSpeed(speed);
                    activity.dashSpeedLabels.setSpeed(speed, false);
                    activity.downloadSpeedLabels.setSpeed(speed, false);
                    // The arc is animated to the angle that speedToAngle derives from the same
                    // speed.
                    activity.binding.arcView.animateAngle(WifiManagerSpeedTestActivity.speedToAngle(activity, speed), true);
                }
                return;
            default:
                return;
        }
    }
}
