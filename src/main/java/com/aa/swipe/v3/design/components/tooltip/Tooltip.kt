package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider
import app.design.tokens.DesignTokens

/** The design system's tooltips: a text bubble attached to an anchor composable. */
object Tooltip {

    /** Where the bubble sits relative to its anchor. */
    enum class TooltipAnchorPosition {
        TOP,
        TOP_START,
        TOP_END,
        BOTTOM,
        BOTTOM_START,
        BOTTOM_END,
        START,
        END,
    }

    /**
     * Shows [text] in a bubble beside [content] while [tooltipState] is visible; a tap on the
     * bubble calls [onClick].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Anchored(
        text: String,
        anchorPosition: TooltipAnchorPosition,
        tooltipState: TooltipState,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        TooltipBox(
            positionProvider = anchorPosition.positionProvider(),
            tooltip = {
                PlainTooltip(
                    modifier = Modifier.clickable(onClick = onClick),
                    contentColor = DesignTokens.Color.Tooltip.fg.color,
                    containerColor = DesignTokens.Color.Tooltip.bg.color,
                ) {
                    Text(text = text)
                }
            },
            state = tooltipState,
            modifier = modifier,
            content = content,
        )
    }

    // Start and end variants keep the bubble on the same side as their centred counterpart
    private fun TooltipAnchorPosition.positionProvider(): PopupPositionProvider =
        when (this) {
            TooltipAnchorPosition.TOP,
            TooltipAnchorPosition.TOP_START,
            TooltipAnchorPosition.TOP_END -> TooltipPositionProvider.above()
            TooltipAnchorPosition.BOTTOM,
            TooltipAnchorPosition.BOTTOM_START,
            TooltipAnchorPosition.BOTTOM_END -> TooltipPositionProvider.below()
            TooltipAnchorPosition.START -> TooltipPositionProvider.left()
            TooltipAnchorPosition.END -> TooltipPositionProvider.right()
        }
}
