/*
 * Builds a model-view-projection matrix from TextureUtils for the given view and camera sizes,
 * plus a horizontally mirrored copy, exposed as JVM fields. The flip is applied to a separate
 * 16-float copy, so mvpMatrix stays unmirrored.
 */
package com.meetme.broadcast.faceunity

import android.opengl.Matrix
import kotlin.jvm.JvmField
import l7.TextureUtils

class MvpMatrix internal constructor(viewWidth: Int, viewHeight: Int, cameraHeight: Int, cameraWidth: Int) {
    @JvmField
    val mvpMatrix: FloatArray
    @JvmField
    val mirroredMatrix: FloatArray

    init {
        mvpMatrix = TextureUtils.changeMVPMatrix(
            TextureUtils.DEFAULT_MODE,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            cameraHeight.toFloat(),
            cameraWidth.toFloat()
        )
        mirroredMatrix = FloatArray(16)
        System.arraycopy(mvpMatrix, 0, mirroredMatrix, 0, 16)
        Matrix.scaleM(mirroredMatrix, 0, -1f, 1f, 1f)
    }
}
