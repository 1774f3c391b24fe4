/*
 * Shows the interstitial screen, which explains the mode, asks the user to enable it and lets them
 * dismiss it or learn more. interstitialScreen ties a view model to the stateless
 * interstitialContent. It collects state with lifecycle awareness, dispatches ScreenShown once,
 * and sends back presses, enable clicks and dismiss clicks to the view model as actions. It also
 * collects the view model's command flow through DramerenEventCollector to run the navigation
 * callbacks. While the state is loading, only a black background is drawn. While submitting, the
 * close, enable and learn-more taps are ignored, but the controls stay on screen.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.drameren.DramerenInterstitialAction
import app.drameren.DramerenModeBenefitModel
import app.drameren.DramerenModeInterstitialState
import app.ui.text2.Text
import theme.AppTheme
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import graphics.blur.BlurSourceState
import drameren.DramerenEntryPoint
import com.aa.swipe.R
import com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenInterstitialViewModel
import com.aa.swipe.v3.design.components.blur.backdropBlurChild
import com.aa.swipe.v3.design.components.blur.backdropBlurSource
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.WhiteString
import kotlinx.collections.immutable.ImmutableList

/**
 * Tag of the single clickable annotation that learnMoreText builds.
 */
private const val LEARN_MORE_TAG = "LEARN_MORE"

/**
 * Builds body text in which the first match of the link string, ignoring case, becomes a bold,
 * underlined, clickable span. For example, with a 20-char body and a 10-char link found at index
 * 10, characters 0–9 stay plain, the link string is appended, and substring(20) adds nothing. The
 * span shows linkText's own casing, not the body's casing at that spot.
 */
@Composable
private fun learnMoreText(
    enabled: Boolean,
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(R.string.swp3_interstitial_learn_more_body)
    val linkText = stringResource(R.string.swp3_interstitial_learn_more_link)
    // The link part is found regardless of case; without it the whole text stays plain.
    val linkStart = text.indexOf(linkText, ignoreCase = true).takeIf { it >= 0 }
    val linkStyle = SpanStyle(
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )
    val annotatedText = buildAnnotatedString {
        if (linkStart != null) {
            append(text.substring(0, linkStart))
            withLink(
                LinkAnnotation.Clickable(
                    tag = LEARN_MORE_TAG,
                    styles = TextLinkStyles(style = linkStyle)
                ) {
                    // The link keeps its link styling while disabled; a tap simply does nothing.
                    if (enabled) {
                        onLearnMoreClick()
                    }
                }
            ) {
                append(linkText)
            }
            append(text.substring(linkStart + linkText.length))
        } else {
            append(text)
        }
    }

    Text(
        text = annotatedText,
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.Colors.Content.primary,
        style = TypographyBodyTokens.sm,
        textAlign = TextAlign.Center
    )
}

/**
 * One row of the card: a fixed 13×15 dp icon, then a column weighted to take the rest of the width
 * so long text wraps instead of pushing the icon.
 */
@Composable
private fun benefitItem(item: DramerenModeBenefitModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.drameren_sword),
            contentDescription = null,
            modifier = Modifier.size(
                width = 13.dp,
                height = 15.dp
            )
        )
        Column(
            modifier = Modifier.padding(start = 12.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The title is optional; with a null title only the body is shown and the 4 dp gap is
            // not used.
            item.title?.let {
                Text(
                    text = stringResource(it),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.mdBold
                )
            }
            Text(
                text = stringResource(item.body),
                color = AppTheme.Colors.Content.primary,
                style = TypographyBodyTokens.md
            )
        }
    }
}

/**
 * The status-bar inset is applied before the 8 dp padding and the 36 dp size, so the tappable box
 * sits below the status bar. The 24 dp icon is centered inside the box.
 */
@Composable
private fun closeButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .statusBarsPadding()
            .padding(start = 16.dp, top = 8.dp)
            .size(36.dp)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.swp_clear),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.Colors.Content.primary.color)
        )
    }
}

/**
 * The card is paired with the full-screen image through the shared BlurSourceState. It is clipped
 * first so that the blur, the 50%-alpha dark tint and the thin white border all follow the 32 dp
 * rounded shape.
 */
@Composable
private fun howItWorksCard(
    items: ImmutableList<DramerenModeBenefitModel>,
    state: BlurSourceState,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(32.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .backdropBlurChild(state, 20.dp)
            .background(Color(0xFF2B2826).copy(alpha = 0.5f))
            .border(0.5.dp, Color.White.copy(alpha = 0.3f), shape)
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items.forEach { item -> benefitItem(item = item) }
        }
    }
}

