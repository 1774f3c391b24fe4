/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package i7;

public final class EffectsSupport {

    private EffectsSupport() {
    }

    /** No effects engine is present, so effects are never supported. */
    public static boolean isSupported() {
        return false;
    }
}
