/*
 * Connects the backdrop-blur modifier to the Compose node system. Compose calls create once to
 * build a ShapedBlurNode from the five held values. On later recompositions it compares the new
 * element with the old one through equals, and when they differ it calls update to push the values
 * onto the existing node rather than rebuild it. hashCode folds in the same five fields, so equal
 * elements hash alike.
 */
package com.aa.swipe.v3.design.components.blur

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import graphics.blur.BlurSourceState
import graphics.blur.ShapedBlurNode

internal class BackdropBlurChildElement(
    private val state: BlurSourceState,
    private val blurRadius: Dp,
    private val shape: Shape,
    private val fadeMask: Brush?,
    private val rotationDegrees: () -> Float,
) : ModifierNodeElement<ShapedBlurNode>() {

    override fun create(): ShapedBlurNode = ShapedBlurNode(state, blurRadius, shape, fadeMask, rotationDegrees)

    /**
     * Pushes all five values whether or not they changed, because equals only reports that some
     * field differs, not which one.
     */
    override fun update(node: ShapedBlurNode) {
        node.setState(state)
        node.setBlurRadius(blurRadius)
        node.setShape(shape)
        node.setFadeMask(fadeMask)
        node.setRotationDegrees(rotationDegrees)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackdropBlurChildElement) return false
        if (state != other.state) return false
        if (blurRadius != other.blurRadius) return false
        if (shape != other.shape) return false
        if (fadeMask != other.fadeMask) return false
        // Lambdas compare by instance, so a new rotation lambda on each recomposition makes the
        // elements unequal and triggers update.
        if (rotationDegrees != other.rotationDegrees) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + (fadeMask?.hashCode() ?: 0)
        result = 31 * result + rotationDegrees.hashCode()
        return result
    }

    override fun toString(): String =
        "BackdropBlurChildElement(state=$state, blurRadius=$blurRadius, shape=$shape, fadeMask=$fadeMask, rotationDegrees=$rotationDegrees)"
}
