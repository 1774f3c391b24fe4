/*
 * Blurs by attaching a platform RenderEffect to the ImageView, which needs Android 12 (API 31) or
 * later. Only applyBlur does any work: it sets a blur with equal horizontal and vertical radius,
 * or clears the effect when blur is false, and it never calls either callback. renderBitmap and
 * renderDrawable always report AbortBlurException without touching the image.
 */
package io.wondrous.sns.views.blur

import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class RenderScriptBlurRenderer(override val imageView: ImageView) : BlurRenderer(imageView) {

    override fun applyBlur(
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        imageView.setRenderEffect(if (blur) RenderEffect.createBlurEffect(
            radius,
            radius,
            Shader.TileMode.CLAMP
        ) else null)
    }

    override fun renderBitmap(
        image: Bitmap,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        onFailedRender(AbortBlurException)
    }

    override fun renderDrawable(
        drawable: Drawable?,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Drawable) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        onFailedRender(AbortBlurException)
    }
}
