/*
 * Moves MediaCodec input queueing and parameter changes off the caller's thread onto a
 * HandlerThread. Each queue call copies its arguments into a pooled PendingInput and posts it as a
 * message. On the handler thread, processMessage makes the real codec call and then returns the
 * holder to the pool. Codec exceptions raised there are parked in pendingError and rethrown on the
 * caller's next queue, setParameters or checkError call. start must run before anything is queued,
 * and flush or shutdown drop unsent messages and wait for the one in progress.
 */
package codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;

import androidx.media3.decoder.CryptoInfo;

public class AsyncCodecSink implements CodecSink {

    /**
     * Reusable holder for one queued input, taken from and returned to the shared pool, so a
     * holder must not be read after recyclePendingInput.
     */
    private static class PendingInput {
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;
        /**
         * Made once per holder and refilled by fillCryptoInfo for each secure input; set() leaves
         * it alone, so for plain inputs it keeps old contents that MSG_INPUT never reads.
         */
        public final MediaCodec.CryptoInfo cryptoInfo;

        public PendingInput() {
            cryptoInfo = new MediaCodec.CryptoInfo();
        }

        public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
            this.index = index;
            this.offset = offset;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }

    /**
     * Static pool shared by every sink and thread and touched only under its own lock; it holds
     * only holders returned after processing.
     */
    private static final ArrayDeque<PendingInput> pendingInputPool = new ArrayDeque<>();

    private static final int MSG_INPUT = 1;
    private static final int MSG_INPUT_SECURE = 2;
    private static final int MSG_BLOCK = 3;
    private static final int MSG_PARAMS = 4;

    private final MediaCodec codec;
    private final HandlerThread thread;
    private final ConditionVariable condition;
    /**
     * Holds the first codec exception from the handler thread until the caller side takes it;
     * compareAndSet(null, ...) drops later errors while one is waiting.
     */
    private final AtomicReference<RuntimeException> pendingError;

    private Handler handler;
    private boolean started;

    public AsyncCodecSink(MediaCodec codec, HandlerThread thread) {
        this(codec, thread, new ConditionVariable());
    }

    public AsyncCodecSink(MediaCodec codec, HandlerThread thread, ConditionVariable condition) {
        this.codec = codec;
        this.thread = thread;
        this.condition = condition;
        pendingError = new AtomicReference<>();
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        checkError();
        PendingInput pendingInput = obtainPendingInput();
        // Size is stored as 0 because the secure path hands MediaCodec the crypto info instead of
        // a size.
        pendingInput.set(index, offset, 0, presentationTimeUs, flags);
        // Copying now, on the caller's thread, means the holder keeps no reference to the caller's
        // arrays, so the caller may reuse its CryptoInfo once this returns.
        fillCryptoInfo(cryptoInfo, pendingInput.cryptoInfo);
        Util.j(handler)
                .obtainMessage(MSG_INPUT_SECURE, pendingInput)
                .sendToTarget();
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        checkError();
        PendingInput pendingInput = obtainPendingInput();
        pendingInput.set(index, offset, size, presentationTimeUs, flags);
        Util.j(handler)
                .obtainMessage(MSG_INPUT, pendingInput)
                .sendToTarget();
    }

    @Override
    public void setParameters(Bundle params) {
        checkError();
        // The Bundle is posted as is, not copied, so it should not be changed after this call.
        Util.j(handler)
                .obtainMessage(MSG_PARAMS, params)
                .sendToTarget();
    }

