package com.easy.stro.clean;

/** The log tag of ComponentLauncher's reports (TaskRunnableWithArg 0). */
public final class LogTag {
    public static final String TAG = "ComponentLauncher";
}
