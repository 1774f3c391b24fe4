package com.meetme.broadcast.remote

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.AgoraVideoFrame
import javax.microedition.khronos.egl.EGLContext

internal class AgoraPushVideoSource(val engine: RtcEngine) : RemoteVideoSource {

    /**
     * release() passes false for the same three flags to undo this.
     */
    override fun initialize() {
        engine.setExternalVideoSource(true, true, true)
    }

    override fun release() {
        engine.setExternalVideoSource(false, false, false)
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
        // A single lazily built frame object is reused for every call; each call overwrites only
        // the fields below.
        val frame = videoFrame

        frame.timeStamp = timestamp
        frame.stride = frameWidth
        frame.height = height
        frame.textureID = oesTextureId
        frame.transform = transformMatrix
        frame.eglContext11 = eglContext
        engine.pushExternalVideoFrame(frame)
    }

    private val videoFrame: AgoraVideoFrame by lazy {
        AgoraVideoFrame().apply {
            // Format and syncMode are set once when the frame is first built and then kept for
            // every later frame. 11 is the SDK's FORMAT_TEXTURE_OES (10 is FORMAT_TEXTURE_2D).
            format = 11
            syncMode = true
        }
    }
}
