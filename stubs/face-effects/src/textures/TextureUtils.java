/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package textures;

import android.opengl.GLES20;

public final class TextureUtils {

    private TextureUtils() {
    }

    /** Generates and binds one texture of the given target, with linear filtering and edge clamping. */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
