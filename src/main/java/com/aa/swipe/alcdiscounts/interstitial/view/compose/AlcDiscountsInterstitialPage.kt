/*
 * Shows a full-screen discounts interstitial built from a view model's list of rate cards, and
 * turns user gestures into view model actions. AlcDiscountsInterstitialPage connects the view
 * model through MviPage. It passes the state's cards and three remembered dispatch lambdas to
 * AlcDiscountsInterstitialContent. The content maps each supported rate card to a colored carousel
 * item, keeps the selected item's background color in local state and animates the screen
 * background toward it. Carousel callbacks receive carousel items, so the content looks up the
 * matching rate card by type before calling back. The close icon and the skip text both lead to
 * the same dismiss action.
 */
package com.aa.swipe.alcdiscounts.interstitial.view.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cards.CardItem
import com.aa.swipe.R
import com.aa.swipe.alcdiscounts.interstitial.model.AlcDiscountsInterstitialAction
import com.aa.swipe.alcdiscounts.interstitial.presentation.AlcDiscountsInterstitialViewModel
import com.elvodex.mvi.view.MviPage
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ui.compose.theme.AppTheme
import java.util.Date
import locals.LocalThemeColors
import app.tokens.ColorToken
import app.ratecard.RateCard
import ratecard.RateCardType
import design.tokens.ModeColor

/**
 * Binds [AlcDiscountsInterstitialViewModel] to [AlcDiscountsInterstitialContent], dispatching the
 * CTA click, dismiss click and card displayed actions to the view model.
 */
@Composable
fun AlcDiscountsInterstitialPage(
    viewModel: AlcDiscountsInterstitialViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    // Keyed on viewModel, so the same lambda instances are passed down on every recomposition and
    // are rebuilt only when a different view model arrives. The other two callbacks follow the
    // same pattern.
    val onCtaClicked: (RateCard) -> Unit = remember(viewModel) {
        { rateCard -> viewModel.dispatch(AlcDiscountsInterstitialAction.CtaClicked(rateCard)) }
    }
    val onDismissClicked: () -> Unit = remember(viewModel) {
        { viewModel.dispatch(AlcDiscountsInterstitialAction.DismissClicked) }
    }
    val onCardDisplayed: (RateCard) -> Unit = remember(viewModel) {
        { rateCard -> viewModel.dispatch(AlcDiscountsInterstitialAction.CardDisplayed(rateCard)) }
    }

    // The content lambda reads only the cards list from the state. The two null arguments are
    // passed through as they are.
    MviPage(viewModel, null, null, commandHandler) { state ->
        AlcDiscountsInterstitialContent(
            rateCards = state.value.cards,
            onDismissClicked = onDismissClicked,
            onCtaClicked = onCtaClicked,
            onCardDisplayed = onCardDisplayed,
        )
    }
}

/**
 * Full-screen surface whose background animates to the colour of the selected card, with the
 * dismiss button in the top start corner and the countdown, title, card carousel and skip link
 * stacked in a scrollable column.
 */
