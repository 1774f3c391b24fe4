/*
 * Shows subscription cards in a horizontally paged carousel over a backdrop whose vertical
 * gradient follows the tier of the visible card. One pager state drives everything: an effect that
 * advances the page every four seconds, a second effect that reports page changes through
 * CarouselRotationCollector, and the gradient and dot indicator read during composition. Both
 * effects are keyed only on the pager state and read the newest items and callback through
 * rememberUpdatedState, so new arguments take effect without restarting them.
 * BannerTier.gradientColorsFor supplies each tier's two gradient colors.
 */
package com.app.swipe.account.view

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import account.model.BannerTier
import account.model.SubscriptionCardData
import app.ratecard.PurchaseFlow
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private val plans = persistentListOf(
    SubscriptionCardData(title = "Title", subtitle = "Subtitle", buttonText = "ButtonText", buttonColor = R.color.platinum_btn_color, buttonTextColor = R.color.platinum_accent, titleColor = R.color.platinum_accent, cardStyle = BannerTier.Platinum, discountRemainingInMilli = 0L, isDiscount = false, purchaseFlow = PurchaseFlow.InApp) {
        platinumAction()
    },
    SubscriptionCardData(title = "Title", subtitle = "Subtitle", buttonText = "ButtonText", buttonColor = R.color.elite_btn_color, buttonTextColor = R.color.elite_btn_text, titleColor = R.color.elite_btn_text, cardStyle = BannerTier.Elite, discountRemainingInMilli = 0L, isDiscount = false, purchaseFlow = PurchaseFlow.InApp) {
        eliteAction()
    },
    SubscriptionCardData(title = "Title", subtitle = "Subtitle", buttonText = "ButtonText", buttonColor = R.color.premium_purple_gradient, buttonTextColor = R.color.premium_btn_text, titleColor = R.color.premium_btn_text, cardStyle = BannerTier.Premium, discountRemainingInMilli = 0L, isDiscount = false, purchaseFlow = PurchaseFlow.InApp) {
        premiumAction()
    },
)

/**
 * Renders nothing for an empty list; otherwise onCarouselRotated also receives the initial page,
 * because snapshotFlow emits its first value on collection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremiumCarousel(
    modifier: Modifier = Modifier,
    items: ImmutableList<SubscriptionCardData>,
    onCarouselRotated: (Int) -> Unit
) {
    if (items.isEmpty()) return

    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp

    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { items.size }
    val autoScrollDelayMs = 4000L
    // Shorter screens get tighter spacing: at 640 dp tall the gradient box pads 12 dp above and
    // below, at 800 dp it pads 24 dp.
    val dividerHeight = if (screenHeightDp < 720) 12.dp else 24.dp
    val currentItems = rememberUpdatedState(items)
    val windowInfo = LocalWindowInfo.current

    LaunchedEffect(pagerState) {
        while (isActive) {
            delay(autoScrollDelayMs)
            val pageCount = currentItems.value.size
            // Auto-scroll skips a turn while the window lacks focus or the pager is scrolling; the
            // delay still runs, so the next try comes four seconds later.
            val inForeground = windowInfo.isWindowFocused
            val dragging = pagerState.isScrollInProgress
            if (inForeground && !dragging && pageCount > 0) {
                // Wraps to the first card after the last: with three cards, page 2 gives (2 + 1) %
                // 3 = 0, while page 0 gives 1. With one card the result is 0.
                val nextPage = (pagerState.currentPage + 1) % pageCount
                // A failed or interrupted scroll, such as an animation cancelled by a drag, is
                // swallowed so the loop continues; isActive still ends it once the effect is
                // cancelled.
                runCatching {
                    // Wrapping back to the start jumps; moving forward animates
                    if (nextPage <= pagerState.currentPage) {
                        pagerState.scrollToPage(nextPage)
                    } else {
                        pagerState.animateScrollToPage(nextPage)
                    }
                }
            }
        }
    }

    val currentOnCarouselRotated = rememberUpdatedState(onCarouselRotated)
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage differs from its last value, so the callback
        // fires once per page change rather than on every scroll frame.
        snapshotFlow { pagerState.currentPage }.collect(
            CarouselRotationCollector({ page -> currentOnCarouselRotated.value(page) })
        )
    }

    // If the list shrank below the current page, the first card supplies the colors; it exists
    // because empty lists returned earlier.
    val currentItem = items.getOrNull(pagerState.currentPage) ?: items[0]
    val targetColors = currentItem.cardStyle.gradientColorsFor()
    // Each end of the gradient animates over 500 ms to the new tier's color, so the backdrop fades
    // between cards; indices 0 and 1 exist because every tier maps to two colors.
    val gradientStart = animateColorAsState(
        targetValue = colorResource(targetColors[0]),
        animationSpec = tween(durationMillis = 500),
        label = "gradient_start"
    )
    val gradientEnd = animateColorAsState(
        targetValue = colorResource(targetColors[1]),
        animationSpec = tween(durationMillis = 500),
        label = "gradient_end"
    )

    val gradientBrush = Brush.verticalGradient(listOf(gradientStart.value, gradientEnd.value))

    Column(
        modifier = modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    brush = gradientBrush,
                    shape = RoundedCornerShape(0.dp)
                )
                .padding(vertical = dividerHeight),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalAlignment = Alignment.Bottom,
                ) { index ->
                    SubscriptionCard(Modifier, items[index])
                }
                // Spacing and dots appear only with two or more cards; the dot count follows
                // items.size and the highlighted dot follows the current page.
                if (items.size > 1) {
                    Spacer(Modifier.height(if (screenHeightDp < 720) 6.dp else 12.dp))
                    DotsIndicator(
                        totalDots = items.size,
                        selectedIndex = pagerState.currentPage,
                        color = ThemeColors.textPrimary
                    )
                }
            }
        }
    }
}

/**
 * Returns the start and end color resources of a tier's backdrop gradient, read by PremiumCarousel
 * at index 0 and 1.
 */
fun BannerTier.gradientColorsFor(): ImmutableList<Int> {
    return when (this) {
        BannerTier.Platinum -> persistentListOf(
            R.color.platinum_start_gradient,
            R.color.platinum_end_gradient
        )
        BannerTier.Elite -> persistentListOf(
            R.color.elite_start_gradient,
            R.color.elite_end_gradient
        )
        BannerTier.Premium -> persistentListOf(
            R.color.premium_start_gradient,
            R.color.premium_end_gradient
        )
        // MoreSites repeats one color, so its gradient is a flat fill.
        BannerTier.MoreSites -> persistentListOf(
            R.color.more_sites_gradient,
            R.color.more_sites_gradient
        )
    }
}

private fun platinumAction() {
}

private fun eliteAction() {
}

private fun premiumAction() {
}
