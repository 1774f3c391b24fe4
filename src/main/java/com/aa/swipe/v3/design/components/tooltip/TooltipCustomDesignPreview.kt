/*
 * Shows four Material3 TooltipBox examples under a centered heading. Each one wraps a
 * TooltipAnchor and takes its own position provider from TooltipPositionProvider (below, right,
 * left, above) and its own tooltip content, either customTopTooltip or plainTooltip with a title
 * and body. TooltipBox handles placement and triggering, so by default a tooltip stays hidden
 * until its anchor is long-pressed, as the subtitle says. Each box gets a separate state from
 * rememberTooltipState, so opening one leaves the others closed.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import theme.SystemTypography

/**
 * Demonstrates tooltips with Material3 TooltipBox using custom design
 * - Material3 TooltipBox for positioning and triggering
 */
object TooltipCustomDesignPreview {
    
    /**
     * TooltipBox and rememberTooltipState are marked with ExperimentalMaterial3Api, which requires
     * this opt-in at the call site.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderPreview() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.surface().color()),
            contentAlignment = Alignment.Center
        ) {
            // spacedBy(24.dp) puts a fixed gap between the two texts and two rows, so the four
            // items have three gaps, 72dp in all.
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Material3 TooltipBox with Custom Design",
                    color = LocalAppColors.current.onSurface().color(),
                    style = SystemTypography.bodyMedium().textStyle()
                )
                
                // It uses the same onSurface color at 70% alpha, so the hint reads lighter than
                // the title above it.
                Text(
                    text = "Long press icons to show tooltips",
                    color = LocalAppColors.current.onSurface().color().copy(alpha = 0.7f),
                    style = SystemTypography.bodySmall().textStyle()
                )
                
                // Tooltips below and to the right
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // rememberTooltipState is called once per box, giving each tooltip its own
                    // state that survives recomposition; sharing one state would open and close
                    // them together.
                    TooltipBox(
                        positionProvider = TooltipPositionProvider.below(),
                        tooltip = { customTopTooltip() },
                        state = rememberTooltipState(),
                        content = { TooltipAnchor() }
                    )
                    TooltipBox(
                        positionProvider = TooltipPositionProvider.right(),
                        tooltip = { plainTooltip(
                            title = "Right",
                            body = "This tooltip appears to the right"
                        ) },
                        state = rememberTooltipState(),
                        content = { TooltipAnchor() }
                    )
                }
                
                // Tooltips to the left and above
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The left and above examples sit in a second row under the first, with the
                    // same 16dp gap between the two anchors.
                    TooltipBox(
                        positionProvider = TooltipPositionProvider.left(),
                        tooltip = { plainTooltip(
                            title = "Left",
                            body = "This tooltip appears to the left"
                        ) },
                        state = rememberTooltipState(),
                        content = { TooltipAnchor() }
                    )
                    TooltipBox(
                        positionProvider = TooltipPositionProvider.above(),
                        tooltip = { plainTooltip(
                            title = "Above",
                            body = "This tooltip appears above the icon"
                        ) },
                        state = rememberTooltipState(),
                        content = { TooltipAnchor() }
                    )
                }
            }
        }
    }
}
