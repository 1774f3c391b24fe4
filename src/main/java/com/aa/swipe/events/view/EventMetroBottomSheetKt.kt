/*
 * Renders a modal bottom sheet that lets the user pick a metro from a searchable list.
 * EventMetroBottomSheet hosts the sheet and passes the metros, current id and callback to
 * EventMetroBottomSheetContent. That content holds the query, the focus flag and a pending tap,
 * filters the list by display name, and shows either an empty-state message or a lazy list of
 * rows. A tap stores a pending id that takes over the highlight. A LaunchedEffect keyed on that id
 * then waits the flash duration and reports it through onMetroSelected. The search field keeps no
 * state of its own and only reports text and focus changes upward.
 */
package com.aa.swipe.events.view

import components.AppText
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import app.events2.MetroModel
import theme.AppTheme
import app.designtokens2.tokenBackground
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Used for both the border and the background of a row, so the two follow the same rounded
 * outline.
 */
private val MetroRowShape = RoundedCornerShape(16.dp)

/**
 * Milliseconds a tapped row shows as selected before onMetroSelected is called.
 */
private const val SELECTION_FLASH_DURATION_MS = 180L

/**
 * Stateless search bar: the caller owns query and active, edits arrive through onQueryChange, and
 * active follows the text field's focus through onActiveChange.
 */
@Composable
private fun MetroSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition because the close action's click lambda runs outside composition,
    // where a CompositionLocal cannot be read.
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier.clip(RoundedCornerShape(16.dp))
                .tokenBackground(AppTheme.Colors.field)
                .padding(12.dp)
                .weight(1f),
            verticalAlignment =  Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_search_active),
                stringResource(id = R.string.search_bar_placeholder),
                Modifier.size(16.dp),
                tint = DesignTokens.Color.OnBackground.primary.color
            )
            // --- Search field ---
            Box(
                modifier = Modifier.padding(start = 8.dp).weight(1f)
            ) {
                // onFocusChanged reports both gaining and losing focus, so clearing focus
                // elsewhere also sets active back to false.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart).onFocusChanged { focusState ->
                        onActiveChange(focusState.isFocused)
                    },
                    textStyle = TypographyBodyTokens.body.copy(color = DesignTokens.Color.OnBackground.primary.color),
                    singleLine = true,
                    cursorBrush = SolidColor(DesignTokens.Color.OnBackground.primary.color),
                    decorationBox = { innerTextField ->
                        if (query.isEmpty()) {
                            // The placeholder is drawn beneath innerTextField only while the query
                            // is empty; innerTextField is still called so the cursor and input
                            // keep working.
                            AppText(
                                text = stringResource(id = R.string.search_bar_placeholder),
                                color = DesignTokens.Color.OnBackground.tertiary,
                                style = TypographyBodyTokens.body)
                        }
                        innerTextField()
                    })
                // --- Clear search X button ---
                if (query.isNotEmpty()) {
                    // Shown only when there is text; it empties the query but leaves focus alone,
                    // so the close action stays visible.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.CenterEnd)
                            .clip(CircleShape)
                            .tokenBackground(DesignTokens.Color.OnBackground.primary)
                            .clickable {
                                onQueryChange("")
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_search_clear),
                            stringResource(id = R.string.close_action),
                            Modifier.size(12.dp),
                            tint = DesignTokens.Color.OnBackground.inverse.color
                        )
                    }
                }
            }
        }
        // Visible only while the field is focused. Its click empties the query and clears focus,
        // and the focus callback then sets active to false, which hides it again.
        if (active) {
            AppText(
                text = stringResource(id = R.string.close_action),
                modifier = Modifier
                    .clickable {
                        onQueryChange("")
                        focusManager.clearFocus()
                    }
                    .padding(start = 8.dp),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.bodyBold
            )
        }
    }
}

/**
 * One selectable row; selected switches the background, the border colour and the ring thickness
 * together.
 */
@Composable
private fun MetroRow(metro: MetroModel, selected: Boolean, onClick: () -> Unit) {
    val backgroundToken =
        if (selected) DesignTokens.Color.SelectorRow.bg_selected else DesignTokens.Color.Sheet.bg
    // Unselected rows use the default selector border at 25% alpha, so the selected row's border
    // stands out.
    val borderColor =
        if (selected) DesignTokens.Color.SelectorRow.border_selected.color
        else DesignTokens.Color.Selector.border_default.color.copy(alpha = 0.25f)

    Row(
        modifier = Modifier.fillMaxWidth().height(64.dp)
            .border(1.dp, borderColor, MetroRowShape)
            .tokenBackground(backgroundToken, MetroRowShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = metro.rowLabel(),
            modifier = Modifier.weight(1f),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.bodyBold
        )

        // Keeps the label, which takes all remaining width through weight(1f), from touching the
        // ring.
        Spacer(Modifier.width(8.dp))

        // Selection indicator: a thick ring when selected, a thin one otherwise
        Box(
            Modifier
                .size(if (selected) 22.dp else 24.dp)
                .border(
                    if (selected) 7.dp else 1.dp,
                    DesignTokens.Color.OnBackground.primary.color,
                    CircleShape
                )
        )
    }
}

