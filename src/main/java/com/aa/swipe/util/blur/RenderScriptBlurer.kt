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
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Blurs a drawable into ImageViews using RenderScript and coroutines.  There is a companion
 * helper method to release the RenderScript contexts.
 */
@TargetApi(Build.VERSION_CODES.R)
class RenderScriptBlurer(private val context: Context, private val scopeManager: CoroutineScopeProvider) : BlurUtil {
    companion object {
        /**
         * ScriptIntrinsicBlur only accepts radii above 0 and up to 25, so larger requests are
         * capped to this.
         */
        private const val MAX_BLUR_RADIUS = 25
        private const val SCALE = 0.6f

        /**
         * Release any context RenderScript was holding.  Only done below Android 12.
         */
        fun releaseAllContexts() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                @Suppress("DEPRECATION")
                RenderScript.releaseAllContexts()
            }
        }
    }

    /**
     * Apply blur to a drawable snapshotted on calling thread.
     */
    override fun blur(from: Drawable, radius: Int, vararg target: ImageView) {
        val cpuBitmap = from.toBitmap()
        applyBlurToViews(cpuBitmap, radius, *target)
    }

    /**
     * Blurs the specified bitmap and puts the result into a list of ImageViews.
     */
    fun applyBlurToViews(from: Bitmap, radius: Int, vararg target: ImageView) {
        // Only the upper bound is enforced. A radius of 0 or less makes setRadius throw, which
        // ends as a null result and leaves the views untouched.
        val newRadius = radius.coerceAtMost(MAX_BLUR_RADIUS)
        scopeManager.mainScope.launch {
            // Views are updated on the main scope; on failure no view is changed.
            blurBitmapSuspend(from, newRadius)?.let { blurred ->
                for (view in target) {
                    view.setImageBitmap(blurred)
                }
            }
        }
    }

    /**
     * Blurs the specified bitmap and returns a blurred copy of it.
     */
    suspend fun blurBitmapSuspend(from: Bitmap, radius: Int): Bitmap? {
        val job = scopeManager.computeContext
        return withContext(job) {
            try {
                val rs = RenderScript.create(context)
                // The blur runs on a downscaled copy, e.g. 1000x500 becomes 600x300; the views
                // receive this smaller bitmap.
                val newWidth = (from.width * SCALE).roundToInt()
                val newHeight = (from.height * SCALE).roundToInt()
                // The intrinsic is created for the output allocation's element, built from an
                // ARGB_8888 bitmap; other configs are copied first.
                val cpuCopy: Bitmap = if (from.config == Bitmap.Config.ARGB_8888) {
                    from
                } else {
                    from.copy(Bitmap.Config.ARGB_8888, true)
                }
                val cpuScaled = Bitmap.createScaledBitmap(cpuCopy, newWidth, newHeight, false)
                val cpuOutput = Bitmap.createBitmap(cpuScaled)
                val gpuInput: Allocation = Allocation.createFromBitmap(rs, cpuScaled)
                val gpuOutput: Allocation = Allocation.createFromBitmap(rs, cpuOutput)
                val script = ScriptIntrinsicBlur.create(rs, gpuOutput.element)
                try {
                    script.apply {
                        setRadius(radius.toFloat())
                        setInput(gpuInput)
                        forEach(gpuOutput)
                    }
                    gpuOutput.copyTo(cpuOutput)
                } finally {
                    script.destroy()
                    gpuInput.destroy()
                    gpuOutput.destroy()
                }
                cpuOutput
            } catch (t: Throwable) {
                // Blurring failed; no result
                null
            }
        }
    }
}
