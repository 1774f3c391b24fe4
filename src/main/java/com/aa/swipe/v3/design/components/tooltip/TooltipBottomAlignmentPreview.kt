/*
 * Renders a full-screen preview of three tooltip bubbles, each placed under a dark 32dp rounded
 * square, using the BOTTOM_START, BOTTOM and BOTTOM_END anchor positions of Tooltip.Bubble. The
 * single composable reads the surface color from LocalAppColors, fills the screen with it, and
 * lays the three square-and-bubble columns out in one evenly spaced row.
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
 * Demonstrates tooltips positioned at bottom alignments
 * - Bottom, BottomStart, and BottomEnd positions
 */
object TooltipBottomAlignmentPreview {
    
    @Composable
    fun renderPreview() {
        // Reading LocalAppColors.current during composition makes the preview recompose when the
        // provided colors change.
        val backgroundColor = LocalAppColors.current.surface().color()
        
        // Background comes before padding, so the surface color fills the whole screen while the
        // 48dp inset only pushes the row inward from every edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Row with tooltips at bottom positions
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Bottom start
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // Icon placeholder
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(Color.DarkGray, shape = RoundedCornerShape(4.dp))
                    )
                    
                    // Tooltip below the icon
                    Tooltip.Bubble(
                        text = "Bottom Start",
                        anchorPosition = Tooltip.TooltipAnchorPosition.BOTTOM_START,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
                
                // Bottom center
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This is the same square as in the other two columns, so the three bubbles
                    // differ only in anchor position and text.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(Color.DarkGray, shape = RoundedCornerShape(4.dp))
                    )
                    
                    // A Column is as wide as its widest child, so with a bubble wider than 32dp,
                    // CenterHorizontally puts the square over the bubble's middle.
                    Tooltip.Bubble(
                        text = "Bottom",
                        anchorPosition = Tooltip.TooltipAnchorPosition.BOTTOM,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
                
                // Bottom end
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    // With Alignment.End, the square lines up with the bubble's end edge: right in
                    // left-to-right layouts and left in right-to-left ones.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(Color.DarkGray, shape = RoundedCornerShape(4.dp))
                    )
                    
                    // The 8dp top padding is the only gap between square and bubble; without it
                    // the bubble touches the square's bottom edge.
                    Tooltip.Bubble(
                        text = "Bottom End",
                        anchorPosition = Tooltip.TooltipAnchorPosition.BOTTOM_END,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
        }
    }
}
