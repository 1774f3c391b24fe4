/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves: no video is captured,
 * encoded or sent. Written from the app's callers; only the members they use.
 */
package io.agora.rtc.mediaio;

/** The kinds a custom video source reports, each with the int the engine takes. */
public class MediaIO {

    public enum PixelFormat {
        NV21(3), TEXTURE_OES(10);

        private final int value;

        PixelFormat(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum BufferType {
        BYTE_ARRAY(1), TEXTURE(3);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum CaptureType {
        UNKNOWN(-1), CAMERA(0);

        private final int value;

        CaptureType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum ContentHint {
        NONE(0);

        private final int value;

        ContentHint(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
