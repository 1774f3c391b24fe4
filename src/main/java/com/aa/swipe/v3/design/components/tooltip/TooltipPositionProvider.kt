package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.ui.window.PopupPositionProvider

/**
 * Custom PopupPositionProvider factories for tooltip positioning.
 * Supports positioning above, below, left, and right of anchor elements.
 */
object TooltipPositionProvider {

    /**
     * Position tooltip below the anchor, centered horizontally.
     * @param spacingPx Gap between anchor and tooltip in pixels
     */
    fun below(spacingPx: Int = 8): PopupPositionProvider {
        // Each call returns a new provider; the default of 8 is raw pixels, not dp, so the gap
        // does not scale with screen density.
        return BelowPositionProvider(spacingPx)
    }

    /**
     * Position tooltip to the right of the anchor, centered vertically.
     * @param spacingPx Gap between anchor and tooltip in pixels
     */
    fun right(spacingPx: Int = 8): PopupPositionProvider {
        // No provider reads layoutDirection, so left and right are not mirrored in right-to-left
        // layouts.
        return RightPositionProvider(spacingPx)
    }

    /**
     * Position tooltip to the left of the anchor, centered vertically.
     * @param spacingPx Gap between anchor and tooltip in pixels
     */
    fun left(spacingPx: Int = 8): PopupPositionProvider {
        return LeftPositionProvider(spacingPx)
    }

    /**
     * Position tooltip above the anchor, centered horizontally.
     * @param spacingPx Gap between anchor and tooltip in pixels
     */
    fun above(spacingPx: Int = 8): PopupPositionProvider {
        return AbovePositionProvider(spacingPx)
    }
}
