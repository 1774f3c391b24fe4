/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package drawing;

/** Draws nothing. */
public class TextureDrawer {

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void release() {
    }
}
