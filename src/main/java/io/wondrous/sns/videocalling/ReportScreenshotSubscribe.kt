/*
 * Wraps a GLSurfaceView screenshot as a Single: each subscription queues a capture at the view's
 * current width and height, then emits the bytes or the error.
 */
package io.wondrous.sns.videocalling

import android.opengl.GLSurfaceView

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.wondrous.sns.videocalling.utils.ReportScreenshotTask

internal class ReportScreenshotSubscribe(
    private val view: GLSurfaceView
) : SingleOnSubscribe<ByteArray> {

    override fun subscribe(emitter: SingleEmitter<ByteArray>) {
        ReportScreenshotTask.queueCapture(
            view,
            view.width,
            view.height,
            object : ReportScreenshotTask.ScreenShotCallback {
                override fun onScreenShotCaptured(screenShot: ByteArray) {
                    emitter.onSuccess(screenShot)
                }

                override fun onScreenShotError(exception: Exception) {
                    // tryOnError drops an error that arrives after the Single has ended or been
                    // disposed instead of raising it as undeliverable.
                    emitter.tryOnError(exception)
                }

            })
    }
}
