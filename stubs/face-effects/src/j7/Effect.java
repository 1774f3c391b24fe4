/*
 * Stand-in for the device-level face-effects renderer (FaceUnity beauty/effects and its GL helpers), which no
 * registry here serves. It applies no effect: frames pass through unchanged. Written from the app's callers;
 * only the members they use.
 */
package j7;

/** An effect the streamer can select; this stand-in carries no effect data. */
public class Effect {
}
