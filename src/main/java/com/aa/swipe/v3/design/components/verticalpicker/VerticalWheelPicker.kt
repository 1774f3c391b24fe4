/*
 * A Compose scroll wheel that shows strings in a LazyColumn, pads it so any row can sit in the
 * viewport centre, and snaps flings to that centre. The row nearest the centre is tracked as
 * derived state. One effect scrolls back to the caller's selectedIndex whenever scrolling stops on
 * another row. A second effect reports each newly centred index with a haptic tick. Each row works
 * out its own distance level from the centre and picks its text style from it, and also its colour
 * when isFutureBoarding is set.
 */
package com.aa.swipe.v3.design.components.verticalpicker

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import kotlin.math.abs

private const val DEFAULT_ITEM_HEIGHT_DP = 40
private const val DEFAULT_ITEM_SPACING_DP = 5
const val DEFAULT_PICKER_HEIGHT_DP = 211

@Composable
fun VerticalWheelPicker(
    items: ImmutableList<String>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pickerHeightDp: Int = DEFAULT_PICKER_HEIGHT_DP,
    itemHeightDp: Int = DEFAULT_ITEM_HEIGHT_DP,
    valueAlignment: Alignment = Alignment.Center,
    isFutureBoarding: Boolean = false,
) {
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeightDp.dp.toPx() }
    // Half of the height left over around one row, so the first and last rows can still reach the
    // centre. With the defaults, (211 - 40) / 2 = 85.5dp goes above and below. A picker shorter
    // than a row gets 0.
    val verticalInset = ((pickerHeightDp.dp - itemHeightDp.dp) / 2).coerceAtLeast(0.dp)
    // An empty list gives 0 rather than -1, because coerceIn throws when its minimum exceeds its
    // maximum.
    val safeMaxIndex = (items.size - 1).coerceAtLeast(0)
    val safeInitialIndex = selectedIndex.coerceIn(0, safeMaxIndex)
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = safeInitialIndex)
    val flingBehavior = rememberSnapFlingBehavior(
        lazyListState = listState,
        snapPosition = SnapPosition.Center,
    )
    // derivedStateOf reads layoutInfo on every scroll frame, but readers of snappedIndex recompose
    // only when the nearest index actually changes.
    val snappedIndex = remember(listState, safeMaxIndex) {
        derivedStateOf {
            findNearestItemIndex(listState, safeMaxIndex)
        }
    }

    LaunchedEffect(
        safeInitialIndex,
        snappedIndex.value,
        listState.isScrollInProgress,
        items.size,
    ) {
        // Runs again when scrolling stops or any key changes. If the caller keeps selectedIndex at
        // 2 after being told 4, the wheel jumps back to row 2 once it comes to rest.
        if (listState.isScrollInProgress.not() && snappedIndex.value != safeInitialIndex) {
            listState.scrollToItem(safeInitialIndex)
        }
    }

    // Keyed on the callback, so passing a new lambda instance restarts collection. The current
    // index is then emitted again, with another haptic tick.
    LaunchedEffect(
        key1 = haptic,
        key2 = onSelectedIndexChange,
    ) {
        // snapshotFlow emits the current value first, so the callback also fires once on start
        // with the initially centred row.
        snapshotFlow { snappedIndex.value }
            .distinctUntilChanged()
            .collectLatest { index ->
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onSelectedIndexChange(index)
            }
    }

    Box(
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = verticalInset),
            verticalArrangement = Arrangement.spacedBy(DEFAULT_ITEM_SPACING_DP.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            buildItems(
                items = items,
                itemHeightDp = itemHeightDp,
                valueAlignment = valueAlignment,
                listState = listState,
                itemHeightPx = itemHeightPx,
                isFutureBoarding = isFutureBoarding,
            )
        }
    }
}

/**
 * Compares each visible row's midpoint (offset + size / 2) with the viewport midpoint and takes
 * the closest. For a viewport of 0..600 (centre 300), a row at offset 270 with size 60 has
 * distance 0. With no visible rows the result is 0.
 */
