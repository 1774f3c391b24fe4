/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves: no video is captured,
 * encoded or sent. Written from the app's callers; only the members they use.
 */
package io.agora.rtc.mediaio;

/** The engine's own camera source; there is no camera here, so it produces no frames. */
public class AgoraDefaultSource implements IVideoSource {
    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    @Override
    public int getCaptureType() {
        return MediaIO.CaptureType.CAMERA.intValue();
    }

    @Override
    public int getContentHint() {
        return MediaIO.ContentHint.NONE.intValue();
    }
}
