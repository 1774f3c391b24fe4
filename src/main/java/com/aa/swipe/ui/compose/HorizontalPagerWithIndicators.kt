/*
 * Shows a horizontal pager above a row of tappable indicators, and both share one pager state. The
 * page count comes from size, and every change of the current page is passed to onPageChanged.
 * When pagerRotateTimer is positive and there are at least two pages, a loop moves forward one
 * page per interval and wraps from the last page back to the first. Tapping an indicator animates
 * straight to its page.
 */
package com.aa.swipe.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@Composable
fun HorizontalPagerWithIndicators(
    size: Int,
    modifier: Modifier = Modifier,
    pagerKey: (Int) -> Any,
    pagerContent: @Composable PagerScope.(Int) -> Unit,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    beyondViewportPageCount: Int = 0,
    pagerRotateTimer: Long = 0,
    indicatorModifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    indicatorKey: (Int) -> Any,
    indicatorContent: @Composable BoxScope.(isSelected: Boolean) -> Unit,
    onPageChanged: (Int) -> Unit = {},
) {

    val pagerState = rememberPagerState { size }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on currentPage, this effect restarts and reports each new page, including the starting
    // page on first composition.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }

    if (pagerRotateTimer > 0 && size > 1) {
        // Keyed on size and pagerState, so a new size restarts the loop, while a new positive
        // pagerRotateTimer alone keeps the interval captured when the loop began; a timer of zero
        // or less removes the effect and cancels the loop.
        LaunchedEffect(size, pagerState) {
            while (isActive) {
                delay(pagerRotateTimer)
                // Only advance automatically while no swipe is in progress.
                if (!pagerState.isScrollInProgress) {
                    // The scroll runs in a child coroutine, so the delay loop keeps its cadence
                    // instead of waiting for the animation.
                    launch {
                        // Failures of the scroll animation are swallowed here.
                        supervisorScope {
                            runCatching {
                                // With size 3 on page 2, (2 + 1) % 3 gives 0, so rotation wraps
                                // back to the first page.
                                pagerState.animateScrollToPage((pagerState.currentPage + 1) % size)
                            }
                        }
                    }
                }
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            beyondViewportPageCount = beyondViewportPageCount,
            verticalAlignment = verticalAlignment,
            key = pagerKey,
            pageContent = pagerContent
        )

        Row(
            modifier = indicatorModifier,
            horizontalArrangement = horizontalArrangement
        ) {
            // A single page gets no indicators.
            if (size > 1) {
                (0 until size).forEach { index ->
                    key(indicatorKey(index)) {
                        Box(
                            modifier = Modifier.clickable {
                                // The click callback cannot suspend, so the scroll is launched in
                                // the scope remembered by this composable.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        ) {
                            // isSelected is true only for the indicator whose index equals the
                            // current page.
                            indicatorContent(pagerState.currentPage == index)
                        }
                    }
                }
            }
        }
    }
}
