/*
 * Contract for feeding a MediaCodec input buffers and parameters; start, flush, shutdown and
 * checkError manage whatever worker thread and deferred errors an implementation uses.
 */
package codec;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface CodecSink {
    void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo,
                                long presentationTimeUs, int flags);
    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);
    void setParameters(Bundle params);
    void checkError();
    void flush();
    void shutdown();
    void start();
}
