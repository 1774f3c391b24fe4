/*
 * Places a popup to the left of its anchor, a fixed gap from its left edge and centered
 * vertically, then clamps it into the window.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position tooltip to the left of the anchor, centered vertically.
 */
internal class LeftPositionProvider(private val spacingPx: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Example: left 300, width 120 and spacing 8 give 300 - 120 - 8 = 172.
        val x = anchorBounds.left - popupContentSize.width - spacingPx
        val centeredY = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2

        // Only the left window edge limits x, so a popup too wide for the space beside the anchor
        // is pushed to x 0 and may cover it.
        return IntOffset(
            x = x.coerceAtLeast(0),
            y = centeredY.coerceIn(0, windowSize.height - popupContentSize.height)
        )
    }
}
