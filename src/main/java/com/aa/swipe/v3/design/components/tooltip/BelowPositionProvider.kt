/*
 * Places a popup below its anchor, a fixed gap under its bottom edge and centered horizontally,
 * then clamps it into the window.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position tooltip below the anchor, centered horizontally.
 */
internal class BelowPositionProvider(private val spacingPx: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Example: left 100, width 60 and width 40 give 100 + 10 = 110; odd differences truncate
        // toward zero.
        val centeredX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        val y = anchorBounds.bottom + spacingPx

        // Vertically only the bottom is guarded: with no room below, y is pulled up so the popup
        // ends at the window bottom, possibly over the anchor.
        return IntOffset(
            x = centeredX.coerceIn(0, windowSize.width - popupContentSize.width),
            y = y.coerceAtMost(windowSize.height - popupContentSize.height)
        )
    }
}
