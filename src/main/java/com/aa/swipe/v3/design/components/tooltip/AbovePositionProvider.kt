/*
 * Places a popup above its anchor, a fixed gap away and centered horizontally, then clamps it into
 * the window.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position tooltip above the anchor, centered horizontally.
 */
internal class AbovePositionProvider(private val spacingPx: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val centeredX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        // Example: top 500, height 60 and spacing 8 give 500 - 60 - 8 = 432.
        val y = anchorBounds.top - popupContentSize.height - spacingPx

        // x stays within the window width; vertically only the top edge is guarded, so with no
        // room above y becomes 0 and the tooltip may overlap the anchor.
        return IntOffset(
            x = centeredX.coerceIn(0, windowSize.width - popupContentSize.width),
            y = y.coerceAtLeast(0)
        )
    }
}
