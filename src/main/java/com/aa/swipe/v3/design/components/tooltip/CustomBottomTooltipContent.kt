package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.runtime.Composable
import com.aa.swipe.v3.design.components.tooltip.DesignTooltip.TooltipAnchorPosition
import p0.Z0_2

object CustomBottomTooltipContent {
    @Composable
    fun Z0_2.Content() {
        DesignTooltip.Tooltip(
            label = "Custom bottom tooltip",
            anchorPosition = TooltipAnchorPosition.BOTTOM,
        )
    }
}
