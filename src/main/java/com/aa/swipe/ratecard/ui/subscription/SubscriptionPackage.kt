/*
 * Draws one selectable subscription package card: a title, a subtitle, an optional highlight and a
 * price block whose arrangement depends on model.template. A single transition keyed on `selected`
 * animates the border, background and two text colors. The text colors are passed down as State
 * objects to each text composable. SubscriptionPackage builds the card modifier and picks the
 * price block, and DefaultSubscriptionLayout stacks the highlight, count, type and that block.
 * Every text style and every unselected color comes from LocalRateCardResources, so these
 * composables need a composition that provides it.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import app.offer.PackageModel
import app.ratecard.BannerVisibility

/**
 * Builds the card for one package and hands title, subtitle and highlight to the shared layout; a
 * null title or subtitle becomes an empty string through orEmpty.
 */
@Composable
fun SubscriptionPackage(model: PackageModel, selected: Boolean) {
    // The selected text colors are read once here, while the unselected colors are read inside the
    // target lambdas below.
    val selectedTextColor = LocalRateCardResources.current.selectedPackageTextColor()
    val selectedSecondaryTextColor = LocalRateCardResources.current.selectedPackageBigNumberTextColor()
    // A new holder is made for each selected value, so the transition sees a new target. The
    // color lambdas below read each holder's own value.
    val isSelected = remember(selected) { mutableStateOf(selected) }
    // The transition targets the state holder itself; the animated colors read its current value.
    val transition =
        updateTransition(targetState = isSelected, label = "Transitioning between package selected state")
    // Going to selected, the border fades to transparent over 100 ms. Going to unselected the
    // duration is 0, so it jumps back to packageBorderColor at once. targetState is the holder, so
    // its value picks the case.
    val borderColor by transition.animateColor(
        transitionSpec = {
            tween(durationMillis = if (this.targetState.value) 100 else 0)
        }, label = "Border color"
    ) {
        if (it.value) {
            Color.Transparent
        } else {
            LocalRateCardResources.current.packageBorderColor()
        }
    }
    // Background follows the same rule with 300 ms: false to true fades to transparent over 300
    // ms, and true to false jumps straight to packageBackgroundColor.
    val backgroundColor by transition.animateColor(
        transitionSpec = {
            tween(durationMillis = if (this.targetState.value) 300 else 0)
        }, label = "Background color"
    ) {
        if (it.value) {
            Color.Transparent
        } else {
            LocalRateCardResources.current.packageBackgroundColor()
        }
    }
    // Kept as a State rather than delegated, so the color value is read inside the text
    // composables that receive it.
    val textColor = transition.animateColor(
        transitionSpec = {
            tween(durationMillis = if (this.targetState.value) 300 else 0)
        }, label = "Text color"
    ) {
        if (it.value) {
            selectedTextColor
        } else {
            LocalRateCardResources.current.packageTextColor()
        }
    }
    // Differs from textColor only when selected; unselected it uses the same packageTextColor. It
    // feeds only the count line.
    val textSecondaryColor = transition.animateColor(
        transitionSpec = {
            tween(durationMillis = if (this.targetState.value) 300 else 0)
        }, label = "Text color"
    ) {
        if (it.value) {
            selectedSecondaryTextColor
        } else {
            LocalRateCardResources.current.packageTextColor()
        }
    }

    // The 2 dp horizontal padding comes before border and background, so both are drawn inset by 2
    // dp on each side; they share an 8 dp rounded shape.
    val borderModifier =
        Modifier
            .padding(horizontal = 2.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(
                    size = 8.dp
                )
            )
            .background(
                color = backgroundColor, shape = RoundedCornerShape(
                    size = 8.dp
                )
            )
            .fillMaxWidth()

    isSelected.value = selected

    DefaultSubscriptionLayout(
        modifier = borderModifier,
        highlight = model.highlightDesc,
        subText = model.subTitle.orEmpty(),
        text = model.title.orEmpty(),
        selected = selected,
        textColor = textColor,
        textSecondaryColor = textSecondaryColor
    ) {
        // Each template maps the model's price fields to a price block; any template not named
        // here falls back to price plus priceDesc.
        when (model.template) {
            // Both show the strikethrough price first; V2 puts priceDesc under it and V3 puts
            // price under it.
            BannerVisibility.DefaultSubscriptionOfferV2, BannerVisibility.DefaultSubscriptionOfferV3 -> {
                DefaultSubscriptionOfferV2AndV3(
                    modifier = Modifier.padding(top = 8.dp),
                    text = model.strikethroughPrice,
                    subText = if (model.template == BannerVisibility.DefaultSubscriptionOfferV2) model.priceDesc else model.price,
                    color = textColor,
                )
            }

            // Stacks price, strikethrough price and priceDesc, each shifted up 4 dp.
            BannerVisibility.DefaultSubscriptionOffer -> {
                DefaultSubscriptionOfferV1(
                    model.price,
                    model.strikethroughPrice,
                    model.priceDesc,
                    textColor
                )
            }

            BannerVisibility.DefaultSubscriptionV2, BannerVisibility.DefaultSubscriptionV3 -> {
                DefaultSubscriptionPrice(
                    modifier = Modifier.padding(top = 16.dp),
                    text = if (model.template == BannerVisibility.DefaultSubscriptionV2) model.priceDesc else model.price,
                    color = textColor,
                )
            }

            else -> {
                DefaultSubscriptionV1(
                    model.price,
                    model.priceDesc,
                    textColor
                )
            }
        }
    }

}

