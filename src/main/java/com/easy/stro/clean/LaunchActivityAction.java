/*
 * Zero-argument Kotlin function that, each time it is invoked, starts ConfigActivity from the
 * stored context through CacheCleaner.launch, passing the launch mode CacheCleaner holds at that
 * moment.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

import core.open.app.activity.ConfigActivity;

public final class LaunchActivityAction extends Lambda implements Function0 {
    public final Context context;
    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.context, ConfigActivity.class);
        Context context = this.context;
        // Read on each invoke, so a change to CacheCleaner.launchMode affects later launches.
        LaunchMode launchMode = CacheCleaner.launchMode;

        CacheCleaner.launch(context, launchMode, intent, false);
        // Returns Unit.INSTANCE because the action's result carries no value.
        return Unit.INSTANCE;
    }

    public LaunchActivityAction(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;

    }
}
