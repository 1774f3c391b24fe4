/*
 * Blurs by attaching a RenderEffect to each view, so the drawable is shown unchanged and the blur
 * is applied at draw time; the radius is used as given on both axes.
 */
package com.aa.swipe.util.blur

import android.annotation.TargetApi
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView

@TargetApi(Build.VERSION_CODES.S)
class RenderEffectBlur : BlurUtil {
    override fun blur(from: Drawable, radius: Int, vararg target: ImageView) {
        val radiusFloat = radius.toFloat()
        // CLAMP repeats edge pixels where the blur samples past the image bounds.
        val effect = RenderEffect.createBlurEffect(radiusFloat, radiusFloat, Shader.TileMode.CLAMP)

        target.forEach {
            it.setImageDrawable(from)
            it.setRenderEffect(effect)
        }
    }
}
