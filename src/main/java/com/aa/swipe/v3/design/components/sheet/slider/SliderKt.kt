/*
 * Renders design-system slider controls over a list of discrete options: a two-thumb range control
 * and a single-thumb control. Each shows a centered "No options available" message instead when
 * the list is empty. Slider positions are option indices: selections become floats for the
 * Material3 sliders, and drag values are turned back into options before they are reported. Both
 * controls replace the default thumb with a label above a round knob, and the default track with a
 * thin bar whose active segment is drawn from fractions of the width. Null selections fall back to
 * the ends of the list.
 */
package com.aa.swipe.v3.design.components.sheet.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Height shared by the track's background bar and its active segment.
 */
private val TRACK_HEIGHT = 2.dp

@Composable
fun NoOptionsMessage(modifier: Modifier = Modifier) {
    Text(
        text = "No options available",
        style = TypographyBodyTokens.body,
        color = DesignTokens.Color.OnBackground.quinary,
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeSliderControl(
    options: ImmutableList<SliderOption>,
    minOption: SliderOption?,
    maxOption: SliderOption?,
    onValuesChange: (SliderOption, SliderOption) -> Unit,
    minDistance: Int,
    modifier: Modifier = Modifier,
) {
    // Returning here keeps first() and last() below from running on an empty list, where they
    // would throw.
    if (options.isEmpty()) {
        NoOptionsMessage(modifier)
        return
    }
    // With no saved choice, the range defaults to spanning every option, from the first to the
    // last.
    val minValue = minOption ?: options.first()
    val maxValue = maxOption ?: options.last()
    // The min and max of range act as option indices: they become the slider's float value, and
    // after coercion they index back into options.
    val range = options.rangeBetween(minValue, maxValue, minDistance)

    // The slider is controlled: its value is rebuilt from range on each recomposition, so a drag
    // moves the thumbs only once the caller passes new options back. When coerceSliderRange
    // returns null, no change is reported. The thumb labels come from minValue and maxValue, not
    // from the value being dragged.
    RangeSlider(
        value = range.min.toFloat()..range.max.toFloat(),
        onValueChange = { requested ->
            val next = coerceSliderRange(
                requested = requested,
                current = range,
                lastIndex = options.lastIndex,
                minStepsBetweenSliders = minDistance,
            )
            if (next != null) onValuesChange(options[next.min], options[next.max])
        },
        modifier = modifier.fillMaxWidth(),
        valueRange = options.sliderValueRange(),
        steps = options.sliderSteps(),
        colors = sliderColors(),
        startThumb = { SliderThumb(label = minValue.label) },
        endThumb = { SliderThumb(label = maxValue.label) },
        track = { rangeSliderState ->
            SliderTrack(
                activeStart = options.positionFraction(rangeSliderState.activeRangeStart, 0f),
                activeEnd = options.positionFraction(rangeSliderState.activeRangeEnd, 1f),
            )
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleSliderControl(
    options: ImmutableList<SliderOption>,
    option: SliderOption?,
    onValueChange: (SliderOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (options.isEmpty()) {
        NoOptionsMessage(modifier)
        return
    }
    val value = option ?: options.first()
    // The option's index in the list is the slider position.
    val position = options.indexOf(value, 0).toFloat()

    // Each drag value is mapped to an option through optionAt and reported. The active track
    // starts at 0f, so the fill grows from the left edge to the thumb.
    Slider(
        value = position,
        onValueChange = { onValueChange(options.optionAt(it)) },
        modifier = modifier.fillMaxWidth(),
        valueRange = options.sliderValueRange(),
        steps = options.sliderSteps(),
        colors = sliderColors(),
        thumb = { SliderThumb(label = value.label) },
        track = { sliderState ->
            SliderTrack(
                activeStart = 0f,
                activeEnd = options.positionFraction(sliderState.value, 0f),
            )
        },
    )
}

@Composable
private fun SliderThumb(label: String) {
    // Stacks, from top to bottom: the label, a 7dp gap, a 20dp circular knob and a 28dp spacer.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = TypographyBodyTokens.body,
            color = DesignTokens.Color.OnBackground.primary,
        )
        Spacer(modifier = Modifier.height(7.dp))
        Box(
            modifier = Modifier
                .width(20.dp)
                .height(20.dp)
                .background(
                    color = DesignTokens.Color.OnBackground.primary.color,
                    shape = CircleShape,
                ),
        )
        Spacer(modifier = Modifier.height(28.dp))
    }
}

@Composable
private fun SliderTrack(
    activeStart: Float,
    activeEnd: Float,
) {
    // BoxWithConstraints exposes maxWidth, which turns the activeStart fraction into a dp offset.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(TRACK_HEIGHT)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignTokens.Color.OnBackground.quinary.color)
        )
        // The segment is (activeEnd - activeStart) of the width, shifted right by activeStart of
        // the width. For example, 0.25 and 0.75 on a 200dp track give a 100dp bar starting at
        // 50dp.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(activeEnd - activeStart)
                .offset(maxWidth * activeStart)
                .background(DesignTokens.Color.OnBackground.primary.color)
        )
    }
}

/**
 * Uses the same tokens as the custom thumb and track: primary for the thumb and active track,
 * quinary for the inactive track.
 */
@Composable
private fun sliderColors(): SliderColors =
    SliderDefaults.colors(
        thumbColor = DesignTokens.Color.OnBackground.primary.color,
        activeTrackColor = DesignTokens.Color.OnBackground.primary.color,
        inactiveTrackColor = DesignTokens.Color.OnBackground.quinary.color,
    )
