package app.components;

import android.content.Intent;

/** An intent handed to ComponentLauncher (TaskRunnableWithArg 0). */
public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
