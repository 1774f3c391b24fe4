/*
 * Draws a rule-of-thirds grid, then a rounded white border, over the whole canvas; the border is
 * drawn last so it paints over the grid lines' ends.
 */
package com.elvodex.evvetra.feature.presentation.createpost.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The crop frame drawn over the photo: a rounded border around the square crop area with lines
 * splitting it into thirds.
 */
@Composable
fun CropOverlay() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val lineColor = Color.White.copy(alpha = 0.6f)
        val strokeWidth = 1.dp.toPx()
        for (i in 1..2) {
            // For i = 1 and 2 these give the one-third and two-thirds marks: on a 300 px wide
            // canvas, x is 100 and then 200, and each line spans the full height.
            val x = size.width * i / 3
            val y = size.height * i / 3
            drawLine(lineColor, Offset(x, 0f), Offset(x, size.height), strokeWidth)
            drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidth)
        }
        drawRoundRect(
            color = Color.White,
            cornerRadius = CornerRadius(8.dp.toPx()),
            style = Stroke(width = 2.dp.toPx()),
        )
    }
}
