/*
 * Broadcast receiver that only logs each intent it receives under a decoded tag. onReceive is
 * final, so subclasses cannot replace that behavior.
 */
package com.easy.stro.clean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class LogBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The message is a decoded prefix followed by the intent's string form.
        MiscUtils.logDebug(TAG, StringDecoder.decode("") + intent);
    }
}
