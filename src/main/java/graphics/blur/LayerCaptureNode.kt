package graphics.blur

import androidx.compose.ui.graphics.GraphicsContext

import androidx.compose.ui.graphics.layer.drawLayer

import androidx.compose.ui.d_2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.unit.toSize

internal class LayerCaptureNode(
    private var state: BlurSourceState,
) : d_2.c_2(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode, DrawModifierNode {
    private val shouldAutoInvalidate: Boolean = false

    private var graphicsContextRef: GraphicsContext? = null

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
    override fun l(coordinates: LayoutCoordinates) {
        state.setSourcePosition(coordinates.positionInRoot())
        state.setSourceSize(coordinates.a().toSize())
    }

    override fun o(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
        val graphicsContext = this.currentValueOf(LocalGraphicsContext)
        // Kept so S2 can release the layer through the context that created it.
        graphicsContextRef = graphicsContext
        // Reuse the captured layer unless it has been released.
        val contentLayer = state.getContentLayer()
            ?.takeIf { !it.A() }
            ?: graphicsContext.a().also { layer ->
                state.setContentLayer(layer)
            }

        androidx.compose.ui.graphics.drawscope.DrawScope.Q1(
            scope,
            contentLayer,
            0L,
            { scope.z2() },
            1,
            null,
        )
        // The recorded layer is drawn too, so the source still appears on screen while being
        // shared.
        scope.drawLayer(contentLayer)
    }
}
