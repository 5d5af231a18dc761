/*
 * Runs one binder registration step chosen by kind: kind 0 adds a battery monitor listener, kind 1
 * tears down a junk scan, and any other kind registers a file scan listener and starts a storage
 * scan on a new thread. All three work on shared static maps keyed by the caller's IBinder, so
 * registering and unregistering with the same binder reach the same entries.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.os.IBinder;
import android.os.IInterface;

import com.oh.batterymonitor.IMonitorListener;
import com.oh.clean.IFileScanListener;
import com.oh.clean.NativeUtils;

import java.util.HashMap;

public final class BinderRegistrationTask implements Runnable {
    public final int kind;
    public final IBinder binder;
    public BinderRegistrationTask(IBinder binder, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                IBinder listener = this.binder;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                HashMap<IBinder, IMonitorListener> listeners = BatteryMonitor.listeners;
                // queryLocalInterface returns the stub itself when the listener lives in this
                // process; otherwise Stub.asInterface builds a proxy, so calls cross the binder.
                IInterface ii = listener.queryLocalInterface("com.oh.batterymonitor.IMonitorListener");
                listeners.put(listener, ii != null && ii instanceof IMonitorListener ? (IMonitorListener) ii : IMonitorListener.Stub.asInterface(listener));
                return;
            }
            case 1: {
                IBinder binder = this.binder;
                HashMap<IBinder, JunkTask> tasks = Registry.junkTasks;
                JunkTask task = tasks.get(binder);
                if (task != null) {
                    long nativeHandle = task.nativeHandle;
                    // A handle of -1 is treated as no live native scan; resetting it after
                    // cancelling keeps a second teardown from cancelling the same handle again.
                    if (nativeHandle != -1L) {
                        NativeUtils.instance.cancelScanJunkFile(nativeHandle);
                        task.nativeHandle = -1L;
                    }
                }
                // Removal comes after cancelling, because once the map entry is gone the task and
                // its handle can no longer be looked up.
                Registry.junkListeners.remove(binder);
                tasks.remove(binder);
                return;
            }
            default: {
                IBinder binder = this.binder;
                HashMap<IBinder, IFileScanListener> callbacks = Registry.fileScanListeners;
                IFileScanListener callback;
                // Unlike kind 0, a null binder is accepted here and stores a null callback under
                // the null key.
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface ii = binder.queryLocalInterface("com.oh.clean.IFileScanListener");
                    callback = ii != null && ii instanceof IFileScanListener ? (IFileScanListener) ii : IFileScanListener.Stub.asInterface(binder);
                }
                callbacks.put(binder, callback);
                StorageScanTask scanTask = new StorageScanTask(new FileTypeCallbackStub(binder));
                Registry.fileScanTasks.put(binder, scanTask);
                new Thread(new TaskRunnable(scanTask, 21)).start();
                return;
            }
        }
    }
}
