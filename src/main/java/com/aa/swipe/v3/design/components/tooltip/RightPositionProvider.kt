package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position tooltip to the right of the anchor, centered vertically.
 */
internal class RightPositionProvider(private val spacingPx: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = anchorBounds.right + spacingPx
        // Example: top 200, height 50 and height 30 give 200 + 10 = 210; odd differences truncate
        // toward zero.
        val centeredY = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2

        // x is only capped at the right edge, so it can go negative; coerceIn throws if the popup
        // is taller than the window.
        return IntOffset(
            x = x.coerceAtMost(windowSize.width - popupContentSize.width),
            y = centeredY.coerceIn(0, windowSize.height - popupContentSize.height)
        )
    }
}
