/*
 * Drives a camera preview through OpenGL. The camera fills three reusable NV21 callback buffers
 * and also streams into a SurfaceTexture built on an external OES texture. Each render pass
 * latches that texture, hands the latest bytes and the texture to the status listener, and draws
 * the texture the listener returns. Rendering runs only on request, from onPreviewFrame and from
 * onDrawFrame itself. cameraLock guards opening, releasing and starting the camera, which happen
 * from both GL callbacks and UI calls. startPreview does nothing until onSurfaceCreated has made
 * the texture, and destroy tears down GL state on the GL thread before releasing the camera.
 */
package com.meetme.broadcast.faceunity;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meetme.broadcast.util.Views;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

import drawing.TextureDrawer;

import textures.TextureUtils;

import cameras.CameraHelper2;

/**
 * Main rendering surface for face unity camera.
 */
public class EffectSurfaceView extends GLSurfaceView implements Camera.PreviewCallback,
        GLSurfaceView.Renderer {

    private static final String TAG = EffectSurfaceView.class.getSimpleName();

    /**
     * Set by ContextFactory when the GL context is created and cleared when it is destroyed. It is
     * passed to the listener with every frame.
     */
    @Nullable
    public EGLContext eglContext;

    @Nullable
    public Camera camera;
    /**
     * Held while the camera is opened, released or started, and while preview buffers and the
     * SurfaceTexture are swapped.
     */
    public final Object cameraLock = new Object();

    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Requested preview size. openCamera replaces both values with the size the helper picks, and
     * startPreview sizes its buffers from them.
     */
    public int previewWidth = 640;
    public int previewHeight = 360;
    /**
     * Name of the external OES texture made in onSurfaceCreated. 0 means none: startPreview then
     * returns early and releaseGlResources skips deletion.
     */
    public int textureId;
    public final float[] transformMatrix = new float[16];

    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Latest frame from onPreviewFrame. releaseCamera sets it back to null, which stops
     * onDrawFrame from calling the listener.
     */
    public byte[] previewData;
    public SurfaceTexture surfaceTexture;
    public TextureDrawer textureDrawer;
    public MvpMatrix mvpMatrix;
    public int processedTexture;
    public byte[][] previewBuffers;
    /**
     * Set after a frame is drawn. Reset on surface change, camera switch and GL release, and read
     * by switchCamera.
     */
    public boolean frameReady = false;
    public boolean mirrorMode = false;

    /**
     * Once true, the GL callbacks return early and destroy does not run again.
     */
    public boolean destroyed = false;

    @Nullable
    public OnRendererStatusListener rendererStatusListener;

    public EffectSurfaceView(Context context) {
        super(context);
        configure();
    }

    public void setCameraOrientation(int facing) {
        cameraFacing = facing;
    }

    public void setMirrorMode(boolean enable) {
        mirrorMode = enable;
    }

    public void setOnRendererStatusListener(@Nullable OnRendererStatusListener listener) {
        rendererStatusListener = listener;
    }

    public final void startPreview() {
        try {
            Camera camera = this.camera;
            if (textureId == 0 || camera == null) {
                return;
            }
            synchronized (cameraLock) {
                // NV21 uses 12 bits per pixel, so the default 640x360 preview needs 640 * 360
                // * 12 / 8 = 345600 bytes per buffer. Buffers are sized again whenever the
                // preview size changes.
                int previewSize = previewHeight * previewWidth * ImageFormat.getBitsPerPixel(
                        ImageFormat.NV21) / 8;
                // Buffers are reused unless the size changed. For example, if openCamera picks
                // 1280x720, the size becomes 1280 * 720 * 12 / 8 = 1382400 and three new buffers
                // are allocated.
                if (previewBuffers == null || previewBuffers[0].length != previewSize) {
                    previewBuffers = new byte[3][previewSize];
                }

                // With buffered callbacks the camera only fills arrays given to addCallbackBuffer,
                // so all three are queued here. onPreviewFrame gives each one back after use.
                camera.setPreviewCallbackWithBuffer(this);
                for (byte[] bytes : previewBuffers) {
                    camera.addCallbackBuffer(bytes);
                }


                // The previous SurfaceTexture is released before a new one is built on the same
                // texture name.
                SurfaceTexture current = surfaceTexture;
                if (current != null) {
                    current.release();
                }
                current = new SurfaceTexture(textureId);

                surfaceTexture = current;

                // The preview texture has to be set before startPreview. Failure throws
                // IOException, which is logged below.
                camera.setPreviewTexture(current);
                camera.startPreview();
            }
        } catch (IOException e) {
            Log.e(TAG, "surface texture is unavailable", e);
        }
    }

    /**
     * Switches between front and back facing cameras. The call is ignored while
     * no preview frame is available after one has already been drawn.
     */
    public void switchCamera() {
        if (previewData == null) {
            if (frameReady) {
                // A frame was drawn before but none is available now, so ignore.
                return;
            }
            // No frame has been drawn yet, so the camera is reopened anyway.
        }

        frameReady = false;
        releaseCamera();

        // Any facing other than front, including unknown values, switches to front.
        final int next;
        switch (cameraFacing) {
            default:
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                next = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                next = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
        }

        openCamera(next);
    }

    public final void configure() {
        // GLSurfaceView rejects the factory and version setters after setRenderer, and
        // setRenderMode needs a renderer already set, so this order is required. The factory
        // stores the created context on this view.
        setEGLContextFactory(new ContextFactory(this));
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        setDebugFlags(DEBUG_LOG_GL_CALLS);
    }

    public void destroy() {
        if (destroyed) {
            // No need to destroy again
            return;
        }

        Log.i(TAG, "onDestroy");
        // GL teardown has to run on the GL thread, so it is queued there and this thread waits up
        // to one second. On timeout the logged value is false, and the camera is released anyway.
        final CountDownLatch latch = new CountDownLatch(1);
        queueEvent(new Runnable() {
            @Override
            public void run() {
                handleSurfaceDestroy();
                latch.countDown();
            }
        });

        try {
            Log.v(TAG, "onDestroy: GL destroy event has finished: " + latch.await(1, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            Log.e(TAG, e.getMessage());
        }

        // releaseCamera leaves the camera alone when it is already null, so repeating it after
        // handleSurfaceDestroy only clears fields.
        releaseCamera();

        Views.postRemove(this);

        destroyed = true;
    }

    /**
     * Runs on the GL thread through queueEvent, where the context needed by glDeleteTextures is
     * current.
     */
    public void handleSurfaceDestroy() {
        Log.i(TAG, "onSurfaceDestroy");
        releaseCamera();
        releaseGlResources();

        if (rendererStatusListener != null) {
            rendererStatusListener.onSurfaceDestroy();
        }
    }

    public final void openCamera(int targetFacing) {
        Log.d(TAG, "openCamera " + targetFacing + " (camera=" + camera + ", destroyed=" + destroyed + ")");

        try {
            final int cameraId;
            synchronized (cameraLock) {
                int cameraNum = Camera.getNumberOfCameras();
                if (cameraNum <= 0) {
                    throw new Exception("No camera");
                }

                Camera.CameraInfo info = new Camera.CameraInfo();
                // Falls back to camera 0 when no camera matches. cameraFacing is then taken from
                // that camera, so asking for front on a device that has only a back camera leaves
                // cameraFacing set to back.
                int targetCameraId = 0;
                for (int id = 0; id < cameraNum; id++) {
                    Camera.getCameraInfo(id, info);
                    if (info.facing == targetFacing) {
                        targetCameraId = id;
                        break;
                    }
                }

                Camera.getCameraInfo(targetCameraId, info);
                cameraFacing = info.facing;
                // The old camera is freed before opening, because Camera.open throws for a camera
                // that is still held.
                releaseCamera();
                final Camera nextCamera = Camera.open(targetCameraId);

                // Holds the helper's orientation value, which reaches the listener as the second
                // argument of onCameraChange.
                cameraId = CameraHelper2.getCameraOrientation(targetCameraId);
                CameraHelper2.setCameraDisplayOrientation(getContext(), targetCameraId, nextCamera);

                Camera.Parameters cameraParameters = nextCamera.getParameters();
                // The helper takes and returns height before width.
                int[] previewSize = CameraHelper2.choosePreviewSize(cameraParameters, previewHeight, previewWidth);
                previewHeight = previewSize[0];
                previewWidth = previewSize[1];
                // Built from the current surface size. When onResume opens the camera before
                // onSurfaceChanged, both surface values may still be 0.
                mvpMatrix = new MvpMatrix(surfaceWidth, surfaceHeight, previewWidth, previewHeight);

                nextCamera.setParameters(cameraParameters);
                camera = nextCamera;
            }

            // Called outside the lock, since startPreview takes cameraLock itself.
            startPreview();

            if (rendererStatusListener != null) {
                rendererStatusListener.onCameraChange(cameraFacing, cameraId);
            }

        } catch (Exception e) {
            Log.e(TAG, "Unable to get camera information", e);
            releaseCamera();
        }
    }

    public final void releaseCamera() {
        Log.d(TAG, "releaseCamera (camera=" + camera + ", destroyed=" + destroyed + ")");
        try {
            synchronized (cameraLock) {
                previewData = null;
                Camera nextCamera = camera;
                camera = null;
                if (nextCamera != null) {
                    // The preview stops before its texture and callback are detached and the
                    // camera is released.
                    nextCamera.stopPreview();
                    nextCamera.setPreviewTexture(null);
                    nextCamera.setPreviewCallbackWithBuffer(null);
                    nextCamera.release();
                }

                // A null matrix also keeps onDrawFrame from drawing until openCamera builds a new
                // one.
                mvpMatrix = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Camera release failed", e);
        }
    }


    /**
     * Must run on the GL thread, because it deletes a GL texture.
     */
    public void releaseGlResources() {
        frameReady = false;

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (textureId != 0) {
            int[] textures = {textureId};
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = 0;
        }
        if (textureDrawer != null) {
            textureDrawer.release();
            textureDrawer = null;
        }
    }

    public final boolean isMirrored() {
        // Mirroring only applies to the front camera, and only when mirror mode is on.
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT && mirrorMode;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (destroyed) {
            // Nothing is drawn once destroyed.
            return;
        }

        // Update contents of texture image.
        try {
            // Latches the newest camera image into textureId. Any failure, including a null or
            // released SurfaceTexture, skips this frame.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);
        } catch (Exception e) {
            return;
        }

        byte[] data = previewData;
        OnRendererStatusListener listener = rendererStatusListener;
        if (data != null && mvpMatrix != null && listener != null) {
            // Passes height before width. The listener returns the texture name to draw, and a
            // value of 0 or less throws below.
            processedTexture = listener.onDrawFrame(data, textureId, previewHeight, previewWidth, transformMatrix, eglContext, surfaceTexture.getTimestamp());
            if (processedTexture <= 0) {
                // No usable texture was produced.
                throw new IllegalStateException("Unable to load texture");
            }

            textureDrawer.drawFrame(processedTexture, transformMatrix, isMirrored() ? mvpMatrix.mirroredMatrix : mvpMatrix.mvpMatrix);
            // Asks for another pass right away, so while frames arrive the view keeps redrawing on
            // top of the requests from onPreviewFrame.
            requestRender();
            frameReady = true;
        }
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Stores the buffer and hands it straight back to the camera, so the three buffers keep
        // cycling.
        previewData = data;
        camera.addCallbackBuffer(data);
        requestRender();
    }

    @Override
    public void onResume() {
        // Reopens the last facing. If the texture is not made yet, startPreview inside returns
        // without starting.
        openCamera(cameraFacing);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (destroyed) {
            // Nothing is set up once destroyed.
            return;
        }

        surfaceWidth = width;
        surfaceHeight = height;
        // Reopening on every size change rebuilds mvpMatrix with the new surface size.
        openCamera(cameraFacing);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        if (rendererStatusListener != null) {
            rendererStatusListener.onSurfaceChanged(gl, width, height);
        }

        frameReady = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (destroyed) {
            // Nothing is set up once destroyed.
            return;
        }

        textureDrawer = new TextureDrawer();
        // Camera frames from a SurfaceTexture need an external OES texture target.
        textureId = TextureUtils.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        if (rendererStatusListener != null) {
            rendererStatusListener.onSurfaceCreated(gl, config);
        }
    }

    public static class ContextFactory implements EGLContextFactory {

        /**
         * Key paired with the value 2 in the attribute list below, which ends with EGL_NONE.
         */
        public static int contextClientVersionAttr = 0x3098;

        public EffectSurfaceView owner;

        public ContextFactory(EffectSurfaceView owner) {
            this.owner = owner;
        }

        public static void checkEglError(String prompt, EGL10 egl) {
            // Calls eglGetError until it reports success, which clears any queued errors.
            while (egl.eglGetError() != EGL10.EGL_SUCCESS) {
                // Drains pending errors.
            }
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            checkEglError("before createContext", egl);
            int[] attrib_list = {contextClientVersionAttr, 2, EGL10.EGL_NONE};
            // EGL_NO_CONTEXT creates the context without sharing.
            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT,
                    attrib_list);
            owner.eglContext = context;
            checkEglError("after createContext", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
            owner.eglContext = null;
        }
    }
}
