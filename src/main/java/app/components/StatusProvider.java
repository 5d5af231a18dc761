package app.components;

/** The log tag of the status broadcast that TaskRunnable 2 sends. */
public final class StatusProvider {
    public static final String LOG_TAG = "StatusProvider";
}
