/*
 * Captures the content drawn by the modified element into a graphics layer held in a
 * BlurSourceState, and records the element's root position and size there so other nodes that read
 * the same state can redraw that content. draw creates the layer through the current
 * GraphicsContext on first use or after it was released, re-records the content into it on every
 * draw, then draws it. onDetach and setState release the layer of the state being left and clear
 * it there.
 */
package graphics.blur

import androidx.compose.ui.graphics.GraphicsContext

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer

import androidx.compose.ui.Modifier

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
) : Modifier.Node(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode, DrawModifierNode {
    /**
     * Off, so an update of the modifier does not by itself invalidate this node.
     */
    override val shouldAutoInvalidate: Boolean = false

    /**
     * Null until the first draw; before then a detach clears the state's layer without releasing
     * it.
     */
    private var graphicsContextRef: GraphicsContext? = null

    override fun onDetach() {
        // With no layer in the state, detach returns here and leaves the context reference set.
        val layer = state.getContentLayer() ?: return
        if (!layer.isReleased) {
            graphicsContextRef?.releaseGraphicsLayer(layer)
        }
        state.setContentLayer(null)
        graphicsContextRef = null
    }

    fun setState(state: BlurSourceState) {
        // Identity check: passing the same state keeps its layer, while switching states releases
        // the old state's layer, which this node would no longer refresh.
        if (this.state !== state) {
            this.state.getContentLayer()?.let { layer ->
                if (!layer.isReleased) {
                    graphicsContextRef?.releaseGraphicsLayer(layer)
                }
                this.state.setContentLayer(null)
            }
        }
        this.state = state
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Root coordinates let ShapedBlurNode subtract its own root position to find where the
        // source lies.
        state.setSourcePosition(coordinates.positionInRoot())
        state.setSourceSize(coordinates.size.toSize())
    }

    override fun ContentDrawScope.draw() {
        val graphicsContext = currentValueOf(LocalGraphicsContext)
        // Kept so onDetach can release the layer through the context that created it.
        graphicsContextRef = graphicsContext
        // Reuse the captured layer unless it has been released.
        val contentLayer = state.getContentLayer()
            ?.takeIf { !it.isReleased }
            ?: graphicsContext.createGraphicsLayer().also { layer ->
                state.setContentLayer(layer)
            }

        // drawContent is only recorded here, so drawing the layer next is what puts the content on
        // screen.
        contentLayer.record { this@draw.drawContent() }
        drawLayer(contentLayer)
    }
}
