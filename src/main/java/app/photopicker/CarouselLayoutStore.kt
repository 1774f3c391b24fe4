/*
 * Keeps one CarouselLayoutState in a StateFlow. Each crop method replaces a single rectangle by
 * copying the state, and reset restores both empty defaults.
 */
package app.photopicker

import android.graphics.RectF
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class CarouselLayoutStore : TelmeLixCropController {

    /**
     * update performs the copy as an atomic read-modify-write, so two writes to different fields
     * don't drop each other.
     */
    private val mutableState = MutableStateFlow(CarouselLayoutState())
    override val state: StateFlow<CarouselLayoutState> = mutableState.asStateFlow()

    override fun applyCropRegion(rect: RectF) {
        mutableState.update { it.copy(carouselRectOnWindow = rect) }
    }

    override fun previewCropRegion(rect: RectF) {
        mutableState.update { it.copy(tileRectOnWindow = rect) }
    }

    override fun reset() {
        mutableState.value = CarouselLayoutState()
    }
}
