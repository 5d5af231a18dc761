package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.Format;
import com.oh.app.modules.battery.BatteryActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The field types depend on action. Actions 0 and 1 expect BatteryActivity, List and
 * AtomicReferenceArray; any other action expects EventDispatcher, Format and DecoderEvaluation.
 * Any other combination fails with a ClassCastException.
 */
public final class BatteryTaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object first;
    public final Object second;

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
            switch (this.action) {
                case 0:
                    BatteryActivity batteryActivity = (BatteryActivity) this.target;
                    List list = (List) this.first;
                    AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.second;
                    int i = BatteryActivity.ZERO;
                    Intrinsics.checkNotNullParameter(batteryActivity, "this$0");
                    Intrinsics.checkNotNullParameter(list, "$bitmaps");
                    Intrinsics.checkNotNullParameter(atomicReferenceArray, "$bubbleColorsList");
                    // Blocks whichever thread calls run for animationDelay milliseconds. The UI
                    // work afterwards is handed to runOnUiThread.
                    Thread.sleep(batteryActivity.animationDelay);
                    // Only when paletteReady is false is cleanCallback cleared and the follow-up
                    // posted; otherwise the sleep ends with no effect.
                    if (!batteryActivity.paletteReady) {
                        batteryActivity.cleanCallback = null;
                        batteryActivity.runOnUiThread(new DispatchUpstreamDiscardedTask(batteryActivity, list, 5, atomicReferenceArray));
                        return;
                    }
                    return;
                case 1:
                    BatteryActivity batteryActivity2 = (BatteryActivity) this.target;
                    List list2 = (List) this.first;
                    AtomicReferenceArray atomicReferenceArray2 = (AtomicReferenceArray) this.second;
                    Intrinsics.checkNotNullParameter(batteryActivity2, "this$0");
                    Intrinsics.checkNotNullParameter(list2, "$bitmaps");
                    Intrinsics.checkNotNullParameter(atomicReferenceArray2, "$bubbleColorsList");
                    ActivityBatteryBinding mainBinding = batteryActivity2.binding;
                    if (mainBinding != null) {
                        mainBinding.iconToBubbleView.setGroups(list2, atomicReferenceArray2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown without wrapping. This method
     * never returns; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
