/*
 * Holds up to three untyped objects and, when run, casts and uses them according to a numeric type
 * code. Type 0 passes a callback, a cache event and a cache error to a static call. Type 2 runs a
 * one-time init action and detaches a content observer. Type 9 puts an app item's icon into its
 * view holder. Any other type reads a stored boolean and passes it to a callback. Every branch
 * casts without checking, so callers must put objects of the matching classes in the matching
 * slots.
 */
package com.easy.stro.clean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.tencent.mmkv.MMKV;

/**
 * Runs one of several deferred actions; {@link #type} selects which one and how the
 * three stored objects are interpreted.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Read only by run(); codes 0, 2 and 9 have their own branches, and every other value takes
     * the default branch.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(Object firstArg, Object secondArg, int actionType, Object thirdArg) {
        type = actionType;
        first = firstArg;
        second = secondArg;
        third = thirdArg;
    }

    /**
     * Leaves third null, which suits type 9, whose branch reads only first and second; type 2 and
     * the default branch null-check third and would throw.
     */
    public ActionRunnable(int type, Object first, Object second) {
        this(first, second, type, null);
    }

    @Override
    public final void run() {
        boolean isNature = true;
        switch (type) {
            case 0:
                com.chartboost.sdk.impl.e5.a((AdCallback) first, (CacheEvent) second, (CacheError) third);
                return;
            case 2:
                ObserverHost host = (ObserverHost) first;
                Function0 initAction = (Function0) second;
                ContentObserver contentObserver = (ObserverHost.Observer) third;
                int flags = ObserverHost.Observer.flags;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(initAction, "$initAction");
                Intrinsics.checkNotNullParameter(contentObserver, "this$1");
                // The host's flag keeps initAction from running twice, even if this runnable is
                // posted again.
                if (!host.initialized) {
                    host.initialized = true;
                    initAction.invoke();
                }
                // Unregistering goes through the shared application context; a null context or any
                // error there is swallowed, so run() still returns normally.
                try {
                    Context context = MmkvStore.appContext;
                    Intrinsics.checkNotNull(context);
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.unregisterContentObserver(contentObserver);
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 9:
                ((SpecialAppItem.ViewHolder) second).iconView.setImageDrawable(((SpecialAppItem) first).icon);
                return;
            default:
                MmkvStore helper = (MmkvStore) first;
                BooleanCallback callback = (BooleanCallback) second;
                SettingsObserver observer = (SettingsObserver) third;
                int observerFlags = SettingsObserver.flags;
                Intrinsics.checkNotNullParameter(helper, "$helper");
                Intrinsics.checkNotNullParameter(callback, "$initAction");
                Intrinsics.checkNotNullParameter(observer, "this$0");
                try {
                    MMKV mmkv = helper.mmkv;
                    if (mmkv != null) {
                        // Defaults to true when the key is missing; a null store or a failed read
                        // also leaves it true.
                        isNature = mmkv.getBoolean("MMKV_KEY_IS_NATURE", true);
                    }
                } catch (Throwable unused2) {
                }
                callback.invoke(isNature);
                // The observer is detached only when the stored value is false; with true it stays
                // registered.
                if (!isNature) {
                    try {
                        Context context2 = MmkvStore.appContext;
                        Intrinsics.checkNotNull(context2);
                        ContentResolver contentResolver2 = context2.getContentResolver();
                        if (contentResolver2 != null) {
                            contentResolver2.unregisterContentObserver(observer);
                        }
                        return;
                    } catch (Throwable unused3) {
                        return;
                    }
                }
        }
    }
}
