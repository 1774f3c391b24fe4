package com.meetme.broadcast.sources

import android.graphics.Bitmap
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Handles pushing bitmaps to a Video Encoder using Agora's IVideoSource API.
 */
internal open class BitmapVideoSource(
    private val frameDelayMs: Long = 3000L
) : IVideoSource {
    /**
     * Starts as EMPTY, so no frame is produced until a bitmap is pushed.
     */
    private val bitmapSubject = BehaviorSubject.createDefault(BitmapOptional.EMPTY)
    private var consumer : IVideoFrameConsumer? = null
    private var disposable : Disposable? = null
    /**
     * Written by the frame pipeline and read when each frame is handed to the consumer.
     */
    private var height = 0
    private var width = 0

    /**
     * Get the stream of ByteArray values
     */
    val frames : Observable<ByteArray> = bitmapSubject
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .switchMap {
            when {
                // An empty frame stands for "no bitmap", so the repeat below stops.
                !it.hasBitmap() -> Observable.just(ByteArray(0))
                else -> Observable.just(it.requireBitmap())
                    .compose { bitmap ->
                        transformBitmap(bitmap)
                    }
                    .map { bitmap ->
                        width = bitmap.width
                        // Taken after transformBitmap, because the transform may change the
                        // dimensions.
                        height = bitmap.height

                        // The buffer is sized by byteCount. For example, a 720x1280 ARGB_8888
                        // bitmap takes 720*1280*4 = 3,686,400 bytes.
                        ByteBuffer.allocate(bitmap.byteCount)
                            .also { buffer ->
                                bitmap.copyPixelsToBuffer(buffer)
                            }
                            .array()
                    }

            }
        }
        // Re-emit the latest frame every frameDelayMs; an empty frame stops the stream.
        .switchMap { data ->
            when {
                data.isEmpty() -> Observable.empty()
                else -> Observable.just(data)
                    .repeatWhen { stop ->
                        stop.delay(frameDelayMs, TimeUnit.MILLISECONDS)
                    }
            }
        }

    /**
     * Used to transform the bitmaps before they are encoded.
     */
    protected open fun transformBitmap(bitmap: Observable<Bitmap>): Observable<Bitmap> = bitmap

    override fun getBufferType(): Int {
        return MediaIO.BufferType.BYTE_ARRAY.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }

    /**
     * Emits EMPTY before completing, so no bitmap stays held. The consumer is then dropped, so no
     * later frame can reach it.
     */
    override fun onDispose() {
        bitmapSubject.onNext(BitmapOptional.EMPTY)
        bitmapSubject.onComplete()

        disposable?.dispose()
        disposable = null
        consumer = null
    }

    /**
     * The consumer may be null. The safe call in onStart then drops every frame.
     */
    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        this.consumer = consumer
        return true
    }

    override fun onStart(): Boolean {
        // Width and height are read when each frame is delivered, so they describe the most
        // recently converted bitmap.
        this.disposable = this.frames.subscribe { bytes ->
            consumer?.consumeByteArrayFrame(
                bytes,
                4,
                width,
                height,
                0,
                System.currentTimeMillis()
            )
        }

        return true
    }

    /**
     * Only the subscription is ended and the consumer is kept, so a later onStart can subscribe
     * again.
     */
    override fun onStop() {
        this.disposable?.dispose()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.UNKNOWN.intValue()
    }

    /**
     * Push a bitmap to the stream. The contents of this bitmap will be converted to
     * a Byte Buffer. Every time a bitmap is pushed to the stream, the contents of
     * the bitmap are pushed to the encoder.
     *
     * If a transformation is needed (e.g., the dimensions of the frames change), you may
     * use the [transformBitmap] method.
     *
     * Pushing a null bitmap will stop the stream until a valid bitmap is pushed to the stream.
     */
    fun pushBitmap(bitmap: Bitmap?) =
        when(bitmap) {
            null -> bitmapSubject.onNext(BitmapOptional.EMPTY)
            else -> bitmapSubject.onNext(BitmapOptional(bitmap))
        }
}
