/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package cameras;

import android.content.Context;
import android.hardware.Camera;

public final class CameraHelper2 {

    private CameraHelper2() {
    }

    public static int getCameraOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    /** Leaves the camera's display orientation as it is. */
    public static void setCameraDisplayOrientation(Context context, int cameraId, Camera camera) {
    }

    /** Keeps the requested size: index 0 is the height and index 1 the width. */
    public static int[] choosePreviewSize(Camera.Parameters parameters, int height, int width) {
        return new int[]{height, width};
    }
}
