/*
 * A layout modifier node that measures its content with the incoming constraints and centers it in
 * the result. When the node is attached and the composition local it reads is true, the result is
 * enlarged to at least navigationWidth's width and height; otherwise it matches the content size
 * exactly.
 */
package app.appbar

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import app.appbar.f1_2
import kotlin.math.max
import kotlin.math.roundToInt

internal class AppBarLayoutNode() : Modifier.Node(), CompositionLocalConsumerModifierNode, LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // isAttached is checked first, so the composition local is read only while the node is
        // attached.
        val isAnchorNode = isAttached && currentValueOf(f1_2.d())

        val navigationWidth = f1_2.c()

        val placeable = measurable.measure(constraints)

        val width = if (isAnchorNode) {
            max(placeable.width, navigationWidth.width.roundToPx())
        } else {
            placeable.width
        }

        val height = if (isAnchorNode) {
            max(placeable.height, navigationWidth.height.roundToPx())
        } else {
            placeable.height
        }

        return layout(width, height) {
            placeCentered(width, placeable, height, this)
        }
    }

    private fun placeCentered(width: Int, contentPlaceable: Placeable, height: Int, placementScope: Placeable.PlacementScope) {
        // Center the content within the measured area
        val contentX = ((width - contentPlaceable.width) / 2f).roundToInt()
        val contentY = ((height - contentPlaceable.height) / 2f).roundToInt()

        with(placementScope) {
            contentPlaceable.place(contentX, contentY)
        }
    }
}
