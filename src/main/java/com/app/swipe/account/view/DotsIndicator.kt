/*
 * Draws a horizontal row of 8 dp circles spaced 6 dp apart, one for each page. The dot at
 * selectedIndex is drawn in the full colour and the others with alpha set to 0.3.
 */
package com.app.swipe.account.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per carousel page; the dot of [selectedIndex] is drawn in [color], the others in a
 * faded [color].
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Indexes run from 0 until totalDots. A selectedIndex outside that range leaves every dot
        // faded, and a totalDots of zero or less draws nothing.
        repeat(totalDots) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = if (index == selectedIndex) color else color.copy(alpha = 0.3f),
                        shape = CircleShape,
                    ),
            )
        }
    }
}
