package graphics.blur

import androidx.compose.ui.geometry.Size

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Stores the captured source layer plus the source placement needed to sample it from descendants.
 */
class BlurSourceState {
    private val contentLayerState: MutableState<androidx.compose.ui.graphics.layer.GraphicsLayer?> = mutableStateOf(null)
    /**
     * Same initial value as ShapedBlurNode's child position, giving a zero offset before layout.
     */
    private val sourcePositionState: MutableState<Offset> = mutableStateOf(Offset.Zero)
    private val sourceSizeState: MutableState<Size> = mutableStateOf(Size.Zero)

    /**
     * Latest source layer captured by [LayerCaptureNode].
     */
    fun getContentLayer(): androidx.compose.ui.graphics.layer.GraphicsLayer? = contentLayerState.value

    /**
     * Source position expressed with [androidx.compose.ui.geometry.Offset].
     */
    fun getSourcePosition(): Offset = sourcePositionState.value

    /**
     * LayerCaptureNode passes null when it detaches; a null layer makes ShapedBlurNode skip the
     * blur.
     */
    fun setContentLayer(contentLayer: androidx.compose.ui.graphics.layer.GraphicsLayer?) {
        contentLayerState.value = contentLayer
    }

    fun setSourcePosition(sourcePosition: Offset) {
        sourcePositionState.value = sourcePosition
    }

    fun setSourceSize(sourceSize: Size) {
        sourceSizeState.value = sourceSize
    }

}
