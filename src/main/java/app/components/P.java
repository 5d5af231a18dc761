package app.components;

import android.content.Intent;

/** An intent handed to ComponentLauncher (TaskRunnableWithArg 0). */
public final class P {
    public final Intent intent;

    public P(Intent intent) {
        this.intent = intent;
    }
}
