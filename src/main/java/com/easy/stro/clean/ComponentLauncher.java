package com.easy.stro.clean;

import android.content.Context;
import android.content.Intent;

import app.components.IntentHolder;

/** Starts the activity of a {@link IntentHolder}; TaskRunnableWithArg 0 logs whether it started. */
public final class ComponentLauncher {
    public static boolean launch(Context context, IntentHolder holder) {
        if (holder.intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(holder.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
