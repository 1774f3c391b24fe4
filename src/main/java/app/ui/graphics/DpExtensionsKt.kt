/*
 * Converts an Int pixel count to Dp using the current composition's density; callable only from
 * composables.
 */
package app.ui.graphics

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
public fun Int.toDp(): Dp {
  val density = LocalDensity.current
  return with(density) { this@toDp.toDp() }
}
