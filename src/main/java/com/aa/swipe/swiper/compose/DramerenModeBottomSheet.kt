/*
 * Renders a modal bottom sheet with two mutually exclusive drameren mode options, each shown as a
 * card row with a label, a subtitle and a radio indicator. DramerenModeBottomSheet places
 * DramerenModeBottomSheetContent inside a ModalBottomSheet that has a custom drag handle. The
 * content derives both rows' selected state from the single isDramerenModeSelected flag and
 * reports taps through onOptionSelected with false or true. None of these functions stores
 * selection, so the caller must pass an updated flag for the highlight to move, and nothing here
 * closes the sheet after a selection.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.SubsBadge
import app.ui.text2.Text
import theme.ChiviationTheme

/**
 * Limits each option's subtitle to at most five lines.
 */
private const val SubtitleMaxLines = 5

/**
 * Shared by an option row's border and its background so that the outline and the fill follow the
 * same 16dp rounded corners.
 */
private val RowShape = RoundedCornerShape(16.dp)
/**
 * Outer diameter of the radio indicator in both states, so the row layout keeps the same size when
 * the selection changes.
 */
private val RadioSize = 24.dp

/**
 * Bottom sheet for selecting a drameren mode option.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramerenModeBottomSheet(
    isDramerenModeSelected: Boolean,
    onOptionSelected: (drameren: Boolean) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // With the default sheetState, skipPartiallyExpanded = true makes the sheet open fully instead
    // of stopping at a partial height; dragging it down or tapping outside it invokes onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = ChiviationTheme.tokens.border_radius.Sheet.top.shape,
        containerColor = ChiviationTheme.tokens.color.background.color,
        dragHandle = {
            Box(
                Modifier
                    .width(72.dp)
                    .height(4.dp)
                    .background(
                        color = ChiviationTheme.tokens.color.CustomHandle.color,
                        shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp),
                    ),
            )
        },
    ) {
        // navigationBarsPadding keeps the lower option clear of the system navigation bar while
        // the sheet is expanded.
        DramerenModeBottomSheetContent(
            isDramerenModeSelected = isDramerenModeSelected,
            onOptionSelected = onOptionSelected,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

/**
 * Takes its own modifier, so it can be shown without the sheet wrapper. Exactly one row is
 * selected for any flag value, because the first row uses the negated flag and the second uses the
 * flag directly.
 */
@Composable
fun DramerenModeBottomSheetContent(
    isDramerenModeSelected: Boolean,
    onOptionSelected: (drameren: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First option: it is selected when the flag is false, and a tap reports false. For
        // example, with isDramerenModeSelected = false this row shows the filled indicator and the
        // second row shows the empty circle.
        DramerenModeOption(
            label = stringResource(R.string.drameren_mode_option_simple),
            subtitle = stringResource(R.string.drameren_mode_option_simple_text),
            selected = !isDramerenModeSelected,
            onClick = { onOptionSelected(false) },
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Second option: it reports true and is the only row given badgeText, so only this row
        // shows the subscriber badge beside its label.
        DramerenModeOption(
            label = stringResource(R.string.drameren_mode_option_classic),
            subtitle = stringResource(R.string.drameren_mode_option_drameren_text),
            selected = isDramerenModeSelected,
            onClick = { onOptionSelected(true) },
            badgeText = stringResource(R.string.panda_subscriber_badge),
        )
    }
}

/**
 * Builds one selectable card. A text column on the left takes the remaining width and the radio
 * indicator sits at the right. Its colors switch on selected between the SelectorRow selected
 * tokens and the Selector default tokens.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DramerenModeOption(
    label: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
    badgeText: String? = null,
) {
    val borderColor =
        if (selected) {
            ChiviationTheme.tokens.color.SelectorRow.border_selected.color
        } else {
            // The unselected border uses the default border color at 25% alpha, which is fainter
            // than the full-strength default color used for the unselected radio circle.
            ChiviationTheme.tokens.color.Selector.border_default.color.copy(alpha = 0.25f)
        }

    val backgroundColor =
        if (selected) {
            ChiviationTheme.tokens.color.SelectorRow.bg_selected.color
        } else {
            ChiviationTheme.tokens.color.Selector.bg_default.color
        }

    // Border and background come before clickable, and padding comes last. This makes the whole
    // card, padding included, the tap target, while the padding only insets the content.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = borderColor, shape = RowShape)
                .background(color = backgroundColor, shape = RowShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 16dp spacer and the 24dp
        // indicator, so long text wraps instead of pushing the indicator off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // FlowRow moves the badge onto a new line under the label when the two do not fit side
            // by side. It keeps 8dp between items and 4dp between lines.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = label,
                    color = ChiviationTheme.tokens.color.OnBackground.primary,
                    style = ChiviationTheme.tokens.typography.body.title,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )

                // The badge is drawn only when badgeText is non-null. Its arguments are passed by
                // position, so their order must match SubsBadge's parameter order.
                if (badgeText != null) {
                    BadgeTheme.SubsBadge(
                        badgeText,
                        Modifier,
                        false,
                        ChiviationTheme.tokens.color.OnBackground.inverse,
                        4.dp,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = subtitle,
                color = ChiviationTheme.tokens.color.OnBackground.tertiary,
                style = ChiviationTheme.tokens.typography.body.body,
                textAlign = TextAlign.Start,
                maxLines = SubtitleMaxLines,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        DramerenModeRadioIndicator(selected = selected)
    }
}

// Selection control: a filled dot when selected, a bordered empty circle when not.
@Composable
private fun DramerenModeRadioIndicator(selected: Boolean) {
    // Selected state: a 24dp circle filled with the primary content color, with an 8dp dot in the
    // inverse color centered inside it.
    if (selected) {
        Box(
            modifier =
                Modifier
                    .size(RadioSize)
                    .background(
                        color = ChiviationTheme.tokens.color.OnBackground.primary.color,
                        shape = CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .background(
                            color = ChiviationTheme.tokens.color.OnBackground.inverse.color,
                            shape = CircleShape,
                        ),
            )
        }
    } else {
        // Unselected state: the same 24dp outer size, drawn only as a 1dp outline in the
        // full-strength default border color, with no fill.
        Box(
            modifier =
                Modifier
                    .size(RadioSize)
                    .border(
                        width = 1.dp,
                        color = ChiviationTheme.tokens.color.Selector.border_default.color,
                        shape = CircleShape,
                    ),
        )
    }
}
