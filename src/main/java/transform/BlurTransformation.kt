/*
 * Downscales, blurs and returns a new bitmap instead of the source. transform copies the scaled
 * pixels into one int array, and boxBlur rewrites that array line by line, first across rows and
 * then down columns, in each of three passes. The result is the source size divided by sampling,
 * never smaller than 1×1.
 */
package transform

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs a bitmap: scaled down by sampling, then a box blur of the given radius (in scaled pixels),
 * run three times (close to a Gaussian). The key holds both values.
 */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation {

    override fun transform(source: Bitmap, width: Int?, height: Int?): Bitmap? {
        // Integer division: a sampling of 4 on a 10-pixel side gives 2, and maxOf keeps each side
        // at least one pixel. A sampling of zero throws.
        val w = maxOf(1, source.width / sampling)
        val h = maxOf(1, source.height / sampling)
        // The copy is mutable ARGB_8888, so setPixels can write into it and the channel unpacking
        // in boxBlur matches its pixel layout.
        val scaled = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        scaled.getPixels(pixels, 0, w, 0, 0, w, h)
        // Caps the radius at the longer side; any larger window would already cover the whole
        // line.
        val r = minOf(radius, maxOf(w, h))
        repeat(3) {
            boxBlur(pixels, w, h, r, horizontal = true)
            boxBlur(pixels, w, h, r, horizontal = false)
        }
        scaled.setPixels(pixels, 0, w, 0, 0, w, h)
        return scaled
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            // Maps position i on line l to its index in the row-major array: along a row for
            // horizontal passes, down a column otherwise.
            val index = { i: Int -> if (horizontal) l * w + i else i * w + l }
            // Copies the line first, so each average reads unblurred neighbours and not pixels
            // already written in this pass.
            for (i in 0 until len) line[i] = pixels[index(i)]
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0
                // Windows are clipped at the edges, and n counts only the pixels inside. With r=2,
                // the first pixel averages 3 values, not 5.
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha in 0..255; shr would sign-extend opaque pixels to a
                    // negative value.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[index(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun key(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"
}
