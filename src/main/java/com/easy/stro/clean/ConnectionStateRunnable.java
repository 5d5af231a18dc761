package com.easy.stro.clean;

import java.util.HashSet;

public final class ConnectionStateRunnable implements Runnable {
    public final int code;
    public final int state;

    @Override
    public final void run() {
        int i = this.state;
        int i2 = this.code;
        // Broadcasts only if the state still matches the charge status, and it sends a snapshot of
        // the listeners.
        if (i == BatteryMonitor.chargeStatus) {
            HashSet hashSet = new HashSet<>(BatteryMonitor.listeners.values());
            BatteryMonitor.mainHandler.post(new BroadcastTask(hashSet, i2, i, 1));
        }
    }

    public ConnectionStateRunnable(int i, int i2) {
        this.state = i;
        this.code = i2;
    }
}
