/*
 * Blurs a bitmap with the RenderScript blur intrinsic. blur() checks the radius, gets a lazily
 * created RenderScript, crops the width to a multiple of 4, converts unsupported configs to
 * ARGB_8888, and then blurs in place. The input bitmap may be recycled along the way, so callers
 * must use the returned bitmap.
 */
package sns.renderscript

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.FloatRange

class BitmapBlurrer(context: Context) {

    private companion object {
        val SUPPORTED_CONFIGS = listOf(
            Bitmap.Config.ALPHA_8,
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * Evaluated once; a failed guard check or an RSRuntimeException yields null, and that null is
     * cached as well, so blur() throws on every later call.
     */
    private val renderScriptLazy = lazy {
        if (RenderScriptGuard.isRenderScriptUsable()) {
            try {
                RenderScript.create(context)
            } catch (rsre: RSRuntimeException) {
                null
            }
        } else {
            null
        }
    }

    fun blur(@FloatRange(from = 0.0, to = 25.0, fromInclusive = false) blurAmount: Float, bitmapIn: Bitmap): Bitmap {
        // The radius must be in (0, 25], matching the range ScriptIntrinsicBlur.setRadius accepts.
        require(blurAmount > 0 && blurAmount <= 25) { "Blur amount should be > 0 or this transformation is redundant" }
        val renderScript =
            getRenderScript() ?: throw IllegalArgumentException("Couldn't initialize renderscript".toString())
        val bmpClean = ensureSupportedConfig(normalizeWidth(bitmapIn))
        return blurWithRenderScript(renderScript, bmpClean, blurAmount)
    }

    fun blurWithRenderScript(renderScript: RenderScript, bitmap: Bitmap, blurRadius: Float): Bitmap {

        // Input and output allocations share the bitmap, and the result is copied back into it, so
        // the returned bitmap is the one passed in.
        val inAlloc = Allocation.createFromBitmap(renderScript, bitmap)
        try {
            val outAlloc = Allocation.createFromBitmap(renderScript, bitmap)
            try {
                // ALPHA_8 bitmaps match U8, and the remaining supported config, ARGB_8888, gets
                // U8_4.
                val element = if (inAlloc.element.isCompatible(Element.U8(renderScript))) {
                    Element.U8(renderScript)
                } else {
                    Element.U8_4(renderScript)
                }
                val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, element)
                try {
                    theIntrinsic.setInput(inAlloc)
                    theIntrinsic.setRadius(blurRadius)
                    theIntrinsic.forEach(outAlloc)
                    outAlloc.copyTo(bitmap)
                } finally {
                    theIntrinsic.destroy()
                }
            } finally {
                outAlloc.destroy()
            }
        } finally {
            inAlloc.destroy()
        }

        return bitmap
    }

    private fun ensureSupportedConfig(bitmap: Bitmap): Bitmap {
        return if (isSupportedConfig(bitmap)) {
            bitmap
        } else {
            val clean = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The original is recycled before the null check, so it is gone even when the copy
            // fails.
            bitmap.recycle()
            if (clean == null) {
                throw IllegalArgumentException("Unable to convert bitmap to a supported format".toString())
            }
            clean
        }
    }

    private fun isSupportedConfig(bitmap: Bitmap): Boolean {
        // A null config counts as unsupported and goes through the ARGB_8888 copy.
        return bitmap.config != null && SUPPORTED_CONFIGS.contains(bitmap.config)
    }

    private fun normalizeWidth(bitmap: Bitmap): Bitmap {
        val normalizeWidthBy = 4
        // For example, a width of 103 leaves a remainder of 3 and is cropped to 100 from the left
        // edge.
        val normalized = bitmap.width % normalizeWidthBy
        val width = bitmap.width - normalized
        val cropped: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height)
        // Bitmap.createBitmap can return the source itself when nothing changes, and that case
        // must not be recycled.
        if (bitmap != cropped) {
            bitmap.recycle()
        }

        return cropped
    }

    internal fun getRenderScript(): RenderScript? = renderScriptLazy.value

}