// What the chip shows (NEARBY  ->  "Nearby")
@Composable
fun MetroModel.chipLabel(): String {
    // Unlike rowLabel, which falls back to displayName, a non-nearby metro shows shortName here.
    return if (isNearby) {
        stringResource(id = R.string.events_metro_nearby)
    } else shortName

}

// What the row shows (NEARBY  ->  "Nearby")
@Composable
fun MetroModel.rowLabel(): String {
    return if (isNearby)
        stringResource(id = R.string.events_metro_nearby)
    else displayName
}

/**
 * skipPartiallyExpanded opens the sheet straight to full height. Picking a metro does not dismiss
 * it here; only a dismiss request calls onDismiss, so the caller decides when to close after
 * onMetroSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventMetroBottomSheet(
    metros: ImmutableList<MetroModel>,
    selectedMetroId: String?,
    onMetroSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp), containerColor = DesignTokens.Color.Sheet.bg.color,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) { EventMetroBottomSheetContent(metros, selectedMetroId, onMetroSelected, Modifier.navigationBarsPadding()) }
}

/**
 * Metro selection content. The highlight is driven by [selectedMetroId], overridden by the tapped row
 * while it flashes; [onMetroSelected] is called after [SELECTION_FLASH_DURATION_MS].
 */
@Composable
private fun EventMetroBottomSheetContent(
    metros: ImmutableList<MetroModel>,
    selectedMetroId: String?,
    onMetroSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null until the first tap. Nothing here resets it, so once set, the click guard ignores every
    // later tap.
    val pendingSelectionId = remember { mutableStateOf<String?>(null) }
    val searchQuery = remember { mutableStateOf("") }
    val searchActive = remember { mutableStateOf(false) }

    // Recomputed on each recomposition and matched case-insensitively against displayName only. An
    // empty query keeps every metro because contains("") is true; a query of "new" would keep a
    // metro whose display name contains "New" anywhere.
    val filtered =
        metros.filter { it.displayName.contains(searchQuery.value, ignoreCase = true) }

    // Keyed on the pending id, so the effect restarts only when a tap sets it; while it is null
    // the effect returns at once. If the sheet leaves composition during the delay, the coroutine
    // is cancelled and no selection is reported.
    LaunchedEffect(pendingSelectionId.value) {
        val appliedId = pendingSelectionId.value ?: return@LaunchedEffect
        delay(SELECTION_FLASH_DURATION_MS)
        onMetroSelected(appliedId)
    }

    // Fills 90% of the available height; navigation bar padding arrives through modifier from the
    // sheet host.
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight(0.9f)
    ) {
        // --- Sheet Title ---
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = stringResource(id = R.string.select_event_world),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title)
        }

        // --- Search bar ---
        MetroSearchField(
            query = searchQuery.value,
            onQueryChange = { searchQuery.value = it },
            active = searchActive.value,
            onActiveChange = { searchActive.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp)
        )

        // --- Empty state ---
        if (searchQuery.value.isNotEmpty() && filtered.isEmpty()) {
            // Shown only when a non-empty query matches nothing. An empty metros list with an
            // empty query falls through to an empty LazyColumn instead.
            AppText(
                text = stringResource(id = R.string.search_empty),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 16.dp),
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.body
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(start = 24.dp, end = 24.dp),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),)  {
                // Rows are keyed by metro id so that item identity stays stable as the filter
                // changes; LazyColumn requires these keys to be unique.
                items(filtered.size, key = { filtered[it].id }, contentType = { null }) { index ->
                    val metro = filtered[index]
                    // A pending tap overrides the caller's selection. For example, with
                    // selectedMetroId "a", tapping row "b" gives "b" the thick ring and removes it
                    // from "a" for the flash period, before the caller has even been told.
                    val highlightSelection = pendingSelectionId.value ?: selectedMetroId
                    val selected = highlightSelection == metro.id
                    MetroRow(
                        metro = metro,
                        selected = selected,
                        onClick = {
                            if (pendingSelectionId.value == null) {
                                // Written only on the first tap, which starts the LaunchedEffect
                                // above; repeated taps during or after the flash change nothing.
                                pendingSelectionId.value = metro.id
                            }
                        }
                    )
                }
            }
        }
    }
}
