/*
 * Passes every input and parameter call straight to the MediaCodec on the caller's thread. Codec
 * exceptions therefore reach the caller at once, and the lifecycle methods have nothing to do.
 */
package codec;

import android.media.MediaCodec;
import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public class DirectCodecSink implements CodecSink {
    private final MediaCodec codec;

    public DirectCodecSink(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo,
                                        long presentationTimeUs,
                                        int flags) {
        // Unlike AsyncCodecSink, no copy is kept; the value from cryptoInfo.a() goes to the codec
        // within this call.
        codec.queueSecureInputBuffer(index, offset, cryptoInfo.a(),
                presentationTimeUs, flags);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size,
                                 long presentationTimeUs,
                                 int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    /**
     * No error is held back here, since nothing is queued.
     */
    @Override
    public void checkError() {
        // no-op
    }

    @Override
    public void flush() {
        // no-op
    }

    @Override
    public void shutdown() {
        // no-op
    }

    @Override
    public void start() {
        // no-op
    }
}
