/*
 * Renders two rows of tooltip bubbles beside dark 32dp squares to show the START and END anchor
 * positions of Tooltip.Bubble. The first row places the bubble before the square and the second
 * places it after, while the column spreads the rows evenly down the padded screen. The layout is
 * fixed and holds no state; only the surface color comes from LocalAppColors.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.LocalAppColors

/**
 * Demonstrates tooltips positioned at start/end alignments
 * - Start and End positions for horizontal alignment
 */
object TooltipStartEndPreview {
    
    /**
     * Both rows use Arrangement.End, so each bubble-and-square pair is packed against the end edge
     * rather than spread across the width. The only gap inside a pair is an 8dp start padding, on
     * the square in the first row and on the bubble in the second.
     */
    @Composable
    fun renderPreview() {
        // Reading LocalAppColors.current here makes the preview recompose when the provided colors
        // change.
        val backgroundColor = LocalAppColors.current.surface().color()
        
        // Background precedes padding, so the color covers the full screen while content is inset
        // 48dp. The inner column fills the remaining area so SpaceEvenly has height to share. In
        // the first row, padding comes before size, so the 8dp gap lies outside the 32dp gray
        // square.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Column with start/end tooltips
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Start (left side)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tooltip to the left
                    Tooltip.Bubble(
                        text = "Start (Left)",
                        anchorPosition = Tooltip.TooltipAnchorPosition.START
                    )
                    
                    // Icon on the right
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(32.dp)
                            .background(Color.DarkGray, shape = RoundedCornerShape(4.dp))
                    )
                }
                
                // End (right side)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon on the left
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(Color.DarkGray, shape = RoundedCornerShape(4.dp))
                    )
                    
                    // Tooltip to the right
                    Tooltip.Bubble(
                        text = "End (Right)",
                        anchorPosition = Tooltip.TooltipAnchorPosition.END,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
}
