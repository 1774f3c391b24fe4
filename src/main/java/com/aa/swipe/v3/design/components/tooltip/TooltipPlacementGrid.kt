/*
 * Lays out three labelled tooltips side by side on the theme background, with anchors TOP_START,
 * TOP and TOP_END. Each column pairs one tooltip with a small square and aligns the square to the
 * matching edge of that tooltip. The only outside input is the background colour read from
 * LocalV3Theme.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.tooltip.DesignTooltip.TooltipAnchorPosition
import theme.LocalV3Theme

// The top placements, each tooltip shown above a small anchor square.
object TooltipPlacementGrid {
    @Composable
    fun Content()
    {
        // Background is applied before padding, so the theme colour fills the whole width
        // including the 48 dp inset around the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalV3Theme.current.semanticColors.background)
                .padding(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Holds exactly three columns, in start, centre, end order matching the anchor
            // positions they show.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.i(),
                verticalAlignment = Alignment.l()
            ) {
                // Column 1: TopStart
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.k()
                ,
                horizontalAlignment = Alignment.Start
                ) {
                    // The column wraps its widest child, so when the tooltip is wider than the
                    // square, Alignment.Start puts the square flush with the tooltip's start edge.
                    DesignTooltip.Tooltip(label = "Top Start", anchorPosition = TooltipAnchorPosition.TOP_START)
                    // Padding comes before size, so the 8 dp gap above stays unfilled and the
                    // coloured square is 32 by 32 inside a 32 by 40 slot.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(32.dp)
                            .background(Color.d(), androidx.compose.foundation.shape.RoundedCornerShape(4.dp))
                    )
                }
                // Column 2: Top
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.k(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Centred alignment puts the square under the middle of the tooltip, matching
                    // the TOP anchor.
                    DesignTooltip.Tooltip(label = "Top", anchorPosition = TooltipAnchorPosition.TOP)
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(32.dp)
                            .background(Color.d(), androidx.compose.foundation.shape.RoundedCornerShape(4.dp))
                    )
                }
                // Column 3: TopEnd
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.k(),
                    horizontalAlignment = Alignment.End
                ) {
                    // End alignment puts the square under the tooltip's end edge, matching
                    // TOP_END.
                    DesignTooltip.Tooltip(label = "Top End", anchorPosition = TooltipAnchorPosition.TOP_END)
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(32.dp)
                            .background(Color.d(), androidx.compose.foundation.shape.RoundedCornerShape(4.dp))
                    )
                }
            }
        }
    }
}
