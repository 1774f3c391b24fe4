/*
 * Feeds camera frames held in an OES GL texture into the Agora engine by registering itself as the
 * engine's video source. Lifecycle follows the engine: onInitialize stores a weak consumer
 * reference, onStart and onStop gate sendFrame through the started flag, and onDispose resets
 * both. Frames pass the texture id, size, rotation, timestamp and transform matrix straight to the
 * consumer. The EGL context and backImage arguments go unused.
 */
package com.meetme.broadcast.remote

import android.hardware.Camera
import io.agora.rtc.RtcEngine
import io.agora.rtc.gl.RendererCommon
import io.agora.rtc.mediaio.AgoraDefaultSource
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import java.lang.ref.WeakReference
import javax.microedition.khronos.egl.EGLContext

/**
 * Use Agora's IVideoSource contract to send frames to Agora over a FrameConsumer implementation.
 *
 * Frame provider: GL Texture.
 */
internal class AgoraRemoteTextureVideoSource(
    val engine: RtcEngine,
): RemoteVideoSource, IVideoSource {

    private var started = false

    private var consumerRef: WeakReference<IVideoFrameConsumer>? = null

    override fun initialize() {
        engine.setVideoSource(this)
    }

    override fun release() {
        engine.setVideoSource(AgoraDefaultSource())
    }

    override fun sendFrame(
        oesTextureId: Int,
        frameWidth: Int, height: Int,
        rotation: Int,
        facing: Int,
        transformMatrix: FloatArray,
        eglContext: EGLContext,
        timestamp: Long,
        backImage: ByteArray?
    ) {
        // Shadowing the parameter lets a flipped matrix replace it for this frame only.
        // Back-camera frames pass the caller's matrix through unchanged.
        var transformMatrix = transformMatrix
        if (started) {
            // Mirror the front camera's frames horizontally
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                transformMatrix = RendererCommon.multiplyMatrices(
                    transformMatrix,
                    RendererCommon.horizontalFlipMatrix()
                )
            }
            // Skipped without error if the consumer was never set or has been collected; unlike
            // the byte source, no frame data is checked before sending.
            consumerRef?.get()?.consumeTextureFrame(
                oesTextureId,
                MediaIO.PixelFormat.TEXTURE_OES.intValue(),
                frameWidth, height, rotation,
                timestamp,
                transformMatrix
            )
        }
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        this.consumerRef = consumer?.let { WeakReference(it) }
        return true
    }

    override fun onStart(): Boolean {
        started = true
        return true
    }

    override fun onStop() {
        started = false
    }

    override fun onDispose() {
        started = false
        consumerRef?.clear()
        consumerRef = null
    }

    override fun getBufferType(): Int {
        return MediaIO.BufferType.TEXTURE.intValue()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }
}
