/*
 * Crop contract that exposes carousel state as a StateFlow and offers previewing and applying a
 * crop, both given as a RectF.
 */
package app.photopicker

import android.graphics.RectF
import kotlinx.coroutines.flow.StateFlow

interface TelmeLixCropController {

    /**
     * Carousel state.
     */
    val state: StateFlow<CarouselLayoutState>

    /**
     * Reset controller state.
     */
    fun reset()

    fun previewCropRegion(rect: RectF)
    fun applyCropRegion(rect: RectF)
}
