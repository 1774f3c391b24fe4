/*
 * Provides two overloads of the row selector and a chip selector, all declared on
 * SheetActionStyles. The first row selector and the chip selector hand the frame (title, subtitle,
 * dealbreaker checkbox, action button, dismissal) to SliderSheet and supply only the option list.
 * The second row selector builds its own ModalBottomSheet around the same rows. Both row variants
 * share SelectorRows, so a tap on a row, its check mark or its radio mark reports the same item
 * id. A selection shows only after the caller passes updated items.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheet
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheetSpacing
import kotlinx.collections.immutable.ImmutableList

/**
 * Option-list variant of the action sheet: one row per item, a radio mark in SINGLE mode and a
 * check mark in MULTI mode. A tapped row reports its id through onItemSelected; the sheet itself
 * keeps no selection, the items' isSelected is drawn as given. The dealbreaker checkbox shows only
 * with a fieldsLabel.
 */
@Composable
fun SheetActionStyles.RowSelectorWithSubtitle(
    title: String,
    subTitle: String?,
    items: ImmutableList<SheetActionItem>,
    mode: SelectionMode,
    onItemSelected: (String) -> Unit,
    actionButtonTitle: String,
    onActionButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    fieldsLabel: String?,
    isDealbreaker: Boolean,
    onIsDealbreakerChanged: () -> Unit,
    isActionButtonEnabled: Boolean,
    topBarTrailingSlot: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Apart from the content slot, the frame arguments here match the ones ChipSelector passes to
    // SliderSheet.
    SliderSheet(
        title = title,
        subtitle = subTitle,
        checkboxLabel = fieldsLabel,
        isCheckboxChecked = isDealbreaker,
        onCheckboxToggled = onIsDealbreakerChanged,
        buttonText = actionButtonTitle,
        buttonEnabled = isActionButtonEnabled,
        onButtonClick = onActionButtonClick,
        onDismiss = onCloseClick,
        spacing = SliderSheetSpacing.Single,
        hideBeforeButtonClick = false,
        modifier = modifier,
        titlePostfixComposable = topBarTrailingSlot,
    ) {
        // SelectorRows adds no scrolling of its own to this slot.
        SelectorRows(items, mode, onItemSelected)
    }
}

/**
 * The row selector in its own sheet, for a caller that holds the sheet state (the sheet cannot be
 * swiped away when the caller's state forbids hiding). The main button confirms; the footer text,
 * when given, is a link that runs primaryButtonAction. trackerCallback runs once when the sheet is
 * first shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetActionStyles.RowSelectorWithSubtitle(
    title: String,
    subTitle: String?,
    items: ImmutableList<SheetActionItem>,
    selectionMode: SelectionMode,
    footerText: String?,
    onSelectionChanged: (String) -> Unit,
    onClickPrimaryMain: () -> Unit,
    trackerCallback: () -> Unit,
    primaryButtonText: String,
    primaryButtonAction: () -> Unit,
    loading: Boolean,
    sheetState: SheetState,
    primaryButtonEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, the effect runs once each time this enters composition, so showing the sheet
    // again after it has left composition fires trackerCallback again.
    LaunchedEffect(Unit) { trackerCallback() }
    // onDismissRequest is an empty lambda, so a dismissal request runs no caller code. Whether a
    // gesture can close the sheet depends on the sheetState the caller passes in.
    ModalBottomSheet(
        onDismissRequest = {},
        modifier = modifier,
        sheetState = sheetState,
        containerColor = DesignTokens.Color.Sheet.bg.color,
    ) {
        // Title, subtitle, rows, button and footer are each spaced 16dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = title, color = DesignTokens.Color.OnBackground.primary.color)
            // A null or empty subtitle is left out, while the title always shows.
            if (!subTitle.isNullOrEmpty()) {
                Text(text = subTitle, color = DesignTokens.Color.OnBackground.secondary.color)
            }
            // onSelectionChanged receives the tapped item's id, and the marks change only once the
            // caller recomposes with new items.
            SelectorRows(items, selectionMode, onSelectionChanged)
            // While loading is true, a spinner takes the confirm button's place, so
            // onClickPrimaryMain cannot fire until loading clears.
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else {
                // The main button runs onClickPrimaryMain, not primaryButtonAction.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryButtonText,
                    enabled = primaryButtonEnabled,
                    onClick = onClickPrimaryMain,
                )
            }
            // The footer shows only for non-empty text and is the only place primaryButtonAction
            // runs. It stays clickable while loading.
            if (!footerText.isNullOrEmpty()) {
                Text(
                    text = footerText,
                    color = DesignTokens.Color.OnBackground.secondary.color,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = primaryButtonAction),
                )
            }
        }
    }
}

/** One row per item: the label, then a check mark (MULTI) or radio mark (SINGLE). */
@Composable
private fun SelectorRows(
    items: ImmutableList<SheetActionItem>,
    mode: SelectionMode,
    onItemSelected: (String) -> Unit,
) {
    // The rows are emitted with forEach rather than a lazy list, so every item is composed at
    // once.
    Column(modifier = Modifier.fillMaxWidth()) {
        // No key is given per item, so when the list changes, rows are matched by their position.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(item.id) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) lets the label take the width the mark leaves, so a long label wraps
                // instead of pushing the mark off the row.
                Text(text = item.label, color = DesignTokens.Color.OnBackground.primary.color, modifier = Modifier.weight(1f))
                // A tap on the mark reports the same id as a tap on the row, so either path calls
                // onItemSelected once per tap.
                if (mode == SelectionMode.MULTI) {
                    Checkbox(checked = item.isSelected, onCheckedChange = { onItemSelected(item.id) })
                } else {
                    // The radio button reports the id even when it is already selected, so in
                    // SINGLE mode tapping the chosen item again still calls onItemSelected.
                    RadioButton(selected = item.isSelected, onClick = { onItemSelected(item.id) })
                }
            }
        }
    }
}

