/*
 * Shows subscription promo cards in a horizontal pager where one card fills most of the width and,
 * when there are several, the next card peeks in. Each page picks one of three card kinds from
 * which optional fields its item has. All cards share a height state that only grows as cards are
 * measured, so they line up at the tallest card's height. Page changes go to the caller through a
 * callback collected from the pager state.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import mercury.ui.MercuryMoreSitesBanner
import account.model.SubscriptionCardData

private val PAGE_SPACING = 12.dp
private val CONTENT_PADDING = 16.dp
private val NEXT_CARD_PEEK = 20.dp

@Composable
fun PremiumPromoCarousel(
    items: ImmutableList<SubscriptionCardData>,
    modifier: Modifier = Modifier,
    onCarouselRotated: (Int) -> Unit = {},
) {
    // Returning early means the pager is never built with zero pages, so items[page] always has an
    // element to read.
    if (items.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { items.size })
    val hasMultipleCards = items.size > 1
    val density = LocalDensity.current
    // Every card gets at least the height of the tallest card measured so far.
    var tallestCardHeightPx by remember(items.size) { mutableIntStateOf(0) }
    val sharedCardHeight = with(density) { tallestCardHeightPx.toDp() }

    // The effect below is keyed only on pagerState, so it keeps running when a new lambda arrives
    // but still calls the newest one.
    val currentOnCarouselRotated by rememberUpdatedState(onCarouselRotated)
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page as soon as collection starts and then only when it
        // changes, so the callback also fires for the first page shown.
        snapshotFlow { pagerState.currentPage }.collect { currentOnCarouselRotated(it) }
    }

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val pageSize =
            if (hasMultipleCards) {
                // With a 360dp width and several cards this gives 360 - (20 + 12) * 2 = 296dp,
                // leaving room for the spacing and part of the next card.
                maxWidth - (NEXT_CARD_PEEK + PAGE_SPACING) * 2
            } else {
                // One card fills the width minus both side paddings, for example 360 - 32 = 328dp.
                maxWidth - CONTENT_PADDING * 2
            }

        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
            contentPadding = PaddingValues(horizontal = CONTENT_PADDING),
            pageSize = PageSize.Fixed(pageSize),
            beyondViewportPageCount = items.size,
            pageSpacing = PAGE_SPACING,
            snapPosition = SnapPosition.Start,
        ) { page ->
            val item = items[page]
            val cardModifier =
                Modifier
                    .heightIn(min = sharedCardHeight)
                    .onSizeChanged { size ->
                        if (size.height > tallestCardHeightPx) {
                            tallestCardHeightPx = size.height
                        }
                    }
            // Copied into locals so the null checks below smart-cast them to non-null.
            val mercuryMoreSitesDisplayLocation = item.mercuryMoreSitesDisplayLocation
            val saleEndDate = item.saleEndDate

            when {
                // The banner wins over a sale end date, and items with neither get the plain promo
                // card.
                mercuryMoreSitesDisplayLocation != null -> {
                    Box(modifier = cardModifier) {
                        MercuryMoreSitesBanner(displayLocation = mercuryMoreSitesDisplayLocation)
                    }
                }
                saleEndDate != null -> {
                    SubscriptionDiscountPromoCard(
                        title = item.title,
                        ctaText = item.buttonText,
                        saleEndDate = saleEndDate,
                        background = item.cardStyle.backgroundBrush(),
                        modifier = cardModifier,
                        ctaStyle = item.ctaStyle,
                        onClick = item.onClick,
                    )
                }
                else -> {
                    SubscriptionPromoCard(
                        title = item.title,
                        subtitle = item.subtitle,
                        ctaText = item.buttonText,
                        background = item.cardStyle.backgroundBrush(),
                        modifier = cardModifier,
                        ctaStyle = item.ctaStyle,
                        onClick = item.onClick,
                    )
                }
            }
        }
    }
}
