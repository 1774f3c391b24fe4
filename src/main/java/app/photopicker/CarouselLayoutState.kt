/*
 * Immutable pair of window-space rectangles describing the carousel layout.
 */
package app.photopicker

import android.graphics.RectF

data class CarouselLayoutState(
    val carouselRectOnWindow: RectF = RectF(),
    val tileRectOnWindow: RectF = RectF()
)