private fun findNearestItemIndex(listState: LazyListState, safeMaxIndex: Int): Int {
    val layoutInfo = listState.layoutInfo
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2

    return layoutInfo.visibleItemsInfo
        .minByOrNull { itemInfo ->
            abs((itemInfo.offset + (itemInfo.size / 2)) - viewportCenter)
        }
        ?.index
        ?.coerceIn(0, safeMaxIndex) ?: 0
}

/**
 * Reading State.value during composition subscribes the calling row to that state.
 */
private fun readSelectedIndex(
    selectedIndexState: State<Int>
): Int = selectedIndexState.value

// Distance of the item from the viewport centre in item heights: 0 is the centred item, 3 is far away or not visible.
private fun getItemSelectionLevel(
    listState: LazyListState,
    itemHeightPx: Float,
    index: Int,
): Int {
    // These reads register snapshot dependencies on the scroll position for the enclosing
    // derivedStateOf; their values are not used.
    listState.firstVisibleItemScrollOffset
    listState.firstVisibleItemIndex

    // Rows outside the visible set get the farthest level.
    val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        ?: return 3

    val layoutInfo = listState.layoutInfo
    val viewportCenter = layoutInfo.viewportStartOffset +
            ((layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2)

    val distanceToCenter = abs((itemInfo.offset + (itemInfo.size / 2)) - viewportCenter)

    // With an 80px item height, distances under 40 give 0, under 120 give 1, and under 200 give 2.
    // Spacing is not counted, so a neighbour 90px away (80 + 5dp at 2x) is level 1.
    return when {
        distanceToCenter < itemHeightPx / 2 -> 0
        distanceToCenter < itemHeightPx * 1.5 -> 1
        distanceToCenter < itemHeightPx * 2.5 -> 2
        else -> 3
    }
}

private fun LazyListScope.buildItems(
    items: ImmutableList<String>,
    itemHeightDp: Int,
    valueAlignment: Alignment,
    listState: LazyListState,
    itemHeightPx: Float,
    isFutureBoarding: Boolean,
) {
    // One lazy slot per index; each slot reads its text from the list by position.
    items(items.size) { index ->
        WheelItem(
            items = items,
            index = index,
            itemHeightDp = itemHeightDp,
            valueAlignment = valueAlignment,
            listState = listState,
            itemHeightPx = itemHeightPx,
            isFutureBoarding = isFutureBoarding,
        )
    }
}

@Composable
private fun LazyItemScope.WheelItem(
    items: ImmutableList<String>,
    index: Int,
    itemHeightDp: Int,
    valueAlignment: Alignment,
    listState: LazyListState,
    itemHeightPx: Float,
    isFutureBoarding: Boolean,
) {
    // Each row holds its own derived level, so it recomposes only when that level changes, not on
    // every scrolled pixel.
    val selectionLevelState = remember {
        derivedStateOf {
            getItemSelectionLevel(listState, itemHeightPx, index)
        }
    }
    val selectionLevel = readSelectedIndex(selectionLevelState)
    val textStyle = when (selectionLevel) {
        0 -> TypographyHeadingTokens.lg
        1 -> TypographyHeadingTokens.md
        2 -> TypographyHeadingTokens.sm
        else -> TypographyBodyTokens.md
    }
    // Without isFutureBoarding every row uses the primary colour. With it, level 0 is primary,
    // level 1 is tertiary, and levels 2 and 3 are quaternary.
    val textColor = when {
        isFutureBoarding.not() -> DesignTokens.Color.OnBackground.primary
        selectionLevel == 0 -> DesignTokens.Color.OnBackground.primary
        selectionLevel == 1 -> DesignTokens.Color.OnBackground.tertiary
        else -> DesignTokens.Color.OnBackground.quaternary
    }

    // The fixed row height matches the itemHeightPx used for the level thresholds.
    Box(
        modifier = Modifier
            .height(itemHeightDp.dp)
            .fillMaxWidth(),
        contentAlignment = valueAlignment,
    ) {
        Text(
            text = items[index],
            color = textColor,
            style = textStyle
        )
    }
}
