package com.aa.swipe.ratecard.ui.base

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.offer.PackageModel
import kotlin.math.abs

@Composable
internal fun ModernizedRateCardPackages(
    selectedIndex: Int,
    packages: ImmutableList<PackageModel>,
    itemWidth: Dp,
    trailingWidth: Dp,
    packageBuilder: @Composable (pkg: PackageModel, isSelected: Boolean) -> Unit,
    onRateCardSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onScroll: (index: Int) -> Unit = {}
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // Measure container width for centering
    val containerWidthPx = remember { mutableIntStateOf(0) }

    // Calculate which item is centered
    val centeredIndex by remember {
        derivedStateOf {
            // Recomputes on every scroll frame but only notifies readers when the nearest item
            // index changes, so the effect keyed on centeredIndex reruns once per change.
            findCenteredIndex(listState)
        }
    }


    // Calculate item width in pixels
    val itemWidthPx = with(density) { itemWidth.toPx() }

    // Calculate padding to center the first item in the viewport
    val startPadding = if (containerWidthPx.intValue > 0) {
        // Equal side padding lets the first and last items reach the center. For example, a 1080px
        // container with a 600px item gives (1080 - 600) / 2 = 240px on each side; one narrower than an item, none.
        with(density) { ((containerWidthPx.intValue - itemWidthPx) / 2).coerceAtLeast(0f).toDp() }
    } else {
        // Used only until the first size measurement arrives.
        16.dp
    }

    // Center the selected item once the container width is known
    LaunchedEffect(containerWidthPx.intValue) {
        // Runs on first measure and on every resize. The range check skips an empty list or a
        // stale index. With the padding above, offset 0 places the item in the center.
        if (containerWidthPx.intValue > 0 && selectedIndex in packages.indices) {
            listState.animateScrollToItem(selectedIndex, scrollOffset = 0)
        }
    }

    // Handle scroll changes and notify parent
    LaunchedEffect(centeredIndex) {
        centeredIndex?.let { index ->
            onScroll(index)
            // onScroll fires on every change, but selection is reported only when it differs, so
            // the parent is not re-notified about the current selection.
            if (index != selectedIndex) {
                onRateCardSelected(index)
            }
        }
    }

    // Use snap behavior for smooth scrolling
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    LazyRow(
        modifier = modifier
            .onSizeChanged { containerWidthPx.intValue = it.width },
        state = listState,
        contentPadding = PaddingValues(horizontal = startPadding),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = flingBehavior
    ) {
        // The index is appended so that packages sharing an id still get unique keys.
        items(
            count = packages.size,
            key = { index -> "${packages[index].id}_$index" }
        ) { index ->
            val pkg = packages[index]
            val isSelected = index == selectedIndex

            packageBuilder(pkg, isSelected)
        }
    }
}

/**
 * Returns null when nothing is visible. On a tie, the earlier visible item wins. For example, with
 * viewport center 500, offset 240 and size 600 give distance 40.
 */
private fun findCenteredIndex(listState: LazyListState): Int? {
    val layoutInfo = listState.layoutInfo
    val viewportCenter =
        layoutInfo.viewportStartOffset + (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2

    return layoutInfo.visibleItemsInfo
        .minByOrNull { item ->
            val itemCenter = item.offset + item.size / 2
            abs(itemCenter - viewportCenter)
        }
        ?.index
}
