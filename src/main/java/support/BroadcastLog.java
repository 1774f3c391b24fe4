package support;

import android.util.Log;

/**
 * The broadcast service's logging and its switches: {@link #debugBuild} and {@link #mockEnabled}
 * together make the service use MockEngine instead of the RTC engine; {@link #verbose} turns on the
 * debug listeners of the event stream.
 */
public final class BroadcastLog {
    public static boolean debugBuild = false;
    public static boolean mockEnabled = false;
    public static boolean verbose = false;

    private BroadcastLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
