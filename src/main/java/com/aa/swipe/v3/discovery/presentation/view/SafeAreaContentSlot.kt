package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Dp

/**
 * Invokes the ad creative with the safe area height converted to [Dp].
 */
private class SafeAreaContentSlot(
    private val creative: @Composable (Dp) -> Unit,
    private val subcomposeLayout: SubcomposeMeasureScope,
    private val safeAreaHeightPx: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The conversion uses the density of the measure scope, so the creative gets the same
        // height that the layout measured in pixels.
        creative(subcomposeLayout.run { safeAreaHeightPx.toDp() })
    }
}
