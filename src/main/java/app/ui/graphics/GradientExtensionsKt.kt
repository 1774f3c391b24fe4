/*
 * Builds a LinearGradient2 from (stop, color) pairs and a degree angle, splitting the pairs into
 * parallel color and stop lists.
 */
package app.ui.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

public fun Brush.Companion.linearGradient(
  vararg colorStops: Pair<Float, Color>,
  angle: Int,
): Brush = LinearGradient2(
  colors = colorStops.map { it.second },
  stops = colorStops.map { it.first },
  angleInDegrees = angle
)
