/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves: no video is captured,
 * encoded or sent. Written from the app's callers; only the members they use.
 */
package io.agora.rtc.video;

import javax.microedition.khronos.egl.EGLContext;

/** A frame pushed to the engine by the app (push mode of an external video source). */
public class AgoraVideoFrame {
    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public int textureID;
    public boolean syncMode;
    public float[] transform;
    public EGLContext eglContext11;
}
