/*
 * Packages tooltip text, anchor direction, click callback and bubble modifier as TooltipScope
 * content that, when invoked, hands them to Tooltip.showTooltip with a clickable modifier.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class TooltipGeneralContent(
    private val text: String,
    private val direction: Tooltip.TooltipAnchorPosition,
    private val onTooltipClick: () -> Unit,
    private val tooltipBubbleModifier: Modifier
) : @Composable TooltipScope.() -> Unit {

    @Composable
    fun TooltipScope.drawGeneralTooltip() {
        // Remembered so the same interaction source survives recomposition; passing it with a null
        // indication makes the tooltip clickable without a ripple or other press visual.
        val interactionSource = remember { MutableInteractionSource() }
        Tooltip.showTooltip(
            text,
            direction,
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onTooltipClick() }
            ),
            tooltipBubbleModifier
        )
    }

    @Composable
    override fun invoke(scope: TooltipScope) {
        scope.drawGeneralTooltip()
    }

}
