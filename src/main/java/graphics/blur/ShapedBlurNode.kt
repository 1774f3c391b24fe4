package graphics.blur

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.drawLayer

import android.graphics.RenderEffect
import android.graphics.Shader

import androidx.compose.ui.d_2

import com.aa.swipe.v3.design.components.blur.toIntSize

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

import androidx.compose.ui.platform.LocalGraphicsContext

/**
 * Blurs the layer captured by LayerCaptureNode, which it reads through the shared state, and clips
 * it to the shape. It draws through an optional fade brush after the node's own content.
 */
internal class ShapedBlurNode(
    private var state: BlurSourceState,
    private var blurRadius: Float,
    private var shape: Shape,
    private var fadeMask: Brush?,
    private var rotationDegrees: () -> Float,
) : d_2.c_2(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode, DrawModifierNode {
    /**
     * The setters below only assign fields; nothing in this class requests a redraw when they
     * change.
     */
    private val shouldAutoInvalidate: Boolean = false

    /**
     * Starts at the same value BlurSourceState uses for the source position, so the offset is zero
     * until both are set.
     */
    private var childPosition: Long = androidx.compose.ui.geometry.Offset.Companion.c()

    override fun l(coordinates: LayoutCoordinates) {
        childPosition = coordinates.positionInRoot()
    }

    override fun o(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
        val contentLayer = state.getContentLayer()

        // With no captured layer, or when its A() check holds, only this node's own content is
        // drawn.
        if (contentLayer == null || contentLayer.A()) {
            scope.z2()
            return
        }

        val graphicsContext = this.currentValueOf(LocalGraphicsContext)
        val layer = graphicsContext.a()

        // Layers taken from the graphics context are released in finally blocks, so a throwing
        // draw does not leak them.
        try {
            // Offset from this node to the captured source, counter-rotated by the node's rotation.
            val xInParent = Float.fromBits((state.getSourcePosition() shr 32).toInt()) -
                Float.fromBits((childPosition shr 32).toInt())
            // Positions are packed Longs: x float bits in the high 32 bits, y in the low 32.
            // Source (100, 40) minus child (30, 10) gives offset (70, 30).
            val yInParent = Float.fromBits((state.getSourcePosition() and 0xFFFFFFFFL).toInt()) -
                Float.fromBits((childPosition and 0xFFFFFFFFL).toInt())
            val targetVector = androidx.compose.ui.geometry.Offset.e(
                xInParent.toRawBits().toLong() shl 32 or
                    (yInParent.toRawBits().toLong() and 0xFFFFFFFFL),
            )
            val inverseRotation = Matrix.c(null, 1, null)
            // The angle is negated so the offset is expressed against this node's own rotation.
            Matrix.k(inverseRotation, -rotationDegrees())
            val displacedVector = Matrix.g(
                inverseRotation,
                targetVector,
            )
            val translateX = Float.fromBits((displacedVector shr 32).toInt())
            val translateY = Float.fromBits((displacedVector and 0xFFFFFFFFL).toInt())

            scope.c1(layer, toIntSize(scope.c())) {
                drawBlurredContent(translateX, translateY, contentLayer, it)
            }

            // An outline path is built only for a shape other than RectangleShapeKt.getRectangleShape().
            if (shape != RectangleShape) {
                val outline = shape.a(scope.c(), scope.getLayoutDirection(), scope)
                layer.O(true)
                val path = Path()
                path.addOutline(outline)
                layer.R(path)
            }

            val feather = scope.Y1(blurRadius)
            // The same radius on both axes gives a uniform blur; CLAMP repeats edge pixels instead
            // of fading edges to transparent.
            layer.V(RenderEffect.createBlurEffect(feather, feather, Shader.TileMode.CLAMP).asComposeRenderEffect())

            val activeFadeMask = fadeMask
            if (activeFadeMask == null) {
                scope.drawLayer(layer)
            } else {
                // The fade brush needs a second layer to composite against the blurred one. It is
                // released before the outer layer.
                val savedLayer = graphicsContext.a()
                try {
                    savedLayer.Q(CompositingStrategy.Companion.c())
                    scope.c1(savedLayer, toIntSize(scope.c())) {
                        drawFadeMask(layer = layer, fadeMask = activeFadeMask, scope = it)
                    }
                    scope.drawLayer(savedLayer)
                } finally {
                    graphicsContext.b(savedLayer)
                }
            }
        } finally {
            graphicsContext.b(layer)
        }

        scope.z2()
    }

    override fun M2(): Boolean = shouldAutoInvalidate

    fun setRotationDegrees(rotationDegrees: () -> Float) {
        this.rotationDegrees = rotationDegrees
    }

    fun setState(state: BlurSourceState) {
        this.state = state
    }

    fun setBlurRadius(blurRadius: Float) {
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
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
    ) {
        // Undone in finally so later draws in this scope are not shifted, even if drawing throws.
        scope.d2().e().e(displacedX, displacedY)

        try {
            scope.drawLayer(contentLayer)
        } finally {
            scope.d2().e().e(-displacedX, -displacedY)
        }
    }

    // Draws the blurred layer and masks it with the fade brush.
    private fun drawFadeMask(
        layer: androidx.compose.ui.graphics.layer.GraphicsLayer,
        fadeMask: Brush,
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
    ) {
        // The blurred layer is drawn first, and the fade brush is drawn over it with the blend
        // mode below.
        scope.drawLayer(layer)
        androidx.compose.ui.graphics.drawscope.DrawScope.o2(
            scope,
            fadeMask,
            0L,
            0L,
            0f,
            null,
            null,
            androidx.compose.ui.graphics.c_2.a.i(),
            62,
            null,
        )
    }
}
