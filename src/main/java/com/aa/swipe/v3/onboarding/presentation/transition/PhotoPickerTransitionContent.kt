/*
 * Lays out an onboarding transition screen over a painted background: a caller-supplied top bar, a
 * centred title and optional subtitle, a weighted middle region with an optional tape label over a
 * photo-examples carousel, and a footer with a primary and an optional secondary button. The
 * carousel is a SubcomposeLayout that first composes and measures every example card off-screen to
 * find the tallest natural height. Only when that height overflows a bounded height does it
 * measure again with a zero image size to learn the non-image height. It then composes the real
 * LazyRow with the leftover height as the image size. Button taps go out only as OnboardingEvent
 * values through the ActionDispatcher.
 */
package com.aa.swipe.v3.onboarding.presentation.transition

import dispatch.ActionDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.GhostOnDarkBackground
import com.aa.swipe.v3.design.components.button.WhiteString
import com.aa.swipe.v3.onboarding.presentation.components.RealCoupleTape
import androidx.compose.ui.res.painterResource
import app.profile.onboarding.FutureBoardingPhotoExamplesModel
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.TransitionAlignment
import telmelix.welcome.TelmeLixWelcomeExampleCard
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Each subcompose call in one measure pass uses its own slot id, so the natural pass, the
 * non-image pass and the visible LazyRow stay separate compositions.
 */
private const val CAROUSEL_SLOT = "carousel"

private const val NATURAL_HEIGHT_SLOT = "natural_height"

private const val CHROME_HEIGHT_SLOT = "chrome_height"

/**
 * The content Column pads its top by this amount below the status bar so its content starts under
 * the overlaid top bar.
 */
private val PICKER_TOP_BAR_HEIGHT: Dp = 56.dp

private val PICKER_SMALL_MARGIN: Dp = 8.dp

private val PICKER_MEDIUM_MARGIN: Dp = 16.dp

private val PICKER_CARD_SPACING: Dp = 12.dp

/**
 * Horizontal carousel of photo example cards.
 *
 * Cards keep their natural height unless the viewport height is bounded and
 * too short for the tallest card; then the image height is reduced so that
 * the rest of the card still fits.
 */
@Composable
fun PhotoExamplesCarousel(
    examples: FutureBoardingPhotoExamplesModel,
    modifier: Modifier = Modifier
) {
    SubcomposeLayout(
        modifier = modifier.fillMaxWidth()
    ) { constraints ->
        measureCarousel(examples, constraints)
    }
}

/**
 * Runs up to three subcompositions per measure pass: natural size, non-image size (only when
 * shrinking is needed) and the visible carousel. The two measuring passes compose every card
 * eagerly with forEach, not lazily, so their cost grows with the number of cards.
 */
private fun SubcomposeMeasureScope.measureCarousel(
    examples: FutureBoardingPhotoExamplesModel,
    constraints: Constraints
): MeasureResult {
    // Both measuring passes use Constraints(maxWidth = width), which leaves min width at zero and
    // height unbounded, so each card reports its unclipped height.
    val width = constraints.maxWidth

    val naturalHeight = tallestCardHeight(
        examples = examples,
        constraints = Constraints(maxWidth = width),
        slotId = NATURAL_HEIGHT_SLOT,
        imageHeight = Dp.Unspecified
    )
    // Only constrain the image when the height is bounded and the natural
    // card height does not fit. The image then gets whatever is left after
    // the card's non-image parts (measured with a zero image height).
    val imageHeight = if (constraints.hasBoundedHeight && naturalHeight > constraints.maxHeight) {
        // Example: maxHeight 500 px, natural 620 px, non-image height 140 px gives an image size
        // of 360 px converted to dp. If the non-image height were 600 px the result is coerced to
        // 0, not negative.
        val chromeHeight = tallestCardHeight(
            examples = examples,
            constraints = Constraints(maxWidth = width),
            slotId = CHROME_HEIGHT_SLOT,
            imageHeight = 0.dp
        )
        (constraints.maxHeight - chromeHeight).coerceAtLeast(0).toDp()
    } else {
        // Unspecified is passed on unchanged, so cards keep their natural image size. This branch
        // is also taken for an empty card list, where naturalHeight is 0.
        Dp.Unspecified
    }

    // The computed size is passed to each card through the parameter named imageWidth, the same
    // parameter the measuring passes fill.
    val measurables = subcompose(CAROUSEL_SLOT) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(PICKER_CARD_SPACING),
            contentPadding = PaddingValues(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
        ) {
            // LazyRow keys must be unique, so no two cards in examples.cards may share a
            // subtitleResId.
            items(
                items = examples.cards,
                key = { it.subtitleResId }
            ) { card ->
                TelmeLixWelcomeExampleCard(
                    card = card,
                    aspectRatio = examples.aspectRatio,
                    imageWidth = imageHeight
                )
            }
        }
    }

    // Dropping minHeight lets the row report its own height instead of being stretched to the
    // parent's minimum; maxHeight still caps it.
    val carouselPlaceable = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
    // The layout height follows the measured row, falling back to 0 if nothing was subcomposed.
    val height = carouselPlaceable.maxOfOrNull { it.height } ?: 0

    return layout(width, height) {
        carouselPlaceable.forEach { it.place(0, 0) }
    }
}