/**
 * Overlays the highlight at the top center of the card and stacks count, type and the given price
 * block in a centered column. The highlight appears only when the card is unselected and the
 * highlight text is not blank. The column always starts 18 dp down, whether or not the highlight
 * is shown.
 */
@Composable
private fun DefaultSubscriptionLayout(
    modifier: Modifier,
    highlight: String,
    subText: String,
    text: String,
    selected: Boolean,
    textColor: State<Color>,
    textSecondaryColor: State<Color>,
    content: @Composable (ColumnScope.() -> Unit)
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (!selected && highlight.isNotBlank()) {
            DefaultSubscriptionHighlightDesc(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.TopCenter),
                text = highlight,
            )
        }
        Column(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The count line uses the secondary color; the type line uses the primary color and is
            // pulled up 4 dp.
            DefaultSubscriptionCount(
                text = subText,
                color = textSecondaryColor,
            )

            DefaultSubscriptionType(
                modifier = verticalOffsetModifier,
                text = text,
                color = textColor,
            )

            content()
        }
    }

}

/**
 * Price then description, both shifted up 4 dp; the offset comes first, so the price's 8 dp
 * vertical padding moves up with it.
 */
@Composable
private fun DefaultSubscriptionV1(
    text: String,
    subText: String,
    color: State<Color>,
) {
    DefaultSubscriptionPrice(
        modifier = verticalOffsetModifier.padding(vertical = 8.dp),
        text = text,
        color = color,
    )
    DefaultSubscriptionPriceDesc(
        modifier = verticalOffsetModifier,
        text = subText,
        color = color,
    )
}

/**
 * The caller passes price as text, strikethroughPrice as subText and priceDesc as highlight.
 */
@Composable
private fun DefaultSubscriptionOfferV1(
    text: String,
    subText: String,
    highlight: String,
    color: State<Color>,
) {
    DefaultSubscriptionPrice(
        modifier = verticalOffsetModifier,
        text = text,
        color = color,
    )
    DefaultSubscriptionStrikethroughPrice(
        modifier = verticalOffsetModifier,
        text = subText,
        color = color,
    )
    DefaultSubscriptionPriceDesc(
        modifier = verticalOffsetModifier,
        text = highlight,
        color = color,
    )
}

/**
 * Strikethrough price above the main price in their own centered column; only the caller's
 * modifier positions it, with no 4 dp shift.
 */
@Composable
private fun DefaultSubscriptionOfferV2AndV3(
    modifier: Modifier = Modifier,
    text: String,
    subText: String,
    color: State<Color>,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DefaultSubscriptionStrikethroughPrice(
            text = text,
            color = color,
        )
        DefaultSubscriptionPrice(
            text = subText,
            color = color,
        )
    }
}

/**
 * Single-line, ellipsized highlight text. Its style takes no color, so it does not follow the
 * selection animation.
 */
@Composable
fun DefaultSubscriptionHighlightDesc(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packageHighlightDescTextStyle(),
    )
}

/**
 * Reads color.value while composing, so the price style picks up the animated color on each frame.
 */
@Composable
private fun DefaultSubscriptionPrice(
    modifier: Modifier = Modifier,
    text: String,
    color: State<Color>,
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packagePriceTextStyle(color.value),
    )
}

/**
 * Same one-line, ellipsized pattern as the price, using the description style and the animated
 * color.
 */
@Composable
fun DefaultSubscriptionPriceDesc(
    modifier: Modifier = Modifier,
    text: String,
    color: State<Color>,
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packagePriceDescTextStyle(color.value)
    )
}

/**
 * Used for the subtitle line and given the secondary color by the layout.
 */
@Composable
fun DefaultSubscriptionCount(
    modifier: Modifier = Modifier,
    text: String,
    color: State<Color>,
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packageCountTextStyle(color.value)
    )
}

/**
 * Used for the title line and given the primary text color by the layout.
 */
@Composable
fun DefaultSubscriptionType(
    modifier: Modifier = Modifier,
    text: String,
    color: State<Color>,
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packageTypeTextStyle(color.value)
    )
}

/**
 * Adds a line-through decoration on top of the strikethrough style from resources.
 */
@Composable
fun DefaultSubscriptionStrikethroughPrice(
    modifier: Modifier = Modifier,
    text: String,
    color: State<Color>,
) {
    Text(
        modifier = modifier,
        text = text,
        textDecoration = TextDecoration.LineThrough,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalRateCardResources.current.packageStrikethroughPriceTextStyle(color.value)
    )
}

/**
 * Shared by several lines to pull them up 4 dp. The lambda form converts dp to pixels with the
 * density at placement time, for example -10 px at density 2.5. Offset moves only where a line is
 * placed, so the space measured for it below stays as it was.
 */
private val verticalOffsetModifier = Modifier.offset {
    IntOffset(0, -4.dp.roundToPx())
}
