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

object TooltipLetterT {
    @Composable
    fun Content() {
        // Fixed 48 dp tile with the letter centred; the 8 dp passed to androidx.compose.foundation.shape.RoundedCornerShapeKt.d is twice the value
        // used on the grid's anchor squares.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .background(Color(0xFF6200EE), androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) { Text("T", color = Color.i()) }
    }
}
