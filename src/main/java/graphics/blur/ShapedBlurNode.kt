/*
 * Draws a blurred copy of the content captured in a BlurSourceState behind this element's own
 * content, shifted so the source lines up with where it sits on screen. In draw, the gap between
 * the source's and this node's root positions is counter-rotated by the rotation lambda, and the
 * source layer is recorded at that shift into a temporary layer. That layer is clipped to the
 * shape, given a blur render effect of blurRadius, and drawn directly or through an offscreen
 * layer masked by fadeMask. Temporary layers are created and released within each draw.
 */
package graphics.blur

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.drawLayer

import android.graphics.RenderEffect
import android.graphics.Shader

import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.toIntSize

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

import androidx.compose.ui.platform.LocalGraphicsContext

internal class ShapedBlurNode(
    private var state: BlurSourceState,
    private var blurRadius: Dp,
    private var shape: Shape,
    private var fadeMask: Brush?,
    private var rotationDegrees: () -> Float,
) : Modifier.Node(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode, DrawModifierNode {
    /**
     * The setters below only assign fields; with auto-invalidation off, a new value shows on the
     * next draw triggered elsewhere.
     */
    override val shouldAutoInvalidate: Boolean = false

    /**
     * Root position from the last global positioning; Offset.Zero until the first.
     */
    private var childPosition: Offset = Offset.Zero

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        childPosition = coordinates.positionInRoot()
    }

    override fun ContentDrawScope.draw() {
        val contentLayer = state.getContentLayer()

        // With no captured layer, or a released one, only this node's own content is drawn.
        if (contentLayer == null || contentLayer.isReleased) {
            drawContent()
            return
        }

        val graphicsContext = currentValueOf(LocalGraphicsContext)
        // A new layer every draw, released in the finally below, so none outlives this call.
        val layer = graphicsContext.createGraphicsLayer()

        try {
            // Offset from this node to the captured source, counter-rotated by the node's rotation.
            // Source (100, 40) minus child (30, 10) gives offset (70, 30).
            val targetVector = state.getSourcePosition() - childPosition
            val inverseRotation = Matrix()
            // The lambda is read at draw time, so the current rotation is used; at 0 degrees the
            // vector passes through unchanged.
            inverseRotation.rotateZ(-rotationDegrees())
            val displacedVector = inverseRotation.map(targetVector)

            // Recorded at this node's size, so only the part of the shifted source over this node
            // is kept.
            layer.record(size.toIntSize()) {
                drawBlurredContent(displacedVector.x, displacedVector.y, contentLayer, this)
            }

            // An outline path is built only for a shape other than RectangleShape.
            if (shape != RectangleShape) {
                val outline = shape.createOutline(size, layoutDirection, this)
                // Clipping with the outline path keeps the blurred pixels inside the shape.
                layer.clip = true
                val path = Path()
                path.addOutline(outline)
                layer.setPathOutline(path)
            }

            val feather = blurRadius.toPx()
            // The pixel radius is used for both axes; CLAMP repeats edge pixels wherever the blur
            // samples beyond the layer.
            layer.renderEffect = RenderEffect.createBlurEffect(feather, feather, Shader.TileMode.CLAMP).asComposeRenderEffect()

            val activeFadeMask = fadeMask
            if (activeFadeMask == null) {
                drawLayer(layer)
            } else {
                val savedLayer = graphicsContext.createGraphicsLayer()
                try {
                    // Offscreen so the DstIn mask acts only on the blurred layer recorded here,
                    // not on what is already drawn below this node.
                    savedLayer.compositingStrategy = CompositingStrategy.Offscreen
                    savedLayer.record(size.toIntSize()) {
                        drawFadeMask(layer = layer, fadeMask = activeFadeMask, scope = this)
                    }
                    drawLayer(savedLayer)
                } finally {
                    graphicsContext.releaseGraphicsLayer(savedLayer)
                }
            }
        } finally {
            graphicsContext.releaseGraphicsLayer(layer)
        }

        // Own content comes last, so it sits on top of the blur.
        drawContent()
    }

    fun setRotationDegrees(rotationDegrees: () -> Float) {
        this.rotationDegrees = rotationDegrees
    }

    /**
     * Only swaps the reference; this node never releases the source layer, which belongs to
     * LayerCaptureNode.
     */
    fun setState(state: BlurSourceState) {
        this.state = state
    }

    fun setBlurRadius(blurRadius: Dp) {
        this.blurRadius = blurRadius
    }

    fun setShape(shape: Shape) {
        this.shape = shape
    }

    fun setFadeMask(fadeMask: Brush?) {
        this.fadeMask = fadeMask
    }

    // Draws the source layer shifted into this node's space, restoring the transform afterwards.
    private fun drawBlurredContent(
        displacedX: Float,
        displacedY: Float,
        contentLayer: androidx.compose.ui.graphics.layer.GraphicsLayer,
        scope: DrawScope,
    ) {
        // Shifts the origin so the source's top-left lands at its position relative to this node.
        scope.drawContext.transform.translate(displacedX, displacedY)

        try {
            scope.drawLayer(contentLayer)
        } finally {
            // Undoes the shift in finally so the scope's transform is restored even if drawing
            // throws.
            scope.drawContext.transform.translate(-displacedX, -displacedY)
        }
    }

    // Draws the blurred layer and masks it with the fade brush.
    private fun drawFadeMask(
        layer: androidx.compose.ui.graphics.layer.GraphicsLayer,
        fadeMask: Brush,
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
    ) {
        scope.drawLayer(layer)
        // DstIn keeps the blur only where the brush is opaque, scaled by its alpha; transparent
        // parts of the brush erase it.
        scope.drawRect(brush = fadeMask, blendMode = BlendMode.DstIn)
    }
}
