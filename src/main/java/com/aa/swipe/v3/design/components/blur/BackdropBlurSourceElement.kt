/*
 * Attaches a LayerCaptureNode for a BlurSourceState. Equality and hash depend only on that state,
 * so Compose keeps the same node until it receives a state that is not equal. update then swaps
 * that state in without recreating the node.
 */
package com.aa.swipe.v3.design.components.blur

import androidx.compose.ui.node.ModifierNodeElement
import graphics.blur.BlurSourceState
import graphics.blur.LayerCaptureNode

internal class BackdropBlurSourceElement(
    private val state: BlurSourceState,
) : ModifierNodeElement<LayerCaptureNode>() {

    override fun create(): LayerCaptureNode = LayerCaptureNode(state)

    override fun update(node: LayerCaptureNode) {
        node.setState(state)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackdropBlurSourceElement) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "BackdropBlurSourceElement(state=$state)"
}
