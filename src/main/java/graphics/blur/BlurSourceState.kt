package graphics.blur

import M0.l_2

import t0.C0_2
import t0.Z1_2

/**
 * Stores the captured source layer plus the source placement needed to sample it from descendants.
 */
internal class BlurSourceState {
    private val contentLayerState: C0_2<Q0.c_2?> = Z1_2.j(null, null, 2, null)
    /**
     * Same initial value as ShapedBlurNode's child position, giving a zero offset before layout.
     */
    private val sourcePositionState: C0_2<M0.f_2> = Z1_2.j(M0.f_2.d(M0.f_2.b.c()), null, 2, null)
    private val sourceSizeState: C0_2<l_2> = Z1_2.j(l_2.c(l_2.b.b()), null, 2, null)

    /**
     * Latest source layer captured by [LayerCaptureNode].
     */
    fun getContentLayer(): Q0.c_2? = contentLayerState.value

    /**
     * Source position expressed with [M0.f_2].
     */
    fun getSourcePosition(): Long = sourcePositionState.value.t()

    /**
     * LayerCaptureNode passes null when it detaches; a null layer makes ShapedBlurNode skip the
     * blur.
     */
    fun setContentLayer(contentLayer: Q0.c_2?) {
        contentLayerState.value = contentLayer
    }

    fun setSourcePosition(sourcePosition: Long) {
        sourcePositionState.value = M0.f_2.d(sourcePosition)
    }

    fun setSourceSize(sourceSize: Long) {
        sourceSizeState.value = l_2.c(sourceSize)
    }

}
