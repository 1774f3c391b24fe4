/*
 * Renders one DesignTooltip with a fixed label and its anchor at START; as a TooltipScope
 * extension it needs that receiver to be called.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.runtime.Composable
import com.aa.swipe.v3.design.components.tooltip.DesignTooltip.TooltipAnchorPosition
import androidx.compose.material3.TooltipScope

object LeftTooltipContent {
    @Composable
    fun TooltipScope.Content() {
        DesignTooltip.Tooltip(
            label = "Left tooltip",
            anchorPosition = TooltipAnchorPosition.START,
        )
    }
}
