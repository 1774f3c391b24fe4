/*
 * Declares a transformer with a transform method and a nested Builder that takes a timeout in
 * milliseconds and a MIME type before build().
 */
package app.media;

import n3.g_2;

public final class MediaTransformer {
    public g_2 transform(g_2 value) {
        throw null;
    }

    public static final class Builder {
        public MediaTransformer build() {
            throw null;
        }


        public Builder setTimeoutMs(long timeout) {
            throw null;
        }

        public Builder setMimeType(String mimeType) {
            throw null;
        }
    }
}
