/*
 * Base class for tasks that run under a temporary thread name. Subclasses supply execute(), and
 * run() gives the current thread a fixed prefix plus the formatted name for the duration of
 * execute().
 */
package com.easy.stro.clean;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String str, Object... objArr) {
        // Locale.US keeps numbers in the name formatted the same on every device locale. A format
        // that doesn't match its arguments throws here, at construction.
        this.threadName = String.format(java.util.Locale.US, str, objArr);
    }

    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread currentThread = Thread.currentThread();
        StringBuilder builder = StringUtils.newStringBuilder("tt_pangle_thread_");
        builder.append(this.threadName);
        currentThread.setName(builder.toString());
        try {
            execute();
        } finally {
            // The finally restores the previous name even when execute() throws, so a reused
            // thread doesn't keep this name.
            Thread.currentThread().setName(name);
        }
    }
}