@Composable
@Suppress(
    "FunctionNaming",
    "LongMethod",
    "Suppress",
    "ViewModelForwarding",
)
fun AlcDiscountsInterstitialContent(
    rateCards: List<RateCard>,
    onDismissClicked: () -> Unit,
    onCtaClicked: (RateCard) -> Unit,
    onCardDisplayed: (RateCard) -> Unit,
) {
    // Nothing is shown until there are rate cards.
    if (rateCards.isEmpty()) return

    // These colors are read from ModeColor during composition and handed to the mapper.
    // Backgrounds are unwrapped to Color with .color, while primary and secondary stay as tokens.
    val notesPrimary = ModeColor.notesPrimary
    val notesBackground = ModeColor.notesBackground.color
    val notesSecondary = ModeColor.notesSecondary
    val boostPrimary = ModeColor.boostPrimary
    val boostBackground = ModeColor.boostBackground.color
    val boostSecondary = ModeColor.boostSecondary
    val superLikePrimary = ModeColor.superLikePrimary
    val superLikeBackground = ModeColor.superLikeBackground.color
    val superLikeSecondary = ModeColor.superLikeSecondary

    // The mapping reruns only when rateCards is no longer equal to the previous key. Between
    // changes the cached list of items is returned.
    val cards by remember(rateCards) {
        derivedStateOf {
            mapCardsToItems(
                rateCards = rateCards,
                notesPrimary = notesPrimary,
                notesSecondary = notesSecondary,
                notesBackground = notesBackground,
                boostPrimary = boostPrimary,
                boostSecondary = boostSecondary,
                boostBackground = boostBackground,
                superLikePrimary = superLikePrimary,
                superLikeSecondary = superLikeSecondary,
                superLikeBackground = superLikeBackground,
            )
        }
    }

    // This check is needed beyond the earlier one because the mapper drops unsupported card types.
    // A list holding only such types is non-empty but yields no items, and first() on the next
    // line would then throw.
    if (cards.isEmpty()) return
    // Not keyed, so it starts at the first item's background and survives later changes to
    // rateCards. After that, only a carousel selection changes it.
    var selectedColor by remember { mutableStateOf(cards.first().colors.background) }

    // Whenever selectedColor changes, the background animates from its current color to the new
    // one instead of jumping.
    val backgroundColor by animateColorAsState(selectedColor, label = "BgColor")

    // Milliseconds left until the first card's offer ends, captured once.
    val remainingMillis = remember {
        // With no expiry, the target is the first Date(), taken just before the second, so the
        // result is zero or a few milliseconds below. Example: an offer ending 90000 ms from now
        // gives 90000, and an offer already past gives a negative value, which is passed on
        // unchanged.
        val target = rateCards.firstOrNull()?.expiresAt ?: Date()
        target.time - Date().time
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .systemBarsPadding(),
    ) {
        // Declared before the Column, which also fills the Box, so it relies on its own zIndex to
        // stay drawn above it.
        DismissButton(
            modifier = Modifier.align(Alignment.TopStart),
            onClick = onDismissClicked,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(32f))

            OfferCountdown(remainingMillis = remainingMillis)

            Spacer(modifier = Modifier.weight(24f))

            Title()

            Spacer(modifier = Modifier.weight(52f))

            // Items are matched back to rate cards by equal type, taking the first match; if none
            // matches, the callback is skipped. Example: swiping to a Boost item sets the
            // background to that item's color and dispatches CardDisplayed with the first Boost
            // rate card.
            RateCardCarousel(
                cards = cards,
                onSelectionChanged = { card ->
                    selectedColor = card.colors.background
                    rateCards.find { it.type == card.type }?.let(onCardDisplayed)
                },
                onCardTapped = { card ->
                    rateCards.find { it.type == card.type }?.let(onCtaClicked)
                },
            )

            Spacer(modifier = Modifier.weight(64f))

            // Uses the same dismiss callback as the close icon, so either gesture dispatches
            // DismissClicked.
            Text(
                text = stringResource(R.string.push_alc_swipe_card_dialog_skip_for_now),
                modifier = Modifier.clickable { onDismissClicked() },
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 18.sp,
                    fontFamily = AppTheme.typography.fontFamily,
                    fontWeight = FontWeight.SemiBold,
                    color = LocalThemeColors.current.primaryText().color,
                    textAlign = TextAlign.Start,
                ),
            )

            Spacer(modifier = Modifier.weight(36f))
        }
    }
}

/**
 * zIndex 2 lifts the icon above the later-declared scrollable column in the shared Box, so taps
 * reach it. Padding comes after size, so the 24dp start and 10dp top insets are taken out of the
 * 36dp square rather than added around it.
 */
@Composable
@Suppress("FunctionNaming", "MagicNumber", "PrivateComposable", "Suppress")
fun DismissButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ic_close_circle),
        contentDescription = "dismiss",
        modifier = modifier
            .size(36.dp)
            .zIndex(2f)
            .padding(start = 24.dp, top = 10.dp)
            .clickable(onClick = onClick),
    )
}

@Composable
@Suppress("FunctionNaming", "PrivateComposable", "MagicNumber", "Suppress")
fun Title(modifier: Modifier = Modifier) {
    // The title is padded 24dp on each side and uses the theme's primary text color, like the skip
    // link.
    Text(
        text = stringResource(R.string.push_alc_swipe_card_dialog_discounts),
        modifier = modifier.padding(horizontal = 24.dp),
        style = TextStyle(
            fontSize = 40.sp,
            fontFamily = AppTheme.typography.fontFamily,
            fontWeight = FontWeight.Bold,
            color = LocalThemeColors.current.primaryText().color,
            textAlign = TextAlign.Start,
        ),
    )
}

/**
 * Keeps the input order and turns each Notes, Boost or SuperLike card into the matching item with
 * its offer and three colors. Any other type maps to null and is dropped. Example: [Boost, other,
 * Notes] gives two items, Boost then Notes.
 */
private fun mapCardsToItems(
    rateCards: List<RateCard>,
    notesPrimary: ColorToken,
    notesSecondary: ColorToken,
    notesBackground: Color,
    boostPrimary: ColorToken,
    boostSecondary: ColorToken,
    boostBackground: Color,
    superLikePrimary: ColorToken,
    superLikeSecondary: ColorToken,
    superLikeBackground: Color,
): List<CardItem> = rateCards.mapNotNull { rateCard ->
    when (rateCard.type) {
        is RateCardType.Notes -> CardItem.Notes(
            rateCard.offer,
            notesPrimary,
            notesSecondary,
            notesBackground,
        )

        is RateCardType.Boost -> CardItem.Boost(
            rateCard.offer,
            boostPrimary,
            boostSecondary,
            boostBackground,
        )

        is RateCardType.SuperLike -> CardItem.SuperLike(
            rateCard.offer,
            superLikePrimary,
            superLikeSecondary,
            superLikeBackground,
        )

        else -> null
    }
}
