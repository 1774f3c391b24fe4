/*
 * Renders a full-screen preview that places eight Tooltip.Show calls, each given a text label and
 * the TooltipAnchorPosition it names, in three rows stacked inside a themed, padded Box. The outer
 * Column pushes the first row to the top and the last to the bottom, with the middle row between
 * them. The top and bottom rows spread three items across the width, and the middle row spreads
 * two. In the bottom row, each tooltip has a 32 dp dark box placed above it. The screen has no
 * parameters or state, and only the background colour comes from LocalAppTheme.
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
import theme.LocalAppTheme

object TooltipAlignmentsComposable {
    @Composable
    fun Content() {
        // One Tooltip for every TooltipAnchorPosition, laid out around the screen edges.
        Box(
            Modifier
                .fillMaxSize()
                .background(LocalAppTheme.current.colors().background)
                .padding(24.dp),
        ) {
            // SpaceBetween with three children puts the first row against the top padding edge and
            // the last against the bottom, with equal gaps around the middle row.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween pins the first and last wrappers to the left and right edges and
                // puts the middle one between them.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column(horizontalAlignment = Alignment.Start) {
                        Tooltip.Show("Top Start", Tooltip.TooltipAnchorPosition.TOP_START)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Tooltip.Show("Top", Tooltip.TooltipAnchorPosition.TOP)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Tooltip.Show("Top End", Tooltip.TooltipAnchorPosition.TOP_END)
                    }
                }

                // SpaceAround gives each tooltip equal space on both sides. For example, with 300
                // dp left over, each side gets 75 dp, so there is 75 dp at each edge and 150 dp
                // between the two.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    Tooltip.Show("Start", Tooltip.TooltipAnchorPosition.START)
                    Tooltip.Show("End", Tooltip.TooltipAnchorPosition.END)
                }

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The box comes first in the Column, so it sits above the tooltip. The
                    // Column's alignment lines both up on their start edge.
                    Column(horizontalAlignment = Alignment.Start) {
                        // Placeholder target the tooltip below points at
                        Box(
                            Modifier
                                .size(32.dp)
                                .background(Color.DarkGray, RoundedCornerShape(4.dp)),
                        )
                        Tooltip.Show("Bottom Start", Tooltip.TooltipAnchorPosition.BOTTOM_START)
                    }
                    // Centre alignment puts the box and the tooltip on a shared vertical axis.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            Modifier
                                .size(32.dp)
                                .background(Color.DarkGray, RoundedCornerShape(4.dp)),
                        )
                        Tooltip.Show("Bottom", Tooltip.TooltipAnchorPosition.BOTTOM)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        // Color.DarkGray is fixed rather than read from LocalAppTheme, so these
                        // boxes keep the same colour under any theme.
                        Box(
                            Modifier
                                .size(32.dp)
                                .background(Color.DarkGray, RoundedCornerShape(4.dp)),
                        )
                        Tooltip.Show("Bottom End", Tooltip.TooltipAnchorPosition.BOTTOM_END)
                    }
                }
            }
        }
    }
}
