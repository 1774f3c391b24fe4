/*
 * Draws a height selector: a fixed-size box that layers a rounded highlight bar under one or two
 * VerticalWheelPicker columns. HeightPicker only forwards its arguments, HeightPickerBackground
 * colours the bar from the enabled flag, and HeightPickerWheels lays out the wheels, adding a
 * second one only when secondaryValues is given. Selection state stays with the caller: indices
 * come in and changes go back out through the callbacks.
 */
package app.design.heightpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.verticalpicker.VerticalWheelPicker
import app.design.tokens.DesignTokens
import theme.AppTheme

/**
 * These sizes are dp counts kept as Int and turned into Dp where used; PICKER_HEIGHT_DP is also
 * passed to each wheel as a plain Int.
 */
private const val COLUMN_SPACING_DP = 27
private const val END_Y_MULTIPLIER = 0.3f
private const val ITEM_HEIGHT_DP = 40
private const val PICKER_HEIGHT_DP = 211
private const val PICKER_WIDTH_DP = 345
private const val START_Y_MULTIPLIER = 0.7f

@Composable
fun HeightPicker(
    primaryValues: kotlinx.collections.immutable.ImmutableList<String>,
    primarySelectedIndex: Int,
    onPrimarySelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    secondaryValues: kotlinx.collections.immutable.ImmutableList<String>? = null,
    secondarySelectedIndex: Int = 0,
    onSecondarySelected: (Int) -> Unit = {},
    enabled: Boolean = false,
) {
    // The fixed size is applied after the caller's modifier, and children draw in order, so the
    // bar added first sits beneath the wheels.
    Box(
        modifier = modifier.width(PICKER_WIDTH_DP.dp).height(PICKER_HEIGHT_DP.dp),
    ) {
        HeightPickerBackground(enabled = enabled)
        HeightPickerWheels(
            primaryValues = primaryValues,
            primarySelectedIndex = primarySelectedIndex,
            onPrimarySelected = onPrimarySelected,
            secondaryValues = secondaryValues,
            secondarySelectedIndex = secondarySelectedIndex,
            onSecondarySelected = onSecondarySelected,
            enabled = enabled,
        )
    }
}

// Highlight bar behind the selected row of the wheels.
@Composable
fun BoxScope.HeightPickerBackground(enabled: Boolean) {
    // Because enabled defaults to false, the bar uses the neutral content colour at 5% alpha
    // unless the caller opts in.
    val color = if (enabled) {
        AppTheme.Colors.Content.highlight.color
    } else {
        DesignTokens.Color.Neutral.content.color.copy(alpha = 0.05f)
    }
    // Centred in the 211 dp box, the 40 dp bar leaves (211 - 40) / 2 = 85.5 dp above and below it.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .height(ITEM_HEIGHT_DP.dp)
            .background(color, RoundedCornerShape(8.dp)),
    )
}

@Composable
fun HeightPickerWheels(
    primaryValues: kotlinx.collections.immutable.ImmutableList<String>,
    primarySelectedIndex: Int,
    onPrimarySelected: (Int) -> Unit,
    secondaryValues: kotlinx.collections.immutable.ImmutableList<String>?,
    secondarySelectedIndex: Int,
    onSecondarySelected: (Int) -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only nullness decides the layout, so an empty secondary list still gets its own wheel.
        val hasSecondary = secondaryValues != null
        // With two wheels the primary one leans towards the centre.
        VerticalWheelPicker(
            primaryValues,
            primarySelectedIndex,
            onPrimarySelected,
            Modifier.weight(1f),
            PICKER_HEIGHT_DP,
            valueAlignment = if (hasSecondary) Alignment.CenterEnd else Alignment.Center,
            isFutureBoarding = enabled,
        )
        // With both wheels, the 27 dp spacer is measured first and the two weight(1f) wheels split
        // the rest, (345 - 27) / 2 = 159 dp each; a single wheel takes all 345 dp.
        if (hasSecondary) {
            Spacer(modifier = Modifier.width(COLUMN_SPACING_DP.dp))
            VerticalWheelPicker(
                secondaryValues,
                secondarySelectedIndex,
                onSecondarySelected,
                Modifier.weight(1f),
                PICKER_HEIGHT_DP,
                valueAlignment = Alignment.CenterStart,
                isFutureBoarding = enabled,
            )
        }
    }
}
