/*
 * Draws a full-screen welcome layout from a WelcomeViewState and reports what the user does
 * through an ActionDispatcher. When it first enters composition it dispatches PageViewed, and
 * after that it only reads state. The isOnboarding flag sets the background and text colors and
 * decides which call-to-action appears: a centered round arrow button or a full-width filled
 * button at the bottom. Both buttons dispatch CtaTapped. The headline joins three string resources
 * in order, giving the middle one an accent color and putting the app name into the last.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.view

import dispatch.ActionDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import buttons.iconButton
import app.resources.DrawableIds
import app.resources.StringResources
import strings.ConnectionUiMapper
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import app.tokens.applySpacingPadding
import app.tokens.applySpacingSize
import app.ui.text2.Text
import design.tokens.ButtonBarOnboardingSpacingTokens
import design.tokens.ButtonCircleLargeSizeTokens
import design.tokens.ButtonCircleLargeSpacing
import design.tokens.ContentHeaderIntroColor
import design.tokens.ContentSpacing
import design.tokens.HeaderIntroSpacing
import design.tokens.HeaderIntroTypography
import design.tokens.ModeColor
import design.tokens.PrimaryButtonBackgroundColor
import design.tokens.PrimaryButtonForegroundColor
import welcome.ScreenEvent
import welcome.WelcomeViewState

@Composable
fun WelcomeScreen(viewState: WelcomeViewState, dispatcher: ActionDispatcher) {
    // Keyed on Unit, so this runs once each time the screen enters composition and does not run
    // again when viewState changes on recomposition.
    LaunchedEffect(Unit) {
        dispatcher.dispatch(ScreenEvent.PageViewed)
    }
    // Both colors hang on the same flag, so background and text always switch together and the
    // text keeps its contrast.
    val bgColor = if (viewState.isOnboarding) ModeColor.onboardingBackground else ModeColor.background
    val textColor = if (viewState.isOnboarding) ModeColor.OnOnboardingBackground.primary else ModeColor.OnBackground.primary
    // The clickable with no indication and an empty onClick takes taps on empty areas without a
    // ripple and does nothing with them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .applyColorToken(bgColor)
            .systemBarsPadding()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Laid out first, so the button drawn after it sits on top of it inside the Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = ContentSpacing.horizontalPadding.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the middle segment gets the accent span; the first and last keep the color
            // passed to Text below.
            val annotatedText = buildAnnotatedString {
                append(stringResource(StringResources.evvetra_onboarding_welcome_find))
                withStyle(SpanStyle(color = ContentHeaderIntroColor.headerAccent.color)) {
                    append(stringResource(StringResources.evvetra_onboarding_welcome_community))
                }
                // The app name fills the format argument of the last segment, and a null name
                // becomes an empty string, so formatting still works and no "null" text is shown.
                append(
                    stringResource(
                        StringResources.evvetra_onboarding_welcome_on,
                        viewState.appName ?: "",
                    ),
                )
            }
            Text(
                text = annotatedText,
                color = textColor,
                style = HeaderIntroTypography.headerAccent,
            )
            Spacer(Modifier.applySpacingSize(HeaderIntroSpacing.gap))
            // The state holds a resource id rather than text, so it picks the subhead without
            // needing a Context.
            Text(
                text = stringResource(viewState.subhead),
                color = textColor,
                style = HeaderIntroTypography.subhead,
            )
        }
        // Either branch dispatches the same CtaTapped, so the handler cannot tell which button was
        // pressed.
        if (viewState.isOnboarding) {
            // It has no align modifier, so the outer Box's Center alignment puts it in the middle
            // of the screen, over the text column.
            iconButton(
                onClick = {
                    dispatcher.dispatch(ScreenEvent.CtaTapped)
                },
                modifier = Modifier.applySpacingPadding(ButtonCircleLargeSpacing.margin),
                shape = CircleShape,
                containerColor = PrimaryButtonBackgroundColor.default,
                contentColor = PrimaryButtonForegroundColor.default,
            ) {
                val icon = DrawableIds.ic_arrow_right
                Image(
                    painter = painterResource(icon),
                    contentDescription = stringResource(ConnectionUiMapper.arrow_right_description),
                    modifier = Modifier.applySizingToken(ButtonCircleLargeSizeTokens.icon),
                )
            }
        } else {
            // This fills the outer Box and aligns its child to BottomCenter, which pins the button
            // to the bottom instead of the center.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .applySpacingPadding(ButtonBarOnboardingSpacingTokens.getPadding()),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The fill width comes before the gap padding, so the padding is taken from inside
                // the full width.
                FilledButton(
                    text = stringResource(viewState.ctaText),
                    colors = ButtonColorDefaults.getColors(),
                    type = ButtonTypeDefaults.getType(),
                    onClick = {
                        dispatcher.dispatch(ScreenEvent.CtaTapped)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .applySpacingPadding(ButtonBarOnboardingSpacingTokens.getGap()),
                )
            }
        }
    }
}

/**
 * Uses WelcomeViewState's default values and a dispatcher that does nothing, so PageViewed and
 * taps have no effect.
 */
@Preview
@Composable
private fun WelcomeScreenPreview() {
    WelcomeScreen(
        viewState = WelcomeViewState(),
        dispatcher = ActionDispatcher {},
    )
}

/**
 * Sets isOnboarding to false so the bottom filled-button branch is shown.
 */
@Preview
@Composable
private fun WelcomeScreenNotOnboardingPreview() {
    WelcomeScreen(
        viewState = WelcomeViewState(
            isOnboarding = false,
        ),
        dispatcher = ActionDispatcher {},
    )
}
