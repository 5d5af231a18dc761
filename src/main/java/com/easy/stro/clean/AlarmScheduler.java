/*
 * Builds a broadcast intent for the registry's action, limited to this app's package, and
 * registers it with the alarm service as a repeating alarm. Any failure is reported with the
 * registry's tag, and invoke() returns Unit whether or not scheduling worked.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Objects;

/** Registers an inexact repeating alarm that sends the registry's broadcast every nine minutes. */
public final class AlarmScheduler extends Lambda implements Function0 {

    public final Context context;

    @Override
    public final Object invoke() {
        AlarmRegistry state = AlarmRegistry.INSTANCE;
        Context context = this.context;
        Objects.requireNonNull(state);
        try {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            Intrinsics.checkNotNull(systemService, StringDecoder.decode(""));
            AlarmManager alarmManager = (AlarmManager) systemService;
            Intent intent = new Intent(AlarmRegistry.action);
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // Post-increments the shared request code, so each invocation gets a PendingIntent
            // under a new code instead of updating an earlier one; recent Android versions require
            // a mutability flag such as FLAG_IMMUTABLE.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, AlarmRegistry.requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            TimingConfig.INSTANCE.getClass();
            TimingConfig.current.getClass();
            // The same 540000 ms serves as both the first delay and the interval; ELAPSED_REALTIME
            // alarms do not wake the device, and the system may batch inexact ones.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 540000, 540000L, broadcast);
        } catch (Throwable th) {
            CrashReporter.report("", th, AlarmRegistry.tag);
        }
        return Unit.INSTANCE;
    }

    public AlarmScheduler(Context context) {
        super(0);
        this.context = context;
    }
}
