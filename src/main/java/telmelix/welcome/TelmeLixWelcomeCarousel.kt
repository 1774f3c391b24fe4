/*
 * Renders a side-scrolling, looping carousel of example cards that scrolls itself and sizes its
 * cards to fit the available height. One LazyListState is shared by three effects: an auto-scroll
 * loop, a collector that reports scroll-state changes while auto-scroll is off, and a one-time
 * signal once the list has items. A SubcomposeLayout measures every example card at trial widths
 * to find the tallest natural height and feeds that to calculateCardSize. If the card still
 * overflows, the image is shrunk, and the LazyRow is then subcomposed with that fixed card size.
 * The row exposes Int.MAX_VALUE items that map back onto the examples by modulo.
 */
package telmelix.welcome

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCarousel.CardSpacing
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCarousel.ContentPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCarousel.MinCardWidth
import app.telmelix.AspectRatio2
import app.telmelix.navigation.ActionSink
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import ui.carousel.calculateCardSize
import kotlin.math.roundToInt

/**
 * The looping carousel of example photo cards. Card sizes are derived from the natural height of the
 * tallest example card so that the cards fit into the available height.
 */
@Composable
fun TelmeLixWelcomeCarousel(
    state: TelmeLixWelcomeState,
    dispatcher: ActionSink,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Screens wider than 500 dp get the 2xl spacing token as side padding; narrower ones use the
    // resolved ContentPadding.
    val horizontalPadding =
        if (screenWidthDp > 500) DesignTokens.spacing._2xl.dp else DesignTokens.spacing.resolve(ContentPadding)

    val itemsCount = state.examples.size
    // Start near the middle of the virtual list, aligned to the first example
    val initialIndex = remember(itemsCount) {
        // Rounds the midpoint down to a multiple of the count, so index % itemsCount is 0 and the
        // first example shows. For example, with 5 items, Int.MAX_VALUE / 2 = 1073741823, which
        // leaves remainder 3, giving 1073741820. rememberLazyListState only reads this value when
        // its state is first created.
        if (itemsCount > 0) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % itemsCount else 0
    }
    val carouselState = androidx.compose.foundation.lazy.rememberLazyListState(initialIndex)
    val density = LocalDensity.current

    // Lets the running loops and flow filter read the latest autoScrollEnabled value without
    // restarting.
    val onAutoScrollStateChanged by androidx.compose.runtime.rememberUpdatedState(state.autoScrollEnabled)

    // Auto-scroll at 42dp per second in 16 ms steps until the user scrolls or the end is reached
    LaunchedEffect(state.autoScrollEnabled, itemsCount) {
        if (state.autoScrollEnabled && itemsCount > 1) {
            // Waits for the first layout, since canScrollForward is not meaningful before items
            // are laid out.
            while (carouselState.layoutInfo.totalItemsCount == 0 && isActive) delay(16)
            if (!isActive) return@LaunchedEffect

            var speedPx = with(density) { 42.dp.toPx() }
            while (isActive && carouselState.canScrollForward && onAutoScrollStateChanged) {
                if (!carouselState.isScrollInProgress) {
                    // Each step moves 42 dp × 0.016 = 0.672 dp, which is about 2 px at density 3.
                    // The delay comes on top of the scroll time, so the real speed is slightly
                    // below 42 dp/s.
                    carouselState.scrollBy(speedPx * (16 / 1000f))
                    delay(16)
                } else {
                    // Another scroll, such as a user drag, is running, so that is reported and the
                    // loop stops rather than fighting it.
                    dispatcher.onAction(WelcomeEvent.ScrollInProgressChanged(true))
                    break
                }
            }
            // ReachedEnd is sent only when the list truly cannot scroll further. Leaving the loop
            // through a user scroll or disabled auto-scroll does not send it unless the end was
            // also reached.
            if (!carouselState.canScrollForward && carouselState.layoutInfo.totalItemsCount > 0) {
                dispatcher.onAction(WelcomeEvent.ReachedEnd)
            }
        }
    }

    LaunchedEffect(Unit) {
        // The filter drops changes while auto-scroll is enabled, so the loop's own scrollBy steps,
        // which also set isScrollInProgress, are not reported as user scrolling.
        androidx.compose.runtime.snapshotFlow { carouselState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { !onAutoScrollStateChanged }
            .collect { dispatcher.onAction(WelcomeEvent.ScrollInProgressChanged(it)) }
    }

    // Wait until the carousel has items, then signal the auto-scroll reset.
    LaunchedEffect(Unit) {
        // first() completes on the first non-zero item count, so AutoScrollReset is sent once for
        // the lifetime of this composable.
        androidx.compose.runtime.snapshotFlow { carouselState.layoutInfo.totalItemsCount }
            .filter { it > 0 }
            .first()
        dispatcher.onAction(WelcomeEvent.AutoScrollReset)
    }

    val aspectRatio = state.photoUploadConfiguration.aspectRatio
    val aspectRatioValue = aspectRatio.ratio
    val cardDimensions = calculateCardDimensions(aspectRatio)
    val cardMinWidth = with(density) { cardDimensions.cardWidth.roundToPx() }
    val cardMaxWidth = with(density) { cardDimensions.maxCardWidth.roundToPx() }
    // The card uses the smaller of the base width and the maximum width.
    val cardWidth = minOf(cardMinWidth, cardMaxWidth)
    val imagePadding = with(density) { cardDimensions.imagePadding.roundToPx() }
    val minCardWidth = with(density) { DesignTokens.spacing.resolve(MinCardWidth).roundToPx() }

    SubcomposeLayout(
        modifier = modifier.fillMaxWidth()
    ) { constraints ->
        var containerHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE
        // Increments on every measurement callback, so each trial width subcomposes under a fresh
        // slot id.
        var measureIndex = 0

        // Tallest natural height of the example cards when laid out at the given width
        fun measureMaxNaturalHeight(slotId: String, width: Int): Int {
            var maxHeight = 0
            // Fixed width and unbounded height, so each card reports its natural height. With no
            // examples the result is 0.
            val widthConstraints = Constraints(
                minWidth = width,
                maxWidth = width,
                minHeight = 0,
                maxHeight = Constraints.Infinity
            )
            subcompose(slotId) {
                for (example in state.examples) {
                    TelmeLixWelcomeExampleCard(example, aspectRatio)
                }
            }.forEach { measurable ->
                val height = measurable.measure(widthConstraints).height
                if (height > maxHeight) {
                    maxHeight = height
                }
            }
            return maxHeight
        }

        // The callback lets calculateCardSize measure the tallest card at whatever widths it
        // tries.
        val calculatedCardSize = calculateCardSize(
            cardWidth,
            imagePadding,
            minCardWidth,
            containerHeight,
            constraints.hasBoundedHeight,
            aspectRatioValue
        ) { width -> measureMaxNaturalHeight("welcome_carousel_measure_${measureIndex++}", width) }
        val cardWidthPx = calculatedCardSize.widthPx
        val cardHeightPx = calculatedCardSize.heightPx

        // Shrink the image when the card does not fit into the available height
        val heightOverflow =
            if (constraints.hasBoundedHeight) (cardHeightPx - containerHeight).coerceAtLeast(0) else 0
        // When overflowing, the image height is derived from the inner width minus the overflow.
        // For example, width 600 minus 2 × 24 padding gives 552; at ratio 0.75 that is 736; with
        // 100 px overflow the image is 636 px. The card keeps containerHeight.
        val maxImageHeight = if (heightOverflow > 0) {
            (((cardWidthPx - imagePadding * 2).coerceAtLeast(0) / aspectRatioValue).roundToInt() - heightOverflow)
                .coerceAtLeast(0)
                .toDp()
        } else {
            // When the card fits, or height is unbounded (Int.MAX_VALUE), the card takes its own
            // calculated height instead of the container's.
            containerHeight = cardHeightPx
            Dp.Unspecified
        }
        val cardWidthDp = cardWidthPx.toDp()
        val cardHeightDp = containerHeight.toDp()
        // A zero height, as when no examples exist, applies no height modifier.
        val cardModifier = if (cardHeightDp > 0.dp) Modifier.height(cardHeightDp) else Modifier

        val carouselPlaceables = subcompose("welcome_carousel_content") {
            LazyCarouselRow(
                state = state,
                dispatcher = dispatcher,
                carouselState = carouselState,
                horizontalPadding = horizontalPadding,
                itemsCount = itemsCount,
                aspectRatio = aspectRatio,
                cardModifier = cardModifier,
                cardWidth = cardWidthDp,
                maxImageHeight = maxImageHeight
            )
        }.map { it.measure(constraints) }

        // A bounded width is filled entirely; otherwise the widest placeable decides.
        val carouselWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            carouselPlaceables.maxOfOrNull { it.width } ?: 0
        }
        val carouselHeight = carouselPlaceables.maxOfOrNull { it.height } ?: 0

        layout(carouselWidth, carouselHeight) {
            placeCards(carouselPlaceables)
        }
    }
}

