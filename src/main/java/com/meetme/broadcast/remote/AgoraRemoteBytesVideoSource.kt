/*
 * Feeds NV21 byte-array camera frames into the Agora engine by installing itself as the engine's
 * video source. The engine drives the lifecycle: onInitialize hands over the frame consumer,
 * onStart and onStop toggle the started flag, and onDispose clears both. sendFrame forwards a
 * frame only while started and while the consumer is still reachable. release swaps in an
 * AgoraDefaultSource, so initialize must run again before frames flow through this object.
 */
package com.meetme.broadcast.remote

import android.util.Log
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.AgoraDefaultSource
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import java.lang.ref.WeakReference
import javax.microedition.khronos.egl.EGLContext
import support.BroadcastLog

/**
 * Use Agora's IVideoSource contract to send frames to Agora over the FrameConsumer implementation.
 *
 * Frame provider: CPU byte[].
 */
internal class AgoraRemoteBytesVideoSource(
    val engine: RtcEngine,
) : RemoteVideoSource, IVideoSource {

    private var started = false

    /**
     * Held weakly so this source does not keep the engine's consumer alive; once the consumer is
     * collected, sendFrame does nothing.
     */
    private var consumerRef: WeakReference<IVideoFrameConsumer>? = null

    override fun initialize() {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "initialize()")
        engine.setVideoSource(this)
    }

    override fun release() {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "release()")
        engine.setVideoSource(AgoraDefaultSource())
    }

    override fun sendFrame(
        oesTextureId: Int,
        frameWidth: Int,
        height: Int,
        rotation: Int,
        facing: Int,
        transformMatrix: FloatArray,
        eglContext: EGLContext,
        timestamp: Long,
        backImage: ByteArray?,
    ) {
        if (started) {
            // The texture arguments are ignored here and only backImage carries pixels, so a
            // missing array while started throws instead of being dropped.
            if (backImage == null)
                throw IllegalStateException("Expected a backImage byte array")
            consumerRef?.get()?.consumeByteArrayFrame(
                backImage,
                MediaIO.PixelFormat.NV21.intValue(),
                frameWidth, height,
                rotation,
                timestamp,
            )
        }
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "onInitialize()")
        // A null consumer leaves consumerRef null, and the method still reports success.
        this.consumerRef = consumer?.let { WeakReference(it) }
        return true
    }

    override fun onStart(): Boolean {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "onStart()")
        started = true
        return true
    }

    override fun onStop() {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "onStop()")
        started = false
    }

    override fun onDispose() {
        if (BroadcastLog.debugBuild) Log.v("RemoteBytesVideoSource", "onDispose()")
        started = false
        consumerRef?.clear()
        consumerRef = null
    }

    override fun getBufferType(): Int {
        return MediaIO.BufferType.BYTE_ARRAY.intValue()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }
}
