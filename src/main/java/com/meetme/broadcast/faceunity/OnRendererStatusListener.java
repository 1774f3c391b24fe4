package com.meetme.broadcast.faceunity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Receives the GL surface and camera events of an {@link EffectSurfaceView}; onDrawFrame returns the
 * texture to draw for the current camera frame.
 */
public interface OnRendererStatusListener {

    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    int onDrawFrame(byte[] data, int textureId, int height, int width, float[] transformMatrix, EGLContext eglContext, long timestamp);

    void onCameraChange(int cameraFacing, int cameraOrientation);

    void onSurfaceDestroy();
}
