package io.wondrous.sns.util

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span over a drawable that subclasses draw themselves, reading it through [getSpanDrawable]. */
open class BaseImageSpan @JvmOverloads constructor(
    private val spanDrawable: Drawable,
    verticalAlignment: Int = ALIGN_BOTTOM
) : ImageSpan(spanDrawable, verticalAlignment) {

    fun getSpanDrawable(): Drawable = spanDrawable
}
