/*
 * initialize and release attach a source to the engine and detach it. sendFrame carries both
 * texture data and an optional byte image, and each implementation reads only the part it needs.
 */
package com.meetme.broadcast.remote

import javax.microedition.khronos.egl.EGLContext

interface RemoteVideoSource {
    fun initialize()
    fun release()

    fun sendFrame(
        oesTextureId: Int,
        frameWidth: Int,
        height: Int,
        rotation: Int,
        facing: Int,
        transformMatrix: FloatArray,
        eglContext: EGLContext,
        timestamp: Long,
        backImage: ByteArray?,
    )
}
