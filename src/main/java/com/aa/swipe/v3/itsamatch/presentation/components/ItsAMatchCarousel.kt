/*
 * Renders a carousel of prompt and core-value cards inside a hero scope and reports which cards
 * the user has seen. Carousel shows a scrolling LazyRow when there are two or more items and a
 * single full-width card when there is one. Both paths draw through Item, which picks Prompt or
 * CoreValues by the item's subtype, and both of those wrap their content in Card. The seen reports
 * pass each item's analyticsType to onItemSeen, not its index.
 */
package com.aa.swipe.v3.itsamatch.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.applyBackground
import kotlinx.collections.immutable.ImmutableList
import profile.model.CarouselItem
import profile.model.CoreValueModel
import profile.model.CoreValuesModel
import profile.model.PromptModel
import app.ui.text2.Text

/**
 * Clip comes before applyBackground so the fill takes the rounded shape, and padding comes last so
 * content sits inside the border.
 */
@Composable
private fun HeroScopeHolder.Card(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // This one value sets the corner radius, the inner padding and the gap between children, so
    // changing it changes all three.
    val cornerRadius = 16
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .applyBackground(DesignTokens.Color.container)
            .border(
                1.dp,
                DesignTokens.Color.OnBackground.quinaryOpaque.color,
                RoundedCornerShape(cornerRadius.dp),
            )
            .padding(cornerRadius.dp),
        verticalArrangement = Arrangement.spacedBy(cornerRadius.dp),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
internal fun HeroScopeHolder.Carousel(
    carouselItems: ImmutableList<CarouselItem>,
    onItemSeen: (Int) -> Unit = {}
) {
    // An empty list draws and reports nothing; the later first() calls depend on this return.
    if (carouselItems.isEmpty()) return

    val isLazyRow = carouselItems.size > 1
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    val windowWidth = LocalConfiguration.current.screenWidthDp.dp
    val cardWidthMultiplier = 0.8f
    // Cards take 80% of the screen width, e.g. a 400dp screen gives 320dp cards, so 24dp inset
    // plus 320dp plus 16dp spacing leaves 40dp of the next card in view.
    val cardWidth = windowWidth * cardWidthMultiplier

    if (!isLazyRow) {
        // A single card is laid out without the LazyRow, so the visibility effect below never
        // reports it. It is reported here, once per item list.
        LaunchedEffect(carouselItems) {
            onItemSeen(carouselItems.first().analyticsType)
        }
    }

    val listState = rememberLazyListState()
    // The set has no remember key, so indices already reported stay marked even if carouselItems
    // changes while this composable stays in composition.
    val carouselItemsSeen = remember { mutableSetOf<Int>() }

    // Reports each item once, the first time it is fully inside the viewport.
    LaunchedEffect(listState, carouselItems) {
        // layoutInfo changes as the row scrolls or relayouts, so this block reruns on each such
        // change and rechecks visibility.
        snapshotFlow { listState.layoutInfo }.collect { info ->
            val viewportStartOffset = info.viewportStartOffset
            val viewportEndOffset = info.viewportEndOffset

            // Only fully contained items count, e.g. with a 0..400 viewport an item at offset 360
            // with size 344 ends at 704 and is skipped until scrolled into full view.
            info.visibleItemsInfo
                .filter { it.offset >= viewportStartOffset && it.offset + it.size <= viewportEndOffset }
                .forEach { item ->
                    val itemIndex = item.index
                    val itemAnalyticsType = carouselItems[itemIndex].analyticsType
                    // add returns false for an index already in the set, so each index triggers
                    // onItemSeen at most once.
                    if (carouselItemsSeen.add(itemIndex)) {
                        onItemSeen(itemAnalyticsType)
                    }
                }
        }
    }

    // Both cases use a fixed 168dp height, so longer content is cut off rather than growing the
    // card.
    val cardModifier = when {
        isLazyRow -> Modifier
            .width(cardWidth)
            .height(168.dp)

        else -> Modifier
            .fillMaxWidth()
            .height(168.dp)
    }

    when {
        isLazyRow -> {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    itemsIndexed(carouselItems) { index, item ->
                        Row {
                            // The edge insets are spacers inside the first and last rows, so they
                            // add to those items' size and count in the full-visibility check
                            // above.
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(24.dp))
                            }
                            Item(item, cardModifier)
                            if (index == carouselItems.lastIndex) {
                                Spacer(modifier = Modifier.width(24.dp))
                            }
                        }
                    }
                }
            )
        }

        else -> {
            // The 24dp horizontal padding matches the spacer inset used by the scrolling row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                Item(carouselItems.first(), cardModifier)
            }
        }
    }
}

@Composable
private fun HeroScopeHolder.Item(item: CarouselItem, modifier: Modifier = Modifier) {
    // Core-value cards get their title and value list passed separately instead of the whole
    // model.
    when (item) {
        is PromptModel -> Prompt(item, modifier)
        is CoreValuesModel -> CoreValues(item.title, item.coreValues, modifier)
    }
}

@Composable
private fun HeroScopeHolder.Prompt(prompt: PromptModel, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Text(
            text = prompt.promptTitle,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.mdBold
        )
        // No line limit is set, so the ellipsis only shows when the body runs past the card's
        // fixed height.
        Text(
            text = prompt.promptBody,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HeroScopeHolder.CoreValues(title: String, coreValues: ImmutableList<CoreValueModel>, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Text(
            text = title,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.mdBold
        )
        // Values wrap onto further lines when they exceed the card width, with 8dp gaps between
        // pills both across and down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            coreValues.forEach { coreValue ->
                CoreValue(coreValue)
            }
        }
    }
}

@Composable
private fun HeroScopeHolder.CoreValue(coreValue: CoreValueModel) {
    // Shared values get the primary tint fill and stroke, the selected border width and bold text;
    // others get the default selector colors, a 1dp border and regular text.
    val isSharedValue = coreValue.isSharedValue
    val backgroundColor =
        if (isSharedValue) DesignTokens.Color.primaryTintLightest else DesignTokens.Color.Selector.bg_default
    val strokeColor =
        if (isSharedValue) DesignTokens.Color.primaryTint.color else DesignTokens.Color.Selector.border_default.color
    val borderWidth =
        if (isSharedValue) DesignTokens.BorderWidth.Selector.border_selected.value else 1.dp

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .border(
                borderWidth,
                strokeColor,
                RoundedCornerShape(999.dp)
            )
            .applyBackground(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = coreValue.coreValueName,
            color = DesignTokens.Color.OnBackground.primary,
            style = if (isSharedValue) {
                TypographyBodyTokens.mdBold
            } else {
                TypographyBodyTokens.md
            }
        )
    }
}
