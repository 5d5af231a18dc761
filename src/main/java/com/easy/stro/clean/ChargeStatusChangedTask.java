/*
 * Posts the status change to BatteryMonitor's listeners on the main thread, but only while the
 * monitor's current status still equals newStatus, so a stale change is dropped.
 */
package com.easy.stro.clean;

import java.util.HashSet;

public final class ChargeStatusChangedTask implements Runnable {
    public final int oldStatus;
    public final int newStatus;

    @Override
    public final void run() {
        if (newStatus == BatteryMonitor.chargeStatus) {
            HashSet hashSet = new HashSet<>(BatteryMonitor.listeners.values());
            BatteryMonitor.mainHandler.post(new BroadcastTask(hashSet, oldStatus, newStatus, 1));
        }
    }

    /**
     * Note the order: the new status comes first, the old one second.
     */
    public ChargeStatusChangedTask(int newStatus, int oldStatus) {
        this.newStatus = newStatus;
        this.oldStatus = oldStatus;
    }
}
