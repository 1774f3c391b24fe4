/*
 * Packs several DecoderInputBuffer samples into one buffer so they can be handled as a batch.
 * append copies each sample's data after the previous samples, keeps the first sample's f and
 * records the last one's. It refuses a sample once the count cap or the 3000 * 1024 position limit
 * would be passed.
 */
package codec;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.media3.common.util.Assertions;

public final class BatchedInputBuffer extends DecoderInputBuffer {

    private int sampleCount;
    /**
     * Default cap of 32 samples per batch.
     */
    private int maxSampleCount = 32;
    private long lastTimeUs;

    public BatchedInputBuffer() {
        super(2);
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public boolean hasSamples() {
        return sampleCount > 0;
    }

    public void setMaxSampleCount(int count) {
        Assertions.a(count > 0);
        maxSampleCount = count;
    }

    @Override
    public void f() {
        super.f();
        // Resetting sampleCount makes the next append start a new batch.
        sampleCount = 0;
    }

    public boolean append(DecoderInputBuffer src) {
        Assertions.a(!src.s());
        Assertions.a(!src.h());
        Assertions.a(!src.i());
        if (!canAppend(src)) {
            return false;
        }
        // The post-increment makes this block run only for the first sample, so copying f and the
        // o(1) call happen once per batch.
        if (sampleCount++ == 0) {
            f = src.f;
            if (src.l()) {
                o(1);
            }
        }
        ByteBuffer srcData = src.d;
        if (srcData != null) {
            q(srcData.remaining());
            this.d.put(srcData);
        }
        lastTimeUs = src.f;
        return true;
    }

    private boolean canAppend(DecoderInputBuffer src) {
        if (!hasSamples()) {
            // The first sample is accepted whatever its size.
            return true;
        }
        if (sampleCount >= maxSampleCount) {
            return false;
        }
        Buffer data = src.d;
        if (data != null) {
            Buffer dest = this.d;
            if (dest != null) {
                // Example: position 3,000,000 plus 80,000 remaining gives 3,080,000, above
                // 3,072,000, so the sample is refused.
                int wouldHaveRemaining = dest.position() + data.remaining();
                return wouldHaveRemaining <= 3000 * 1024;
            }
        }

        return true;
    }

    /**
     * The timestamp of the first sample in the buffer, in microseconds.
     */
    public long getFirstTimeUs() {
        return f;
    }

    /**
     * The timestamp of the last sample in the buffer, in microseconds.
     */
    public long getLastTimeUs() {
        return lastTimeUs;
    }
}
