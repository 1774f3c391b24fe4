package graphics.blur

import androidx.compose.ui.geometry.Size

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt

/**
 * Stores the captured source layer plus the source placement needed to sample it from descendants.
 */
internal class BlurSourceState {
    private val contentLayerState: MutableState<androidx.compose.ui.graphics.layer.GraphicsLayer?> = SnapshotStateKt.j(null, null, 2, null)
    /**
     * Same initial value as ShapedBlurNode's child position, giving a zero offset before layout.
     */
    private val sourcePositionState: MutableState<androidx.compose.ui.geometry.Offset> = SnapshotStateKt.j(androidx.compose.ui.geometry.Offset.d(androidx.compose.ui.geometry.Offset.Companion.c()), null, 2, null)
    private val sourceSizeState: MutableState<Size> = SnapshotStateKt.j(Size.c(Size.Companion.b()), null, 2, null)

    /**
     * Latest source layer captured by [LayerCaptureNode].
     */
    fun getContentLayer(): androidx.compose.ui.graphics.layer.GraphicsLayer? = contentLayerState.value

    /**
     * Source position expressed with [androidx.compose.ui.geometry.Offset].
     */
    fun getSourcePosition(): Long = sourcePositionState.value.t()

    /**
     * LayerCaptureNode passes null when it detaches; a null layer makes ShapedBlurNode skip the
     * blur.
     */
    fun setContentLayer(contentLayer: androidx.compose.ui.graphics.layer.GraphicsLayer?) {
        contentLayerState.value = contentLayer
    }

    fun setSourcePosition(sourcePosition: Long) {
        sourcePositionState.value = androidx.compose.ui.geometry.Offset.d(sourcePosition)
    }

    fun setSourceSize(sourceSize: Long) {
        sourceSizeState.value = Size.c(sourceSize)
    }

}
