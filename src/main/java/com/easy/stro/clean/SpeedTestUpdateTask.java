/*
 * Applies one speed-test result to the Wi-Fi speed test screen; the action code decides how the
 * long value is read. Action 0 treats it as a speed and pushes it to both label groups and to the
 * arc view's angle. Any other code treats it as a stability figure. It shows the figure in text
 * with the number colored, and starts a timer that feeds the stability graph. Both branches do
 * nothing once the activity is finishing. They throw if a view they need was never set.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.widget.TextView;

import com.oh.app.R;
import com.oh.app.modules.wifimanager.StabilityHeight;
import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity;
import com.oh.app.modules.wifimanager.view.NetworkStabilityView;

import java.util.Timer;

public final class SpeedTestUpdateTask implements Runnable {
    public final WifiManagerSpeedTestActivity activity;
    public final long value;
    public final int action;

    public SpeedTestUpdateTask(WifiManagerSpeedTestActivity activity, long value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                WifiManagerSpeedTestActivity wifiManagerSpeedTestActivity = this.activity;
                long speed = this.value;
                Intrinsics.checkNotNullParameter(wifiManagerSpeedTestActivity, "this$0");
                // Checked first, so a finishing screen gets no updates.
                if (!wifiManagerSpeedTestActivity.isFinishing()) {
                    StatTextGroup dashSpeedLabels = wifiManagerSpeedTestActivity.dashSpeedLabels;
                    if (dashSpeedLabels == null) {
                        // throwUninitializedProperty throws UninitializedPropertyAccessException,
                        // so the throw null after it is never reached; the same pattern repeats
                        // below.
                        Intrinsics.throwUninitializedProperty("dashTextGroup");
                        throw null;
                    }
                    dashSpeedLabels.setSpeed(speed, false);
                    StatTextGroup uploadSpeedLabels = wifiManagerSpeedTestActivity.uploadSpeedLabels;
                    if (uploadSpeedLabels == null) {
                        Intrinsics.throwUninitializedProperty("uploadTextGroup");
                        throw null;
                    }
                    uploadSpeedLabels.setSpeed(speed, false);
                    SpeedTestBinding speedTestBinding = wifiManagerSpeedTestActivity.binding;
                    if (speedTestBinding != null) {
                        speedTestBinding.arcView.animateAngle(WifiManagerSpeedTestActivity.speedToAngle(wifiManagerSpeedTestActivity, speed), false);
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                return;
            default:
                WifiManagerSpeedTestActivity wifiManagerSpeedTestActivity2 = this.activity;
                long stability = this.value;
                Intrinsics.checkNotNullParameter(wifiManagerSpeedTestActivity2, "this$0");
                if (!wifiManagerSpeedTestActivity2.isFinishing()) {
                    SpeedTestBinding speedTestBinding2 = wifiManagerSpeedTestActivity2.binding;
                    if (speedTestBinding2 != null) {
                        TextView textView = speedTestBinding2.stabilityText;
                        // Example: stability 87 formats the resource string with 87. The code then
                        // finds the first "87" in the result and colors the span from index to
                        // index + 2.
                        SpannableString spannableString = new SpannableString(wifiManagerSpeedTestActivity2.getResources().getString(R.string.wifi_manager_speed_test_stability_text, Long.valueOf(stability)));
                        String valueString = String.valueOf(stability);
                        int index = StringUtils.indexOf(spannableString, valueString, 0, false, 6);
                        int length = valueString.length() + index;
                        // If the number's text is not found, index is -1 and the text is shown
                        // uncolored.
                        if (index != -1) {
                            ResourceUtils.setColorSpan(spannableString, R.color.degree_text_selected, index, length);
                        }
                        textView.setText(spannableString);
                        SpeedTestBinding speedTestBinding3 = wifiManagerSpeedTestActivity2.binding;
                        if (speedTestBinding3 != null) {
                            NetworkStabilityView networkStabilityView = speedTestBinding3.stabilityView;
                            StabilityHeight stabilityHeight = new StabilityHeight(wifiManagerSpeedTestActivity2, stability);
                            // A negative stability still updates the text above but starts no
                            // graph.
                            if (stability < 0) {
                                return;
                            }
                            // Restart the graph from its left edge at mid-height
                            networkStabilityView.lastX = 0.0f;
                            float centerY = networkStabilityView.lastY = networkStabilityView.viewHeight / 2.0f;
                            networkStabilityView.currentX = 0.0f;
                            networkStabilityView.currentY = centerY;
                            // Each run makes a new Timer whose background thread runs the task
                            // after 100 ms and then every 1000 ms. The timer itself is passed to
                            // the task.
                            Timer timer = new Timer();
                            timer.schedule(new StabilityTimerTask(networkStabilityView, timer, stabilityHeight), 100L, 1000L);
                            return;
                        }
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                return;
        }
    }
}
