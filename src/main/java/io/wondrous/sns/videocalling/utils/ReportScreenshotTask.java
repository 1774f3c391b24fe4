/*
 * Captures the current frame of a GL surface as JPEG bytes for a report. The capture is queued
 * onto the GL thread, where the raw RGBA pixels are read into an int array; that array is handed
 * to an AsyncTask which flips it upright, scales it and compresses it in the background, returning
 * either the bytes or an exception. The result is then routed to the callback's success or error
 * method, and the callback is cleared afterwards so this task reports only once.
 */
package io.wondrous.sns.videocalling.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.nio.IntBuffer;

import util.StreamUtils;

public class ReportScreenshotTask extends AsyncTask<int[], Void, Object> {
    public final int width;
    public final int height;
    @Nullable
    public ScreenShotCallback callback;

    public interface ScreenShotCallback {
        void onScreenShotCaptured(@NonNull byte[] imageBytes);
        void onScreenShotError(@NonNull Exception e);
    }

    public ReportScreenshotTask(int width, int height, @Nullable ScreenShotCallback callback) {
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @UiThread
    public static void queueCapture(final GLSurfaceView glSurfaceView, final int width, final int height, final ScreenShotCallback callback) {
        // glReadPixels needs the GL context to be current, which holds on the renderer thread,
        // hence the queued event.
        glSurfaceView.queueEvent(() -> readPixelsAndExecute(width, height, callback));
    }

    public static void readPixelsAndExecute(int width, int height, ScreenShotCallback callback) {
        IntBuffer buffer;
        // One int per pixel, since each RGBA pixel is four bytes; for 720 by 1280 that is 921,600
        // ints.
        IntBuffer ib = buffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int [] pixelArray = ib.array();
        ReportScreenshotTask task = new ReportScreenshotTask(width, height, callback);
        // The pixel array arrives in doInBackground as params[0].
        task.execute(pixelArray);
    }

    @Override
    public Object doInBackground(int[]... params) {

        // Failures are returned rather than thrown, so onPostExecute can hand them to the
        // callback.
        if(params == null || params.length <= 0)
            return new IllegalArgumentException("Invalid pixel array");

        if(width <= 0 || height <= 0)
            return new IllegalArgumentException("Invalid width and height, width: "+ width+", height: "+height);

        ByteArrayOutputStream stream = null;
        try {
            // flip the rows vertically, GL reads pixels bottom-up
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < this.width; x++) {
                    // Row y of the GL buffer becomes row height minus 1 minus y; with height 640,
                    // row 0 lands at row 639.
                    pixels[(this.height - y - 1) * this.width + x] = params[0][y * this.width + x];
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels));

            // The output is 360 by 640 whatever size was captured, scaled without filtering.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, 360, 640, false);

            stream = new ByteArrayOutputStream();
            resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            byte[] byteArray = stream.toByteArray();

            // createScaledBitmap may return the source itself when the sizes already match, so the
            // same bitmap is not recycled twice.
            if (bitmap != resized) {
                resized.recycle();
            }
            bitmap.recycle();

            return byteArray;
        } catch (Exception e) {
            return e;
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (callback != null) {
            if (result instanceof Exception) {
                callback.onScreenShotError((Exception) result);
            } else if (result instanceof byte[]) {
                byte[] byteArray = (byte[])result;
                // An empty array is reported as an error rather than as a capture.
                if(byteArray.length > 0){
                    callback.onScreenShotCaptured(byteArray);
                }
                else {
                    callback.onScreenShotError(new FileNotFoundException("Invalid file"));
                }
            } else {
                callback.onScreenShotError(new IllegalArgumentException("Object was not an expected type: " + result));
            }
        }
        callback = null;
    }
}
