package graphics.blur

import N0.L0_2
import N0.O0_2
import N0.V_2
import N0.X_2
import N0.Z0_2
import N0.i0_2
import N0.k1_2

import Q0.b_2
import Q0.e_2

import android.graphics.RenderEffect
import android.graphics.Shader

import androidx.compose.ui.d_2

import com.aa.swipe.v3.design.components.blur.toIntSize

import e1.r_2
import e1.s_2

import g1.h_2
import g1.i_2
import g1.t_2
import g1.v_2

import h1.k0_2

/**
 * Blurs the layer captured by LayerCaptureNode, which it reads through the shared state, and clips
 * it to the shape. It draws through an optional fade brush after the node's own content.
 */
internal class ShapedBlurNode(
    private var state: BlurSourceState,
    private var blurRadius: Float,
    private var shape: k1_2,
    private var fadeMask: i0_2?,
    private var rotationDegrees: () -> Float,
) : d_2.c_2(), h_2, v_2, t_2 {
    /**
     * The setters below only assign fields; nothing in this class requests a redraw when they
     * change.
     */
    private val shouldAutoInvalidate: Boolean = false

    /**
     * Starts at the same value BlurSourceState uses for the source position, so the offset is zero
     * until both are set.
     */
    private var childPosition: Long = M0.f_2.b.c()

    override fun l(coordinates: r_2) {
        childPosition = s_2.e(coordinates)
    }

    override fun o(scope: P0.c_2) {
        val contentLayer = state.getContentLayer()

        // With no captured layer, or when its A() check holds, only this node's own content is
        // drawn.
        if (contentLayer == null || contentLayer.A()) {
            scope.z2()
            return
        }

        val graphicsContext = i_2.a(this, k0_2.i())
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
            val targetVector = M0.f_2.e(
                xInParent.toRawBits().toLong() shl 32 or
                    (yInParent.toRawBits().toLong() and 0xFFFFFFFFL),
            )
            val inverseRotation = L0_2.c(null, 1, null)
            // The angle is negated so the offset is expressed against this node's own rotation.
            L0_2.k(inverseRotation, -rotationDegrees())
            val displacedVector = L0_2.g(
                inverseRotation,
                targetVector,
            )
            val translateX = Float.fromBits((displacedVector shr 32).toInt())
            val translateY = Float.fromBits((displacedVector and 0xFFFFFFFFL).toInt())

            scope.c1(layer, toIntSize(scope.c())) {
                drawBlurredContent(translateX, translateY, contentLayer, it)
            }

            // An outline path is built only for a shape other than Z0_2.a().
            if (shape != Z0_2.a()) {
                val outline = shape.a(scope.c(), scope.getLayoutDirection(), scope)
                layer.O(true)
                val path = V_2.a()
                O0_2.a(path, outline)
                layer.R(path)
            }

            val feather = scope.Y1(blurRadius)
            // The same radius on both axes gives a uniform blur; CLAMP repeats edge pixels instead
            // of fading edges to transparent.
            layer.V(X_2.a(RenderEffect.createBlurEffect(feather, feather, Shader.TileMode.CLAMP)))

            val activeFadeMask = fadeMask
            if (activeFadeMask == null) {
                e_2.a(scope, layer)
            } else {
                // The fade brush needs a second layer to composite against the blurred one. It is
                // released before the outer layer.
                val savedLayer = graphicsContext.a()
                try {
                    savedLayer.Q(b_2.a.c())
                    scope.c1(savedLayer, toIntSize(scope.c())) {
                        drawFadeMask(layer = layer, fadeMask = activeFadeMask, scope = it)
                    }
                    e_2.a(scope, savedLayer)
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

    fun setShape(shape: k1_2) {
        this.shape = shape
    }

    fun setFadeMask(fadeMask: i0_2?) {
        this.fadeMask = fadeMask
    }

    // Draws the source layer shifted into this node's space, restoring the transform afterwards.
    private fun drawBlurredContent(
        displacedX: Float,
        displacedY: Float,
        contentLayer: Q0.c_2,
        scope: P0.f_2,
    ) {
        // Undone in finally so later draws in this scope are not shifted, even if drawing throws.
        scope.d2().e().e(displacedX, displacedY)

        try {
            e_2.a(scope, contentLayer)
        } finally {
            scope.d2().e().e(-displacedX, -displacedY)
        }
    }

    // Draws the blurred layer and masks it with the fade brush.
    private fun drawFadeMask(
        layer: Q0.c_2,
        fadeMask: i0_2,
        scope: P0.f_2,
    ) {
        // The blurred layer is drawn first, and the fade brush is drawn over it with the blend
        // mode below.
        e_2.a(scope, layer)
        P0.f_2.o2(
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
