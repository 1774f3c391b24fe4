/*
 * Measures the first two children at the incoming constraints and stacks them, the second shifted
 * up so it overlaps the first by 27dp in pixels.
 */
package com.aa.swipe.v3.attention.presentation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Places the primary item at the top and the optional secondary item below it,
 * overlapping the primary item by 27dp.
 */
internal object TrailingPairMeasurePolicy : MeasurePolicy {

    private fun placeTrailingPair(
        firstPlaceable: Placeable,
        secondPlaceable: Placeable?,
        spacing: Int,
        placementScope: Placeable.PlacementScope,
    ) {
        with(placementScope) {
            firstPlaceable.place(0, 0)
            secondPlaceable?.let {
                it.place(0, firstPlaceable.height - spacing)
            }
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val apply = 27.dp
        val spacing = apply.roundToPx()
        // Expects at least one child, since index 0 is read without a check; children after the
        // second are never measured.
        val firstPlaceable = measurables[0].measure(constraints)
        val secondPlaceable = measurables.getOrNull(1)?.measure(constraints)
        // The overlap is subtracted once: at density 2, 27dp is 54px, so children of 100px and
        // 60px give 106px, with the second placed at y 46.
        val totalHeight =
            if (secondPlaceable != null) {
                firstPlaceable.height + secondPlaceable.height - spacing
            } else {
                firstPlaceable.height
            }
        // Width is always the maximum allowed width, whatever the children measured.
        return layout(
            constraints.maxWidth,
            totalHeight,
        ) {
            placeTrailingPair(
                firstPlaceable,
                secondPlaceable,
                spacing,
                this,
            )
        }
    }
}
