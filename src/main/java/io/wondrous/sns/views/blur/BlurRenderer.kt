/*
 * Defines the contract the renderers share: blurring a given bitmap or drawable with results sent
 * to success or failure callbacks, re-blurring current content through applyBlur, and release, a
 * no-op unless overridden.
 */
package io.wondrous.sns.views.blur

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

abstract class BlurRenderer(open val imageView: ImageView) {
    abstract fun renderBitmap(
        image: Bitmap,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit,
    )

    abstract fun renderDrawable(
        drawable: Drawable?,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Drawable) -> Unit,
        onFailedRender: (Throwable) -> Unit,
    )

    open fun release() {}

    abstract fun applyBlur(
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit,
    )
}