@Composable
internal fun interstitialContent(
    state: DramerenModeInterstitialState,
    modifier: Modifier = Modifier,
    onEnableClick: () -> Unit,
    onDismissClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Remembered so that the image (the blur source) and the card (the blur child) keep the same
    // instance across recompositions. A new instance on each recomposition would leave them using
    // different states.
    val blurState = remember { BlurSourceState() }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, nothing but the black background is drawn.
        if (!state.isLoading) {
            // The backdrop fills the screen, cropped to fit, and is registered as the source that
            // the card blurs behind itself.
            Image(
                painter = painterResource(state.dramerenImageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().backdropBlurSource(blurState),
                contentScale = ContentScale.Crop
            )

            closeButton(
                onClick = onDismissClick,
                enabled = !state.isSubmitting,
                modifier = Modifier.align(Alignment.TopStart)
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = AppTheme.Spacing.screen.horizontal),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This weighted spacer takes all free height, so the content below it is pushed to
                // the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.swp_profile_multi_drameren_background),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(state.headlineText),
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyHeadingTokens.md,
                    textAlign = TextAlign.Center
                )
                // The value is copied to a local so the nullable property can be smart-cast. With
                // no body text, its 8 dp spacer is skipped as well.
                val entryPointRes = state.bodyText
                if (entryPointRes != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(entryPointRes),
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = TypographyBodyTokens.md,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                howItWorksCard(
                    items = state.benefitItems,
                    state = blurState,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(state.disclaimerText),
                    color = AppTheme.Colors.Content.secondary,
                    style = TypographyBodyTokens.sm,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(24.dp))
                // The button is always enabled so it keeps its normal look. Taps made while
                // submitting are dropped by the guard inside onClick instead.
                ButtonStyles.ButtonVariantStyle.WhiteString(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(state.primaryCtaText),
                    enabled = true,
                    onClick = {
                        if (!state.isSubmitting) {
                            onEnableClick()
                        }
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Disabled while submitting, so taps on the link do nothing. The text itself is
                // always shown.
                learnMoreText(
                    enabled = !state.isSubmitting,
                    onLearnMoreClick = onLearnMoreClick
                )

                // Fixed bottom gap above the navigation-bar inset.
                Spacer(modifier = Modifier.height(34.dp))
            }
        }
    }
}

/**
 * Entry point of the screen. The view model comes from Hilt by default, and the caller passes four
 * callbacks. Three of them run when the view model emits exit commands; learn more is handled by
 * the caller alone.
 */
@Composable
internal fun interstitialScreen(
    entryPoint: DramerenEntryPoint,
    dramerenInterstitialCrmEntryPointOverride: String? = null,
    viewModel: DramerenInterstitialViewModel = hiltViewModel(),
    onContinueToMainApp: () -> Unit,
    onReturnToPreviousFlow: () -> Unit,
    onReturnToDramerenHub: () -> Unit,
    onLearnMoreClick: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Back presses are handed to the view model instead of leaving the screen directly. Any
    // navigation then comes back as a command.
    BackHandler {
        viewModel.dispatch(DramerenInterstitialAction.BackPressed)
    }

    // Keyed on Unit, so ScreenShown is dispatched once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(
            DramerenInterstitialAction.ScreenShown(
                entryPoint = entryPoint,
                dramerenInterstitialCrmEntryPointOverride = dramerenInterstitialCrmEntryPointOverride
            )
        )
    }

    // Keyed on viewModel, so collection restarts only for a different view model instance. The
    // collector keeps the callbacks captured at launch, so new lambdas passed on a later
    // recomposition are not picked up.
    LaunchedEffect(viewModel) {
        viewModel.commandFlow.collect(
            DramerenEventCollector(
                onContinueToMainApp = onContinueToMainApp,
                onReturnToPreviousFlow = onReturnToPreviousFlow,
                onReturnToDramerenHub = onReturnToDramerenHub
            )
        )
    }

    // Learn-more taps go straight to the caller's callback, without passing through the view
    // model.
    interstitialContent(
        state = state,
        onEnableClick = { viewModel.dispatch(DramerenInterstitialAction.EnableClicked) },
        onDismissClick = { viewModel.dispatch(DramerenInterstitialAction.DismissClicked) },
        onLearnMoreClick = onLearnMoreClick
    )
}
