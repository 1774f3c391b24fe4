// Stand-in for dev.chrisbanes.haze:haze (not served to this build): only the members the app calls.
// There is no blur here: hazeSource marks the area that effects read from, and hazeEffect draws the
// style's background colour and tint over its own area, behind its content (haze's own fallback
// when blurring is unavailable).
package dev.chrisbanes.haze

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp

class HazeState(
    /** Whether effects on this state blur; this stand-in never blurs, so it is only kept. */
    var blurEnabled: Boolean = true,
) {
    /** Bounds in the root of the last area marked by [hazeSource], or null when none is placed. */
    var sourceBounds: Rect? = null
        internal set
}

@Composable
fun rememberHazeState(blurEnabled: Boolean = true): HazeState = remember { HazeState(blurEnabled) }

data class HazeTint(val color: Color)

data class HazeStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tint: HazeTint? = null,
    val blurRadius: Dp = Dp.Unspecified,
    val noiseFactor: Float = -1f,
) {
    companion object {
        val Unspecified: HazeStyle = HazeStyle()
    }
}

fun Modifier.hazeSource(state: HazeState): Modifier =
    onGloballyPositioned { state.sourceBounds = it.boundsInRoot() }

fun Modifier.hazeEffect(state: HazeState?, style: HazeStyle = HazeStyle.Unspecified): Modifier =
    drawBehind {
        if (style.backgroundColor != Color.Unspecified) drawRect(style.backgroundColor)
        style.tint?.let { if (it.color != Color.Unspecified) drawRect(it.color) }
    }
