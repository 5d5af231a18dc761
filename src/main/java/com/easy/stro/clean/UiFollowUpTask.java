package com.easy.stro.clean;

import com.oh.app.modules.battery.BatteryActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** A follow-up posted to the UI thread; the action selects the target. */
public final class UiFollowUpTask implements Runnable {
    public final Object target;
    public final Object first;
    public final int action;
    public final Object second;

    public UiFollowUpTask(Object target, Object first, int action, Object second) {
        this.target = target;
        this.first = first;
        this.action = action;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (this.action) {
            case 5: {
                // Battery saver: the palette did not finish in time, the bubbles show with the
                // colours gathered so far.
                BatteryActivity activity = (BatteryActivity) this.target;
                activity.binding.iconToBubbleView.setGroups((List) this.first, (AtomicReferenceArray) this.second);
                return;
            }
        }
    }
}
