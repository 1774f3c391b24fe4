/*
 * Shows a modal bottom sheet for choosing between the UPCOMING and PAST EventFilter values.
 * EventsFilterBottomSheet hosts the sheet and passes the current selection and the callback to a
 * content column. That column renders one FilterOption row per value, and each row's look depends
 * only on whether its value equals selectedFilter. Tapping a row only calls onFilterSelected with
 * that value. The sheet neither stores the choice nor closes itself, so the caller must update
 * selectedFilter and decide when to hide it. onDismiss runs only when the sheet itself asks to be
 * dismissed.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.events.domain.EventFilter
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.applyBackgroundDefault
import app.ui.text2.Text
import app.designtokens2.tokenBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Shared by each option's border and background, so both follow the same 16 dp corners.
 */
private val OptionShape = RoundedCornerShape(16.dp)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsFilterBottomSheet(
    selectedFilter: EventFilter,
    onFilterSelected: (EventFilter) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the sheet keeps its expansion state across recompositions.
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = DesignTokens.Color.Sheet.bg.color,
        dragHandle = {
            // Small rounded bar shown at the top of the sheet
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .tokenBackground(
                        DesignTokens.Color.OnBackground.quaternary,
                        RoundedCornerShape(2.dp),
                    ),
            )
        },
    ) {
        // navigationBarsPadding keeps the last option clear of the system navigation bar.
        EventsFilterBottomSheetContent(
            selectedFilter = selectedFilter,
            onFilterSelected = onFilterSelected,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

@Composable
private fun EventsFilterBottomSheetContent(
    selectedFilter: EventFilter,
    onFilterSelected: (EventFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 32.dp),
    ) {
        // Selection is found by equality with selectedFilter, so any EventFilter value other than
        // these two leaves both rows unselected.
        FilterOption(
            label = stringResource(R.string.event_filter_upcoming),
            isSelected = selectedFilter == EventFilter.UPCOMING,
            onClick = { onFilterSelected(EventFilter.UPCOMING) },
        )
        Spacer(modifier = Modifier.height(8.dp))
        FilterOption(
            label = stringResource(R.string.event_filter_past),
            isSelected = selectedFilter == EventFilter.PAST,
            onClick = { onFilterSelected(EventFilter.PAST) },
        )
    }
}

@Composable
private fun FilterOption(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Holds the token, not the colour; its colour is read when the background modifier is built.
    val backgroundColor = if (isSelected) {
        DesignTokens.Color.SelectorRow.bg_selected
    } else {
        DesignTokens.Color.Sheet.bg
    }

    val borderColor = if (isSelected) {
        DesignTokens.Color.SelectorRow.border_selected.color
    } else {
        // At 25% alpha, the unselected border looks lighter than the selected one.
        DesignTokens.Color.Selector.border_default.color.copy(alpha = 0.25f)
    }

    // padding comes after clickable, so the whole 64 dp row, including its 24 dp side insets,
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .border(1.dp, borderColor, OptionShape)
            .applyBackgroundDefault(ColorToken(backgroundColor.color), OptionShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width left over, which pushes the indicator to the
        // row's end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
        )
        // Selected: a 22 dp circle with a 7 dp ring leaves an 8 dp hollow centre (22 − 2 × 7).
        // Unselected: a 24 dp circle with a 1 dp outline.
        Spacer(modifier = Modifier.width(8.dp))
        // Radio indicator: a thick ring when selected, a thin outline otherwise
        Box(
            modifier = Modifier
                .size(if (isSelected) 22.dp else 24.dp)
                .border(
                    width = if (isSelected) 7.dp else 1.dp,
                    color = DesignTokens.Color.OnBackground.primary.color,
                    shape = CircleShape,
                ),
        )
    }
}
