/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package oh;

import android.content.Context;

import com.faceunity.FaceDetectionListener;
import com.meetme.broadcast.faceunity.OnRendererStatusListener;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import io.agora.rtc.RtcEngine;

import j7.Effect;

/** The effects handler of a broadcasting streamer; renders the camera texture unchanged. */
public class SnsIds implements OnRendererStatusListener {

    public SnsIds(Context context, RtcEngine engine, boolean mirror, int cameraIndex, List<Effect> effects) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
    }

    public void onEffectSelected(Effect effect, boolean clear) {
    }

    public void onEffectsRemoved(String type) {
    }

    /** No face detector is present, so the listener is never called. */
    public void startDetection(int maxFaces, int interval, float threshold, FaceDetectionListener listener) {
    }

    public void stopDetection() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public int onDrawFrame(byte[] data, int textureId, int height, int width, float[] transformMatrix, EGLContext eglContext, long timestamp) {
        return textureId;
    }

    @Override
    public void onCameraChange(int cameraFacing, int cameraOrientation) {
    }

    @Override
    public void onSurfaceDestroy() {
    }
}