private fun SubcomposeMeasureScope.tallestCardHeight(
    examples: FutureBoardingPhotoExamplesModel,
    constraints: Constraints,
    slotId: String,
    imageHeight: Dp
): Int {
    val measurables = subcompose(slotId) {
        examples.cards.forEach { card ->
            TelmeLixWelcomeExampleCard(
                card = card,
                aspectRatio = examples.aspectRatio,
                imageWidth = imageHeight
            )
        }
    }
    // Returns 0 for an empty card list, which never exceeds a bounded maxHeight.
    return measurables.maxOfOrNull { it.measure(constraints).height } ?: 0
}

/**
 * Renders the transition screen from state and dispatches events. The weighted middle Box gives
 * the carousel a bounded height, which is what lets its shrink path run on short screens.
 */
@Composable
fun PhotoPickerTransitionContent(
    state: OnboardingState.TransitionState,
    dispatcher: ActionDispatcher,
    tapeDrawableId: Int,
    topBar: @Composable (Modifier) -> Unit
) {
    // Guards the secondary CTA against repeated taps; reset whenever the
    // transition type changes.
    var secondaryCtaPressed by remember(state.transitionType) { mutableStateOf(false) }

    // The background is drawn by the paint modifier behind every child of this Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.photo_picker_background))
    ) {
        // Drawn first, so the later Column paints above it; the Column's status-bar and top-bar
        // padding keep its own content below the bar.
        topBar(Modifier.align(Alignment.TopCenter))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = PICKER_TOP_BAR_HEIGHT)
                .navigationBarsPadding()
        ) {
            // Header: title and optional subtitle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                    .padding(top = PICKER_SMALL_MARGIN)
            ) {
                // A null title still renders an empty Text line, keeping the header's spacing.
                Text(
                    text = state.attributes.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = DesignTokens.Color.OnDarkBackground.primary,
                    style = TypographyHeadingTokens.title,
                    textAlign = TextAlign.Center
                )
                // The subtitle and its top margin appear only when subTitle is non-null.
                state.attributes.subTitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = PICKER_SMALL_MARGIN),
                        color = DesignTokens.Color.OnDarkBackground.primary,
                        style = TypographyBodyTokens.md,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Carousel region takes the remaining height between header and footer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = PICKER_MEDIUM_MARGIN)
            ) {
                // A null tapeAlignment falls back to Trailing, which places the tape at TopEnd;
                // only Leading moves it to TopStart.
                state.tapeText?.let { tapeText ->
                    val tapeAlignment = state.tapeAlignment ?: TransitionAlignment.Trailing
                    RealCoupleTape(
                        coupleHeader = stringResource(R.string.onboarding_real_couple_tape_title),
                        coupleNames = tapeText,
                        tapeRes = tapeDrawableId,
                        side = tapeAlignment,
                        modifier = Modifier.align(
                            if (tapeAlignment == TransitionAlignment.Leading) Alignment.TopStart else Alignment.TopEnd
                        )
                    )
                }

                // The carousel is centred in the weighted Box and overlaps the tape, which is
                // declared earlier and so drawn beneath it.
                state.examples?.let { examples ->
                    PhotoExamplesCarousel(
                        examples = examples,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            // Footer: primary CTA + optional ghost secondary.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                    .padding(bottom = PICKER_MEDIUM_MARGIN)
            ) {
                // Unlike the secondary button, this one dispatches ContinueTapped on every tap
                // with no repeat guard; a null ctaText shows an empty label.
                ButtonStyles.ButtonVariantStyle.WhiteString(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.attributes.ctaText ?: "",
                    enabled = true,
                    typography = TypographyBodyTokens.sm,
                    textColor = DesignTokens.Color.OnBackground.primary,
                    onClick = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) }
                )

                // The secondary button exists only while secondaryCtaLabel is non-null.
                state.secondaryCtaLabel?.let { secondaryLabel ->
                    ButtonStyles.ButtonVariantStyle.GhostOnDarkBackground(
                        modifier = Modifier.fillMaxWidth(),
                        text = secondaryLabel,
                        enabled = true,
                        onClick = {
                            if (!secondaryCtaPressed) {
                                // The flag is set before dispatching, so any further tap within
                                // the same transitionType is ignored, even if the dispatch leads
                                // to no state change.
                                secondaryCtaPressed = true
                                dispatcher.dispatch(OnboardingEvent.TransitionSecondaryCtaTapped)
                            }
                        }
                    )
                }
            }
        }
    }
}
