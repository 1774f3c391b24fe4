/*
 * Blurs a bitmap with RenderScript's ScriptIntrinsicBlur off the main thread and shows the result
 * in the given image views. blurAndDisplay caps the radius and launches on the main scope. It then
 * suspends in blurInternal, which runs on the compute context while it downscales, blurs and
 * copies the pixels back. The result is set on every target on the main thread. Any failure yields
 * null and leaves the targets unchanged.
 */
package com.aa.swipe.util.blur

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.aa.swipe.coroutine.CoroutineScopeManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

@TargetApi(Build.VERSION_CODES.R)
class IntrinsicBlurUtil(
    private val context: Context,
    private val scopeManager: CoroutineScopeManager,
) : BlurUtil {

    companion object {
        /**
         * ScriptIntrinsicBlur accepts radii only up to 25.
         */
        private const val MAX_BLUR_RADIUS = 25
        /**
         * Blurring works on a downscaled copy; for example, 1000x500 becomes 600x300.
         */
        private const val SCALE = 0.6f
        /**
         * Frees the cached RenderScript contexts, but only on API levels below S.
         */
        fun releaseRenderScriptContexts() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                RenderScript.releaseAllContexts()
            }
        }
    }

    override fun blur(from: Drawable, radius: Int, vararg target: ImageView) {
        blurAndDisplay(from.toBitmap(), radius, *target)
    }

    fun blurAndDisplay(from: Bitmap, radius: Int, vararg target: ImageView) {
        // A radius of 40 becomes 25; smaller values pass through unchanged.
        val newRadius = radius.coerceAtMost(MAX_BLUR_RADIUS)

        scopeManager.main.launch {

            val blurred = blurInternal(from, newRadius)
            // On null the views keep their previous images.
            if (blurred != null) {
                for (v in target) {
                    v.setImageBitmap(blurred)
                }
            }
        }
    }

    private suspend fun blurInternal(from: Bitmap, radius: Int): Bitmap? =
        withContext(scopeManager.computeContext) {
            try {
                val rs = RenderScript.create(context)

                val width = (from.width * SCALE).roundToInt()
                val height = (from.height * SCALE).roundToInt()
                // The intrinsic needs ARGB_8888 input, so other configs are converted first.
                val argb8888 = if (from.config == Bitmap.Config.ARGB_8888) {
                    from
                } else {
                    // blur on an ARGB_8888 copy
                    from.copy(Bitmap.Config.ARGB_8888, true)
                }

                // create bitmaps for blurring
                val inputBitmap = Bitmap.createScaledBitmap(argb8888, width, height, false)
                val outputBitmap = Bitmap.createBitmap(inputBitmap)

                val input = Allocation.createFromBitmap(rs, inputBitmap)
                val output = Allocation.createFromBitmap(rs, outputBitmap)

                val script = ScriptIntrinsicBlur.create(rs, output.element)
                // The finally block releases the allocations and the script even if the blur
                // throws.
                try {
                    script.setRadius(radius.toFloat())
                    script.setInput(input)
                    script.forEach(output)

                    // copy blurred image back into output bitmap
                    output.copyTo(outputBitmap)
                } finally {
                    input.destroy()
                    output.destroy()
                    script.destroy()
                }
                outputBitmap
            } catch (throwable: Throwable) {
                // a failed blur yields no bitmap
                null
            }
        }
}
