/*
 * When the process behind a binder dies, removes that binder, the one given at construction, from
 * BatteryMonitor.INSTANCE's listeners.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final IBinder listener;

    public BinderDeathRecipient(IBinder iBinder) {
        this.listener = iBinder;
    }

    @Override
    public final void binderDied() {
        IBinder iBinder = this.listener;
        Intrinsics.checkNotNullParameter(iBinder, "$listener");
        BatteryMonitor.INSTANCE.removeListener(iBinder);
    }
}
