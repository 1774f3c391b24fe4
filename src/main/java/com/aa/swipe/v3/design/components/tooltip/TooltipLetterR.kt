/*
 * Draws a fixed 48 dp rounded tile with a solid fill and the letter R centred in it; nothing is
 * passed in, so the tile never changes.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object TooltipLetterR {
    @Composable
    fun Content() {
        // Because size is set before background, the colour and the 8 dp rounded corners are
        // clipped to the 48 dp square.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .background(Color(0xFFFF6F00), androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) { Text("R", color = Color.i()) }
    }
}