@Composable
private fun LazyCarouselRow(
    state: TelmeLixWelcomeState,
    dispatcher: ActionSink,
    carouselState: LazyListState,
    horizontalPadding: Dp,
    itemsCount: Int,
    aspectRatio: AspectRatio2,
    cardModifier: Modifier,
    cardWidth: Dp,
    maxImageHeight: Dp,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                awaitEachGesture {
                    // requireUnconsumed = false means the touch start is still reported when the
                    // down was already consumed.
                    awaitFirstDown(requireUnconsumed = false)
                    dispatcher.onAction(WelcomeEvent.UserTouchStart)
                    waitForUpOrCancellation()
                    // Sent after both a normal lift and a cancelled gesture.
                    dispatcher.onAction(WelcomeEvent.UserTouchEnd)
                }
            },
        state = carouselState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(DesignTokens.spacing.resolve(CardSpacing))
    ) {
        // Infinite ring semantics: each logical index maps to examples[index % examples.size]
        items(
            count = if (itemsCount <= 0) 0 else Int.MAX_VALUE,
            key = { idx -> idx },
        ) { index ->
            CarouselItem(
                state = state,
                index = index,
                itemsCount = itemsCount,
                aspectRatio = aspectRatio,
                cardModifier = cardModifier,
                cardWidth = cardWidth,
                maxImageHeight = maxImageHeight
            )
        }
    }
}

@Composable
private fun CarouselItem(
    state: TelmeLixWelcomeState,
    index: Int,
    itemsCount: Int,
    aspectRatio: AspectRatio2,
    cardModifier: Modifier,
    cardWidth: Dp,
    maxImageHeight: Dp,
) {
    // Wraps the virtual index onto the example list. For example, with 5 examples, index
    // 1073741822 shows examples[2].
    val item = state.examples[index % itemsCount]
    TelmeLixWelcomeExampleCard(
        item,
        aspectRatio,
        cardModifier,
        cardWidth,
        maxImageHeight
    )
}

/**
 * Places every placeable at the origin. The only placeable is the carousel row, which fills the
 * layout.
 */
private fun Placeable.PlacementScope.placeCards(
    placeables: List<Placeable>
) {
    // Everything is placed at the origin; the row arranges the cards itself
    placeables.forEach { placeable ->
        placeable.place(0, 0)
    }
}
