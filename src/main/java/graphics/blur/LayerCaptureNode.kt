package graphics.blur

import N0.D0_2

import Q0.e_2

import androidx.compose.ui.d_2

import e1.r_2
import e1.s_2

import g1.h_2
import g1.i_2
import g1.t_2
import g1.v_2

import h1.k0_2

internal class LayerCaptureNode(
    private var state: BlurSourceState,
) : d_2.c_2(), h_2, v_2, t_2 {
    private val shouldAutoInvalidate: Boolean = false

    private var graphicsContextRef: D0_2? = null

    override fun M2(): Boolean = shouldAutoInvalidate

    /**
     * Releases the captured layer and clears the shared state, so readers stop using it and the
     * next draw allocates a fresh layer.
     */
    override fun S2() {
        val layer = state.getContentLayer() ?: return
        if (!layer.A()) {
            graphicsContextRef?.b(layer)
        }
        state.setContentLayer(null)
        graphicsContextRef = null
    }

    fun setState(state: BlurSourceState) {
        this.state = state
    }

    /**
     * Publishes where and how large the source is, which ShapedBlurNode uses to compute its
     * offset.
     */
    override fun l(coordinates: r_2) {
        state.setSourcePosition(s_2.e(coordinates))
        state.setSourceSize(F1.s_2.e(coordinates.a()))
    }

    override fun o(scope: P0.c_2) {
        val graphicsContext = i_2.a(this, k0_2.i())
        // Kept so S2 can release the layer through the context that created it.
        graphicsContextRef = graphicsContext
        // Reuse the captured layer unless it has been released.
        val contentLayer = state.getContentLayer()
            ?.takeIf { !it.A() }
            ?: graphicsContext.a().also { layer ->
                state.setContentLayer(layer)
            }

        P0.f_2.Q1(
            scope,
            contentLayer,
            0L,
            { scope.z2() },
            1,
            null,
        )
        // The recorded layer is drawn too, so the source still appears on screen while being
        // shared.
        e_2.a(scope, contentLayer)
    }
}
