/*
 * Runs one of two deferred steps for the battery screen, chosen by the action code passed at
 * construction. The screen, a list of bitmaps and an AtomicReferenceArray of bubble colors are
 * held in three untyped fields. Action 0 blocks the calling thread for the screen's animation
 * delay; if the palette is not ready by then, it clears the clean callback and posts a follow-up
 * task with code 5 to the UI thread. Action 1 hands the bitmaps and colors to the icon-to-bubble
 * view. Any exception that reaches run() passes through sneakyThrow without being wrapped.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.Format;
import com.oh.app.modules.battery.BatteryActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The fields are typed Object and cast only inside run(), so a wrong argument type shows up as a
 * ClassCastException when the task runs, not when it is built.
 */
public final class BatteryTaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Note the parameter order: target, first, action, second. This differs from the field order.
     */
    public BatteryTaskRunnable(Object target, Object first, int action, Object second) {
        this.action = action;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Checked exceptions such as InterruptedException are rethrown unchecked
        try {
            // Codes other than 0 and 1 match no case, and run() then does nothing.
            switch (this.action) {
                case 0:
                    BatteryActivity batteryActivity = (BatteryActivity) this.target;
                    List bitmaps = (List) this.first;
                    AtomicReferenceArray bubbleColorsList = (AtomicReferenceArray) this.second;
                    int i = BatteryActivity.ZERO;
                    Intrinsics.checkNotNullParameter(batteryActivity, "this$0");
                    Intrinsics.checkNotNullParameter(bitmaps, "$bitmaps");
                    Intrinsics.checkNotNullParameter(bubbleColorsList, "$bubbleColorsList");
                    // An interrupt makes Thread.sleep throw InterruptedException. That exception
                    // is rethrown unchanged by the catch below, and the follow-up task is never
                    // posted.
                    Thread.sleep(batteryActivity.animationDelay);
                    // When the palette is already ready, the task returns without posting
                    // anything.
                    if (!batteryActivity.paletteReady) {
                        batteryActivity.cleanCallback = null;
                        batteryActivity.runOnUiThread(new UiFollowUpTask(batteryActivity, bitmaps, 5, bubbleColorsList));
                        return;
                    }
                    return;
                case 1:
                    BatteryActivity batteryActivity2 = (BatteryActivity) this.target;
                    List bitmaps2 = (List) this.first;
                    AtomicReferenceArray bubbleColorsList2 = (AtomicReferenceArray) this.second;
                    Intrinsics.checkNotNullParameter(batteryActivity2, "this$0");
                    Intrinsics.checkNotNullParameter(bitmaps2, "$bitmaps");
                    Intrinsics.checkNotNullParameter(bubbleColorsList2, "$bubbleColorsList");
                    ActivityBatteryBinding batteryBinding = batteryActivity2.binding;
                    if (batteryBinding != null) {
                        batteryBinding.iconToBubbleView.setGroups(bitmaps2, bubbleColorsList2);
                        return;
                    } else {
                        // throwUninitializedProperty always throws, so the throw null after it is
                        // never reached; it only ends the branch for the compiler.
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, so the original throwable object
     * is thrown as it is. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
