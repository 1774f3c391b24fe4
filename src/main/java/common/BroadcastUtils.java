package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The broadcast library's helpers: its logging (under the caller's tag, or "Broadcast"), the
 * engine-log switches VideoStreamer reads, the front-camera check and saved camera index, and
 * taking a render view down.
 */
public final class BroadcastUtils {
    private static final String TAG = "Broadcast";
    private static final String PREFS = "com.meetme.broadcast";
    private static final String KEY_CAMERA_INDEX = "camera_index";

    /** When set, VideoStreamer passes {@link #logFilter} to the engine and has it write a log file. */
    public static boolean loggingEnabled = false;
    /** The engine's log filter, sent as the "rtc.log_filter" parameter. */
    public static long logFilter = 0;

    private BroadcastUtils() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logFailure(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static boolean hasFrontCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /** Keeps the camera last switched to (1 front, 0 back). */
    public static void saveCameraIndex(Context context, int cameraIndex) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_CAMERA_INDEX, cameraIndex)
                .apply();
    }

    /** Takes the view out of its parent; a view no longer shown releases its surface. */
    public static void destroySurfaceView(SurfaceView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