    @Override
    public void checkError() {
        // getAndSet(null) reports each stored error once; a second call with no new failure
        // returns normally.
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    // Waits until the handler thread has processed everything queued before this call.
    private void blockUntilHandled() throws InterruptedException {
        condition.c();
        // MSG_BLOCK goes behind every earlier message, so the handler reaches its MSG_BLOCK case
        // only after those have run.
        Assertions.checkNotNull(handler).obtainMessage(MSG_BLOCK).sendToTarget();
        condition.a();
    }

    @Override
    public void flush() {
        // Before start there is no handler or queue, so flush does nothing.
        if (started) {
            try {
                flushQueued();
            } catch (InterruptedException e) {
                // The interrupt flag is restored before rethrowing unchecked, because
                // CodecSink.flush declares no checked exception.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    private void flushQueued() throws InterruptedException {
        // A null token removes every pending message, so queued inputs and parameter changes that
        // have not started are discarded; the block then waits out a message already being
        // processed.
        Assertions.checkNotNull(handler).removeCallbacksAndMessages(null);
        blockUntilHandled();
    }

    @Override
    public void shutdown() {
        if (started) {
            // Flushing first lets a message already being handled finish before the looper is told
            // to quit.
            flush();
            thread.quit();
        }
        // Set even when the sink was never started, so a repeated shutdown does nothing further.
        started = false;
    }

    @Override
    public void start() {
        if (!started) {
            // The thread must be running before getLooper() is read; the Handler is bound to that
            // looper, so messages run on this thread in posting order.
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    dispatchMessage(AsyncCodecSink.this, msg);
                }
            };
            started = true;
        }
    }

    private void processMessage(Message msg) {
        PendingInput pendingInput = null;
        // Only MSG_INPUT and MSG_INPUT_SECURE carry a PendingInput; MSG_BLOCK and MSG_PARAMS leave
        // pendingInput null, so no holder is recycled for them.
        switch (msg.what) {
            case MSG_INPUT:
                pendingInput = (PendingInput) msg.obj;
                queueInputBufferInternal(pendingInput.index, pendingInput.offset,
                        pendingInput.size, pendingInput.presentationTimeUs, pendingInput.flags);
                break;
            case MSG_INPUT_SECURE:
                pendingInput = (PendingInput) msg.obj;
                queueSecureInputBufferInternal(pendingInput.index, pendingInput.offset,
                        pendingInput.cryptoInfo, pendingInput.presentationTimeUs, pendingInput.flags);
                break;
            case MSG_BLOCK:
                condition.e();
                break;
            case MSG_PARAMS:
                setParametersInternal((Bundle) msg.obj);
                break;
            default:
                // An unknown message code becomes a pending IllegalStateException whose text is
                // the code.
                pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
        }
        if (pendingInput != null) {
            // Recycling waits until the codec call has returned, because that call reads the
            // holder's fields and crypto arrays.
            recyclePendingInput(pendingInput);
        }
    }

    private static void dispatchMessage(AsyncCodecSink sink, Message msg) {
        sink.processMessage(msg);
    }

    private void queueInputBufferInternal(int index, int offset, int size,
                                          long presentationTimeUs, int flags) {
        try {
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (RuntimeException e) {
            // Caught rather than thrown so the looper keeps running; the caller sees the error on
            // its next call.
            pendingError.compareAndSet(null, e);
        }
    }

    private void queueSecureInputBufferInternal(int index, int offset,
                                                MediaCodec.CryptoInfo info,
                                                long presentationTimeUs, int flags) {
        try {
            // cryptoLock is static, so secure queue calls from all sink instances run one at a
            // time.
            synchronized (cryptoLock) {
                codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
            }
        } catch (RuntimeException e) {
            pendingError.compareAndSet(null, e);
        }
    }

    private void setParametersInternal(Bundle params) {
        try {
            codec.setParameters(params);
        } catch (RuntimeException e) {
            pendingError.compareAndSet(null, e);
        }
    }

    private static void fillCryptoInfo(CryptoInfo cryptoInfo,
                                       MediaCodec.CryptoInfo frameworkCryptoInfo) {
        // The target belongs to a pooled holder, so its arrays are refilled in place when they are
        // long enough.
        frameworkCryptoInfo.numSubSamples = cryptoInfo.f;
        frameworkCryptoInfo.numBytesOfClearData =
                copyInts(cryptoInfo.d, frameworkCryptoInfo.numBytesOfClearData);
        frameworkCryptoInfo.numBytesOfEncryptedData =
                copyInts(cryptoInfo.e, frameworkCryptoInfo.numBytesOfEncryptedData);
        // key and iv must end up non-null; with a null source the holder's previous array is kept.
        frameworkCryptoInfo.key = Assertions.checkNotNull(copyBytes(cryptoInfo.b, frameworkCryptoInfo.key));
        frameworkCryptoInfo.iv = Assertions.checkNotNull(copyBytes(cryptoInfo.a, frameworkCryptoInfo.iv));
        frameworkCryptoInfo.mode = cryptoInfo.c;
        // The pattern is set only when Util.a is at least 24. MediaCodec.CryptoInfo.Pattern exists
        // from API level 24.
        if (Util.a >= 24) {
            frameworkCryptoInfo.setPattern(
                    new MediaCodec.CryptoInfo.Pattern(
                            cryptoInfo.g, cryptoInfo.h));
        }
    }

    /**
     * Returns dst for a null src, copies into dst when it is long enough, and otherwise returns a
     * fresh copy. Example: a 16-byte src with an 8-byte dst gives a new 16-byte array; with a
     * 32-byte dst, the first 16 bytes are overwritten and the last 16 keep their old values.
     */
    private static byte[] copyBytes(byte[] src, byte[] dst) {
        if (src == null) {
            return dst;
        } else if (dst == null || dst.length < src.length) {
            return Arrays.copyOf(src, src.length);
        } else {
            System.arraycopy(src, 0, dst, 0, src.length);
            return dst;
        }
    }

    /**
     * Same rule as copyBytes, applied to the per-subsample clear and encrypted byte counts.
     */
    private static int[] copyInts(int[] src, int[] dst) {
        if (src == null) {
            return dst;
        } else if (dst == null || dst.length < src.length) {
            return Arrays.copyOf(src, src.length);
        } else {
            System.arraycopy(src, 0, dst, 0, src.length);
            return dst;
        }
    }

    private static final Object cryptoLock = new Object();

    /**
     * Takes a holder from the front of the pool, or makes a new one when the pool is empty.
     */
    private static PendingInput obtainPendingInput() {
        synchronized (pendingInputPool) {
            PendingInput result = pendingInputPool.isEmpty()
                    ? new PendingInput()
                    : pendingInputPool.removeFirst();
            return result;
        }
    }

    private static void recyclePendingInput(PendingInput pendingInput) {
        synchronized (pendingInputPool) {
            pendingInputPool.add(pendingInput);
        }
    }
}
