package io.wondrous.sns.imageloader.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

/**
 * Transform an image to a perfect square with a circle inscribed in it.
 * Without center crop, the circle has the given radius (half the smaller side when the radius is -1);
 * with center crop, the circle fills the central square of the image.
 */
internal class CircleTransformation @JvmOverloads constructor(val radius: Int = -1, val centerCrop: Boolean = false) : Transformation {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun transform(src: Bitmap): Bitmap {
        return if (centerCrop) cropToCircle(src) else scaleToCircle(src)
    }

    /**
     * Uses provided radius to compute a new [android.graphics.Bitmap]
     * which is a perfect square with a circle inscribed in it. Crops the image, if needed.
     * @param source The [android.graphics.Bitmap] to be made circular.
     * @return The newly cropped and circular [android.graphics.Bitmap]
     */
    private fun scaleToCircle(source: Bitmap): Bitmap {
        // A radius of -1 is derived from the image, e.g. 300x200 gives r = 100 and a 200x200
        // output.
        val r = if (radius == -1) computeRadius(source) else radius
        // A short side under 2 px gives r = 0, and a zero-sized bitmap cannot be created, so the
        // source is returned unchanged.
        if (r <= 0) {
            return source
        }
        val paint = paint
        // The shader is not translated, so the circle samples the source's top-left 2r square.
        // With CLAMP, any area past the source repeats its edge pixels.
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader

        val rx = r.toFloat()
        val ry = r.toFloat()

        val shape = Bitmap.createBitmap(r * 2, r * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(shape)

        // Draw the shape.
        canvas.drawCircle(rx, ry, r.toFloat(), paint)

        // Picasso expects the input to be recycled when a different bitmap is returned.
        source.recycle()
        return shape
    }

    private fun computeRadius(source: Bitmap): Int {
        return (min(source.width, source.height) / 2f).toInt()
    }

    /**
     * Creates a new [android.graphics.Bitmap] which is a
     * square with a circle cut from the central square of the given image.
     * @param source The [android.graphics.Bitmap] to be cropped.
     * @return The newly cropped and circular [android.graphics.Bitmap]
     */
    private fun cropToCircle(source: Bitmap): Bitmap {
        val size = (min(source.width, source.height))
        if (size <= 0) {
            return source
        }

        // These offsets center the square, e.g. 300x200 gives x = 50, y = 0.
        val x = ((source.width - size) / 2f).toInt()
        val y = ((source.height - size) / 2f).toInt()
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the crop covers the whole image, so it is
        // recycled only when a distinct copy was made.
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // The pixels are already drawn into the output, so the intermediate square is no longer
        // needed.
        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Picasso caches results by this key, so the radius and the crop mode distinguish instances.
     */
    override fun key(): String {
        return "circle:$radius:$centerCrop"
    }
}
