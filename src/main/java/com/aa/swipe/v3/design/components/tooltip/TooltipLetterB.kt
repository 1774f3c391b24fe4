/*
 * Draws a fixed 48 dp rounded tile with a solid fill and the letter B centred; it takes no
 * parameters, so everything shown is constant.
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

object TooltipLetterB{
    @Composable
    fun Content()
    {
        // Size comes before background, so the fill and its 8 dp corner rounding cover exactly the
        // 48 dp tile.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(Color(0xFF03DAC5), androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) { Text("B", color = Color.a()) }
    }
}
