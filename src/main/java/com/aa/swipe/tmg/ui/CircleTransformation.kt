package com.aa.swipe.tmg.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Picasso transformation producing a circular bitmap. The default radius, AUTO_FIT, means half of
 * the shorter edge; centerCrop picks centerCropCircle over roundWithRadius.
 */
class CircleTransformation @JvmOverloads constructor(private val radius: Int = AUTO_FIT,
                          private val centerCrop: Boolean = false) : Transformation {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Compute drawable radius based on given bitmap size.
     */
    fun computeRadius(src: Bitmap): Int {
        // For a 300x200 bitmap this gives 100.
        return (Math.min(src.width, src.height) / 2.0f).toInt()
    }

    /**
     * Center crop bitmap into a bitmap with the same width and height based on
     * the min edge and then create a circle bitmap from that for the drawing shader.
     */
    fun centerCropCircle(src: Bitmap): Bitmap {
        val minEdge = Math.min(src.width, src.height)
        // A zero-size edge would make createBitmap throw, so such a bitmap is returned unchanged.
        if (minEdge <= 0) return src

        // Offsets centre the square, e.g. 300x200 gives startX 50 and startY 0.
        val startX = ((src.width - minEdge) / 2.0f).toInt()
        val startY = ((src.height - minEdge) / 2.0f).toInt()
        val squaredBitmap = Bitmap.createBitmap(src, startX, startY, minEdge, minEdge)
        // createBitmap may return the source itself when the crop covers all of it; recycling it
        // then would free pixels the shader still reads.
        if (squaredBitmap != src) {
            src.recycle()
        }

        val circleBitmap = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circleBitmap)

        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        val r: Float = minEdge / 2.0f
        canvas.drawCircle(r, r, r, paint)
        // The circle is already drawn, so the square copy is no longer needed.
        squaredBitmap.recycle()

        return circleBitmap
    }

    /**
     * Round Bitmap to the given radius
     */
    fun roundWithRadius(src: Bitmap): Bitmap {
        val r = radius.takeUnless { it == AUTO_FIT } ?: computeRadius(src)
        if (r <= 0) return src

        paint.shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val dstBitmap = Bitmap.createBitmap(r * 2, r * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas().apply {
            setBitmap(dstBitmap)
        }
        canvas.drawCircle(r.toFloat(), r.toFloat(), r.toFloat(), paint)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        src.recycle()
        return dstBitmap
    }

    override fun key(): String {
        // The cache key varies with radius and crop mode, so differently shaped bitmaps are cached apart.
        return "circle:$radius:$centerCrop"
    }

    override fun transform(src: Bitmap): Bitmap {
        return if (centerCrop) centerCropCircle(src) else roundWithRadius(src)
    }

    private companion object {
        @Deprecated("")
        const val AUTO_FIT = -1
    }
}
