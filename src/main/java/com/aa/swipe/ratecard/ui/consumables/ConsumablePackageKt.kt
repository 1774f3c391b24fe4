/*
 * Renders a selectable rate card package tile in Jetpack Compose. ConsumablePackage animates the
 * border, background and offer-text colors from the selected flag and builds one rounded modifier
 * for the tile. It then picks one of two column layouts from the model's banner visibility. Both
 * layouts stack a count, a type label and a price description anchored at the bottom; the offer
 * layout also shows an underlined offer line whose color comes from the animated state it is
 * given. The text helpers switch between selected and unselected colors and clip to one line with
 * an ellipsis.
 */
package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import app.ratecard.BannerVisibility
import app.offer.PackageModel

@Composable
fun ConsumablePackage(model: PackageModel, selected: Boolean) {
    // The border fades to white over 100 ms when selected, and back to the muted stroke color over
    // the same 100 ms when deselected.
    val selectedState = animateColorAsState(
        targetValue = if (selected) Color.White else SwipeThemeV1Locals.colors.strokeMuted,
        animationSpec = tween(durationMillis = 100),
        label = "Animate selected rate card package border color."
    )
    // The duration is 300 ms when turning selected but 0 ms when deselecting, so selection fades
    // in while deselection snaps at once.
    val stateColor = animateColorAsState(
        targetValue = if (selected) Color.White else SwipeThemeV1Locals.colors.backgroundPaper,
        animationSpec = tween(durationMillis = if (selected) 300 else 0),
        label = "Animate selected rate card package background color."
    )
    // The resource is a function that is called below to produce the target color: the success
    // variant when selected, the negative variant otherwise.
    val successPositiveText = if (selected) LocalRateCardResources.current.successPositiveText else LocalRateCardResources.current.negativeText
    // The State object itself, not its value, is handed to the offer layout, so the animated color
    // is read where the offer text is drawn.
    val stateColor1 = animateColorAsState(
        targetValue = successPositiveText(),
        animationSpec = tween(durationMillis = if (selected) 300 else 0),
        label = "Animate selected rate card package background color."
    )
    // Padding comes first, so the border and background sit inside a 2 dp horizontal inset, and
    // both use the same 8 dp corner shape so the fill matches the outline.
    val final = Modifier
        .padding(horizontal = 2.dp)
        .border(1.dp, selectedState.value, RoundedCornerShape(8.dp))
        .background(stateColor.value, RoundedCornerShape(8.dp))
        .fillMaxWidth()
    // Only DefaultConsumableOffer gets the offer layout; every other visibility value falls
    // through to the plain layout.
    when (model.bannerVisibility) {
        BannerVisibility.DefaultConsumableOffer -> DefaultConsumableOfferLayout(
            modifier = final,
            model = model,
            selected = selected,
            description = stateColor1
        )
        else -> DefaultConsumableLayout(
            modifier = final,
            model = model,
            selected = selected
        )
    }
}

@Composable
fun DefaultConsumableCount(text: String, selected: Boolean) {
    val forTesting = Modifier.padding(top = 8.dp)
    // The selected count color comes from the rate card resources, and the unselected color from
    // the theme's contentBlack.
    val fontColor = if (selected) LocalRateCardResources.current.selectedCountColor() else SwipeThemeV1Locals.colors.contentBlack
    Text(
        text = text,
        modifier = forTesting,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = fontColor,
            fontSize = SwipeThemeV1Locals.textSizes.countSize,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fonts.fontFamily,
            platformStyle = PlatformTextStyle(false)
        )
    )
}

@Composable
fun DefaultConsumableLayout(
    modifier: Modifier = Modifier,
    model: PackageModel,
    selected: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both layouts start with the same 11 dp spacer, so the count and type line up across
        // tiles of either kind.
        Spacer(Modifier.height(11.dp))
        DefaultConsumableCount(model.count, selected)
        DefaultConsumableType(model.type, selected)
        // Takes the remaining height and keeps the price description at its bottom.
        DefaultConsumablePriceDesc(
            Modifier.padding(bottom = 20.dp).weight(1f).wrapContentHeight(Alignment.Bottom),
            model.priceDescription,
            selected
        )
    }
}

@Composable
fun DefaultConsumableOfferLayout(
    modifier: Modifier = Modifier,
    model: PackageModel,
    selected: Boolean,
    description: State<Color>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Matches the plain layout's top spacing so offer and non-offer tiles align.
        Spacer(Modifier.height(11.dp))
        DefaultConsumableCount(model.count, selected)
        DefaultConsumableType(model.type, selected)
        // Offer text and price description share the remaining height, anchored at the bottom.
        Column(
            modifier = Modifier.padding(bottom = 10.dp).weight(1f).wrapContentHeight(Alignment.Bottom),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = model.offerText,
                textDecoration = TextDecoration.Underline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalRateCardResources.current.offerTextStyle(description.value)
            )
            // No modifier is passed, so the price description takes its natural height inside the
            // bottom-anchored group, with no extra padding of its own.
            DefaultConsumablePriceDesc(text = model.priceDescription, selected = selected)
        }
    }
}

@Composable
fun DefaultConsumablePriceDesc(modifier: Modifier = Modifier, text: String, selected: Boolean) {
    // Selected text uses backgroundPrimary and unselected text uses contentBlack, the same pair as
    // the type label.
    val primary = if (selected) SwipeThemeV1Locals.colors.backgroundPrimary else SwipeThemeV1Locals.colors.contentBlack
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = primary,
            fontSize = SwipeThemeV1Locals.textSizes.priceDescSize,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fonts.fontFamily,
            platformStyle = PlatformTextStyle(false)
        )
    )
}

@Composable
fun DefaultConsumableType(text: String, selected: Boolean) {
    // Shifts the label up 4 dp, converted to pixels at layout time; offset moves only where it is
    // placed, not the space it takes, so the items below do not move up with it.
    val modifier = Modifier.offset { IntOffset(0, (-4).dp.roundToPx()) }
    val primary = if (selected) SwipeThemeV1Locals.colors.backgroundPrimary else SwipeThemeV1Locals.colors.contentBlack
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = primary,
            fontSize = SwipeThemeV1Locals.textSizes.typeSize,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fonts.fontFamily,
            platformStyle = PlatformTextStyle(false)
        )
    )
}
