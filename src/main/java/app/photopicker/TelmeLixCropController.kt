package app.photopicker

import android.graphics.RectF
import lu.P_2

interface TelmeLixCropController {

    /**
     * Carousel state.
     */
    val state: P_2<CarouselLayoutState>

    /**
     * Reset controller state.
     */
    fun reset()

    /**
     * Same signature as applyCropRegion, so swapped calls still compile.
     */
    fun previewCropRegion(rect: RectF)
    fun applyCropRegion(rect: RectF)
}
