/*
 * Renders a list of interest items in two layouts inside a profile scope. Default splits the items
 * into pages of three and lays the pages out in a horizontally snapping LazyRow whose page width
 * is derived from the screen width. It derives the current page from whichever visible page sits
 * nearest the viewport center, and that page drives a page indicator. Swipe stacks the items
 * vertically and shows the first maxItems at once. The remaining items fade in one after another
 * once the "see more" row is clicked, because a single saveable flag controls both their
 * visibility and the presence of that row. Both layouts return without emitting anything when the
 * list is empty.
 */
package com.aa.swipe.v3.design.components.profile.dordaria

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.app.swipe.ui.compose.asString
import com.aa.swipe.v3.design.components.profile.ProfileBlock
import components.ThemedText
import indicator.PageIndicator
import app.discovery.sections.InterestData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.abs
import theme.AppColors
import theme.AppTypography

/**
 * Lays out one page as a 250dp-high column of pager items with 8dp gaps, taking its width from the
 * caller's modifier. Each item's callbacks are bound to that item here, so the lambdas passed in
 * receive the matching InterestData.
 */
@Composable
private fun DordaRiaPageContent(
    interestsItemsData: ImmutableList<InterestData>,
    onLikeClicked: (InterestData) -> Unit,
    onItemClick: (InterestData) -> Unit,
    onDoubleTapped: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    photoSizeUpdateTestEnabled: Boolean = false,
) {
    Column(
        modifier = modifier.height(250.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A chunk from Default holds at most three items, because Default chunks the list by
        // pageSize.
        interestsItemsData.forEach { data ->
            DordaRiaPagerItem(
                data = data,
                onLikeClicked = { onLikeClicked(data) },
                onItemClick = { onItemClick(data) },
                onDoubleTapped = onDoubleTapped,
                disableButtonsOnSwiping = true,
                photoSizeUpdateTestEnabled = photoSizeUpdateTestEnabled,
            )
        }
    }
}

@Composable
fun ProfileScope.Default(
    interestsItemsData: ImmutableList<InterestData>,
    onLikeClicked: (InterestData) -> Unit,
    onItemClick: (InterestData) -> Unit,
    modifier: Modifier = Modifier,
    onDoubleTapped: (String) -> Unit = {},
    listState: LazyListState = rememberLazyListState(),
    photoSizeUpdateTestEnabled: Boolean = false,
) {
    // An empty list emits nothing, so neither the title, the row nor the indicator appears.
    if (interestsItemsData.isEmpty()) return

    val pageSize = 3
    // The chunks are recomputed only when the list argument changes. For example, 7 items give
    // pages of 3, 3 and 1, so pageCount is 3.
    val pagedItems = remember(interestsItemsData) {
        interestsItemsData.chunked(pageSize).map { it.toImmutableList() }
    }
    val pageCount = pagedItems.size
    // The page whose center lies closest to the center of the viewport
    val currentPage by remember {
        // derivedStateOf makes readers recompose only when the resulting page index changes, not
        // on every scroll offset change.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // The viewport center is the midpoint between the start and end offsets. For example,
            // a start of 0 and an end of 1080 give 540.
            val viewportCenter = layoutInfo.viewportStartOffset +
                (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2
            // If no items are visible, minByOrNull yields null and the page falls back to 0.
            // Because each row item is one page, the item index is the page index.
            layoutInfo.visibleItemsInfo
                .minByOrNull { abs(it.offset + it.size / 2 - viewportCenter) }
                ?.index ?: 0
        }
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // With several pages, each page is 30dp narrower than a single page would be. On a 400dp
    // screen that gives 306dp instead of 336dp, and after the 16dp start padding and the 12dp gap,
    // 66dp of the next page remains visible.
    val pagerPadding = if (pageCount > 1) 94.dp else 64.dp
    val pageWidth = screenWidth - pagerPadding

    // Go back to the first page whenever the number of pages changes
    LaunchedEffect(pageCount) {
        // The effect also runs on first composition, so a caller-supplied listState that is
        // already scrolled is reset to the first page. The check skips the scroll when the row is
        // already at the start.
        if (listState.firstVisibleItemIndex != 0) {
            listState.scrollToItem(0)
        }
    }

    ProfileBlock {
        Column(
            modifier = modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = R.string.interests_tab_subtitle.asString(),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                style = TextStyle(
                    color = AppColors.Content.Primary.current.color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp,
                ),
            )

            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 0.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                // Keys come from the page index, so a page keeps its identity by position rather
                // than by its contents.
                items(pageCount, key = { "page_${it}" }) { pageIndex ->
                    DordaRiaPageContent(
                        interestsItemsData = pagedItems[pageIndex],
                        onLikeClicked = onLikeClicked,
                        onItemClick = onItemClick,
                        onDoubleTapped = onDoubleTapped,
                        modifier = Modifier.width(pageWidth),
                        photoSizeUpdateTestEnabled = photoSizeUpdateTestEnabled,
                    )
                }
            }

            // The indicator appears only when there are at least two pages. Its currentPage comes
            // from the derived state above.
            if (pageCount > 1) {
                PageIndicator(
                    pageCount = pageCount,
                    currentPage = currentPage,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * Shows a title followed by every item in a vertical column. Only the first maxItems are visible
 * until the see-more row sets disableButtons, after which the rest fade in with a staggered delay.
 */
@Composable
fun ProfileScope.Swipe(
    maxItems: Int = 3,
    perInterestElevation: Dp = 4.dp,
    interestsItemsData: ImmutableList<InterestData>,
    onLikeClicked: (InterestData) -> Unit,
    onItemClick: (InterestData) -> Unit,
    heightOfTextBelowTo: Dp = 16.dp,
    disableButtonsOnSwiping: Boolean = false,
    modifier: Modifier = Modifier,
    onDoubleTapped: (String) -> Unit = {},
) {
    if (interestsItemsData.isEmpty()) return

    // rememberSaveable keeps this flag across recreation. Once set to true, all items stay visible
    // and the see-more row stays gone, since nothing sets the flag back to false.
    val disableButtons = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedText(
            text = R.string.interests_tab_subtitle.asString(),
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            style = AppTypography.subtitle,
            color = AppColors.Content.Primary.current,
        )

        // Each item is keyed by its index, so its remembered visibility and delay follow its
        // position in the list.
        interestsItemsData.forEachIndexed { index, data ->
            key("page_$index") {
                // These values are recomputed only when maxItems changes. With maxItems 3, index 5
                // gets a 150ms delay, and indices 0 to 2 get no delay because they are visible
                // from the first frame.
                val initiallyVisible = remember(maxItems) { index < maxItems }
                // Items beyond maxItems fade in one after another
                val delayMillis = remember(maxItems) {
                    (if (index >= maxItems) index - maxItems else 0) * 75
                }
                // Items that start visible stay shown regardless of the flag. Hidden items become
                // visible only when disableButtons turns true.
                AnimatedVisibility(
                    visible = initiallyVisible || disableButtons.value,
                    enter = fadeIn(
                        animationSpec = tween(
                            100,
                            delayMillis,
                            LinearEasing
                        )
                    )
                ) {
                    Column {
                        Spacer(modifier = Modifier.height(8.dp))
                        // photoSizeUpdateTestEnabled is always true here, whereas Default forwards
                        // the caller's flag.
                        DordaRiaPagerItem(
                            data = data,
                            onLikeClicked = { onLikeClicked(data) },
                            onItemClick = { onItemClick(data) },
                            onDoubleTapped = onDoubleTapped,
                            disableButtonsOnSwiping = disableButtonsOnSwiping,
                            photoSizeUpdateTestEnabled = true,
                            perInterestElevation = perInterestElevation,
                        )
                    }
                }
            }
        }

        // The row appears only when some items are hidden and have not yet been revealed. For
        // example, 5 items with maxItems 3 show the row until it is clicked.
        if (interestsItemsData.size > maxItems && !disableButtons.value) {
            Spacer(Modifier.height(heightOfTextBelowTo))
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = 28.dp).clickable {
                    // Setting this one flag reveals the hidden items and removes this row on the
                    // next recomposition.
                    disableButtons.value = true
                },
                contentAlignment = Alignment.Center
            ) {
                ThemedText(
                    text = stringResource(R.string.interests_see_more),
                    style = AppTypography.link,
                    color = AppColors.Content.Primary.current,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