/**
 * Chip variant of the action sheet: the items wrap as chips, a selected chip drawn filled. A tapped
 * chip reports its id through onItemSelected; as with the row selector, the items' isSelected is
 * drawn as given.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SheetActionStyles.ChipSelector(
    title: String,
    items: ImmutableList<SheetActionItem>,
    onItemSelected: (String) -> Unit,
    fieldsLabel: String?,
    isDealbreaker: Boolean,
    onIsDealbreakerChanged: () -> Unit,
    actionButtonTitle: String,
    onActionButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    isActionButtonEnabled: Boolean,
    topBarTrailingSlot: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
) {
    // The frame is the same as in the first row selector, except that subTitle defaults to null
    // here.
    SliderSheet(
        title = title,
        subtitle = subTitle,
        checkboxLabel = fieldsLabel,
        isCheckboxChecked = isDealbreaker,
        onCheckboxToggled = onIsDealbreakerChanged,
        buttonText = actionButtonTitle,
        buttonEnabled = isActionButtonEnabled,
        onButtonClick = onActionButtonClick,
        onDismiss = onCloseClick,
        spacing = SliderSheetSpacing.Single,
        hideBeforeButtonClick = false,
        modifier = modifier,
        titlePostfixComposable = topBarTrailingSlot,
    ) {
        // FlowRow wraps chips onto a new line when the width runs out, with 8dp gaps both between
        // chips and between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // primary serves as the border, the selected fill and the unselected text colour, so
            // every chip keeps its outline in both states.
            items.forEach { item ->
                val primary = DesignTokens.Color.OnBackground.primary.color
                // Surface with onClick makes the whole rounded chip the tap target. A selected
                // chip uses a primary fill with sheet-background text, and an unselected chip uses
                // the reverse.
                Surface(
                    onClick = { onItemSelected(item.id) },
                    shape = RoundedCornerShape(32.dp),
                    color = if (item.isSelected) primary else DesignTokens.Color.Sheet.bg.color,
                    border = BorderStroke(1.dp, primary),
                ) {
                    // The 16dp by 8dp inner padding sets the chip's size around the label, and the
                    // label has no line limit.
                    Text(
                        text = item.label,
                        color = if (item.isSelected) DesignTokens.Color.Sheet.bg.color else primary,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
