/*
 * Maps a list of slider options onto a continuous slider whose position i stands for the option at
 * index i. sliderValueRange and sliderSteps set up a track from 0 to lastIndex with one stop per
 * option. optionAt rounds a thumb position back to an option. coerceSliderRange and rangeBetween
 * turn positions or options into IndexRange values that keep a minimum gap between the thumbs.
 */
package com.aa.swipe.v3.design.components.sheet.slider

import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/**
 * With zero or one option, lastIndex is at most 0, so fallback is returned instead of dividing by
 * it.
 */
internal fun ImmutableList<SliderOption>.positionFraction(position: Float, fallback: Float): Float {
    return if (lastIndex > 0) position / lastIndex else fallback
}

/**
 * Steps count only the stops between the two ends: 5 options give 3 steps, and fewer than two
 * options give 0.
 */
internal fun ImmutableList<SliderOption>.sliderSteps(): Int = (size - 2).coerceAtLeast(0)

internal fun ImmutableList<SliderOption>.sliderValueRange(): ClosedFloatingPointRange<Float> {
    return 0f..(lastIndex.toFloat())
}

/**
 * Matches on value, not on id or label, and returns fallback when no option has that value.
 */
internal fun ImmutableList<SliderOption>.indexOf(option: SliderOption, fallback: Int): Int {
    val resolved = indexOfFirst { it.value == option.value }
    return if (resolved < 0) fallback else resolved
}

/**
 * Rounds to the nearest index (2.6 gives 3), then clamps so positions beyond either end pick an
 * end option.
 */
internal fun ImmutableList<SliderOption>.optionAt(position: Float): SliderOption {
    val rawIndex = position.roundToInt()
    return this[rawIndex.coerceIn(0, lastIndex)]
}

// Keeps the two thumbs at least minStepsBetweenSliders apart; returns null when nothing changed.
internal fun coerceSliderRange(
    requested: ClosedFloatingPointRange<Float>,
    current: IndexRange,
    lastIndex: Int,
    minStepsBetweenSliders: Int,
): IndexRange? {
    var min = requested.start.roundToInt().coerceIn(0, lastIndex)
    var max = requested.endInclusive.roundToInt().coerceIn(0, lastIndex)

    if (max - min < minStepsBetweenSliders) {
        // The thumb that moved is pushed back. For example, with a gap of 2, current 1..5 and a
        // request of 4..5, min is moved to 3.
        if (min != current.min) {
            min = (max - minStepsBetweenSliders).coerceAtLeast(0)
        } else {
            max = (min + minStepsBetweenSliders).coerceAtMost(lastIndex)
        }
    }

    val updatedRange = IndexRange(min = min, max = max)
    return updatedRange.takeIf { it != current }
}

internal fun ImmutableList<SliderOption>.rangeBetween(
    min: SliderOption,
    max: SliderOption,
    minStepsBetweenSliders: Int,
): IndexRange {
    val minIndex = indexOf(min, 0)
    // A missing min falls back to the first option and a missing max to the last; max is then
    // raised to keep the gap.
    val maxIndex = indexOf(max, this.lastIndex).coerceAtLeast(minIndex + minStepsBetweenSliders)
    return IndexRange(min = minIndex, max = maxIndex)
}
