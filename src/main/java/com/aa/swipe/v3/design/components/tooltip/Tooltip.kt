package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * The design system's tooltip: a bubble with [text] shown next to [content] while its
 * [TooltipState] is visible. The anchor position names the side of the anchor the bubble sits on.
 */
object Tooltip {

    enum class TooltipAnchorPosition {
        TOP_START,
        TOP,
        TOP_END,
        START,
        END,
        BOTTOM_START,
        BOTTOM,
        BOTTOM_END,
    }

    /**
     * Shows [content] with a tooltip bubble whose visibility follows [tooltipState]; tapping the
     * bubble calls [onClick]. [offset] is the gap between the anchor and the bubble.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(
        text: String,
        anchorPosition: TooltipAnchorPosition,
        offset: Dp,
        tooltipState: TooltipState,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val spacingPx = with(LocalDensity.current) { offset.roundToPx() }
        val positionProvider = when (anchorPosition) {
            TooltipAnchorPosition.TOP_START,
            TooltipAnchorPosition.TOP,
            TooltipAnchorPosition.TOP_END -> TooltipPositionProvider.above(spacingPx)
            TooltipAnchorPosition.START -> TooltipPositionProvider.left(spacingPx)
            TooltipAnchorPosition.END -> TooltipPositionProvider.right(spacingPx)
            TooltipAnchorPosition.BOTTOM_START,
            TooltipAnchorPosition.BOTTOM,
            TooltipAnchorPosition.BOTTOM_END -> TooltipPositionProvider.below(spacingPx)
        }
        TooltipBox(
            positionProvider = positionProvider,
            tooltip = {
                PlainTooltip(modifier = Modifier.clickable(onClick = onClick)) {
                    Text(text = text)
                }
            },
            state = tooltipState,
            content = content,
        )
    }
}
