package io.wondrous.sns.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** A drawable resource (vectors too) shown inline in text at its own size, on the text's baseline. */
class DrawableSpan(context: Context, @DrawableRes drawableRes: Int) :
    BaseImageSpan(load(context, drawableRes), ALIGN_BASELINE) {

    private companion object {
        fun load(context: Context, @DrawableRes drawableRes: Int): Drawable =
            requireNotNull(AppCompatResources.getDrawable(context, drawableRes)) { "No drawable $drawableRes" }
                .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }
}
