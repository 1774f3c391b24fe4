/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package l7;

import android.opengl.Matrix;

public final class TextureUtils {

    public static final int DEFAULT_MODE = 0;

    private TextureUtils() {
    }

    /** Returns the identity matrix: the frame is drawn unscaled. */
    public static float[] changeMVPMatrix(int mode, float viewWidth, float viewHeight, float textureHeight, float textureWidth) {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
