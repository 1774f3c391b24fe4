/*
 * Draws the sheet's drag handle as a pill-shaped bar and handles no input itself.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

@Composable
fun SheetDragHandle(modifier: Modifier = Modifier) {
  // Padding comes before the size, so the box is 12 dp tall with the 4 dp bar at its bottom.
  // Clipping before background rounds the fill into half-height corners.
  Box(
    modifier =
      modifier
        .padding(top = 8.dp)
        .width(32.dp)
        .height(4.dp)
        .clip(RoundedCornerShape(2.dp))
        .background(DesignTokens.Color.OnBackground.quaternary.color)
  )
}
