/*
 * Renders the options of a CaptureCompatibilityState as a vertical list of bordered rows, each
 * with a name, an optional headline and a radio icon. CaptureCompatibilityRadioGroup holds the
 * selected option id and gives each row a selected flag and a click handler.
 * CompatibilityRadioButton only draws one row and forwards taps. A tap first updates the local
 * selection and then reports the option id through onOptionSelected, so the caller hears each
 * choice but does not control which row is shown as selected.
 */
package com.aa.swipe.capturecompatibility.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityState
import com.aa.swipe.onboarding.ui.compose.OnboardingCustomRadioButton
import com.aa.swipe.ui.compose.theme.AppTheme
import app.compat.options.CompatibilityOption

/**
 * Selection lives only in this composable, starting at -1 so nothing shows as chosen. It is not
 * read back from state; rememberSaveable keeps it across activity recreation.
 */
@Composable
fun CaptureCompatibilityRadioGroup(
    state: CaptureCompatibilityState,
    onOptionSelected: (Int) -> Unit,
) {
    // -1: no option selected yet
    var selectedId by rememberSaveable { mutableIntStateOf(-1) }

    // Horizontal padding applies to the whole list, so every row is inset by the same margin on
    // both sides.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_expanded), vertical = 0.dp)
    ) {
        // Selection is matched by getId(), so two options sharing an id would both show as
        // selected after either is tapped.
        state.getOptions().forEach { option ->
            CompatibilityRadioButton(
                option = option,
                selected = selectedId == option.getId(),
                onClick = {
                    selectedId = option.getId()
                    onOptionSelected.invoke(option.getId())
                },
            )
            // The spacer follows every row, including the last, so the list ends with one quarter
            // margin of empty space.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_quarter)))
        }
    }
}

/**
 * Stateless row: the selected state is passed in, and a tap only calls onClick.
 */
@Composable
fun CompatibilityRadioButton(option: CompatibilityOption,
                             selected: Boolean,
                             onClick: () -> Unit) {
    // clickable comes before border and padding, so the whole 80dp row, border included, reacts to
    // taps. The padding sits inside the rounded border.
    Row(
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(onClick = { onClick() })
            .border(1.dp, colorResource(R.color.compatibility_option_border), RoundedCornerShape(8.dp))
            .padding(
                horizontal = dimensionResource(R.dimen.margin_half),
                vertical = dimensionResource(R.dimen.margin_half)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text column take all width left over, which pushes the radio icon to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // With no headline the name is the only text, drawn at heading size and normal weight.
            // With a headline it shrinks to subheading size and turns bold, with the headline
            // below it.
            Text(
                text = option.getName(),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.text_color),
                    vertical = dimensionResource(R.dimen.margin_half_expanded_twice)
                ),
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = if (option.getHeadline() == null) AppTheme.fontSizes.heading else AppTheme.fontSizes.subheading,
                    fontWeight = if (option.getHeadline() == null) FontWeight.Normal else FontWeight.Bold,
                    fontFamily = AppTheme.fontFamilies.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )

            // The secondary line is only composed when getHeadline() is non-null, matching the
            // null checks that choose the name's style.
            option.getHeadline()?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.text_color),
                        vertical = dimensionResource(R.dimen.margin_half_expanded_twice)
                    ),
                    style = TextStyle(
                        color = AppTheme.colors.textSecondary,
                        fontSize = AppTheme.fontSizes.body,
                        fontFamily = AppTheme.fontFamilies.primary,
                        lineHeight = 21.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }

        // Uses the same onClick as the row, so tapping the icon or the row selects the option the
        // same way.
        OnboardingCustomRadioButton(
            selected = selected,
            onClick = onClick,
            iconOn = R.drawable.volume_selected,
            iconOff = R.drawable.volume_default,
        )
    }
}
