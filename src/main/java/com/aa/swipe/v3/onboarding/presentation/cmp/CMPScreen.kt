/*
 * Renders the consent-management step of onboarding. CMPScreen puts an app bar, a bottom bar of
 * buttons and a scrollable body into OnboardingScaffold. Every user action is sent as an
 * OnboardingEvent through the ActionDispatcher rather than handled here. The screen only reads
 * state: isFutureBoarding decides whether a back action exists, showRejectAll picks one of two
 * button layouts, and shouldSkip triggers an automatic SkipCMP dispatch. CMPContent draws the
 * fixed illustration and text, and the same ScrollState object is handed to both the scaffold and
 * the scrolled column.
 */
package com.aa.swipe.v3.onboarding.presentation.cmp

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * ## CMPScreen
 *
 * Consent management screen of the onboarding flow.
 * Uses the onboarding scaffold and passes its bars padding on to the content.
 *
 * @param dispatcher Action dispatcher for event handling
 * @param state Current CMP state containing consent data and progress
 **/
@Composable
fun CMPScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.CmpState,
) {
    // Remembered so the scroll position survives recomposition; this one instance is shared by the
    // scaffold and CMPContent.
    val scrollState: ScrollState = rememberScrollState()

    // onBackClick is the dispatching lambda only when isFutureBoarding is true; otherwise takeIf
    // yields null and the app bar gets no back handler.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                onBackClick = { dispatcher.dispatch(OnboardingEvent.BackClicked) }.takeIf { state.attributes.isFutureBoarding },
                progress = state.attributes.progress,
                isFutureBoarding = state.attributes.isFutureBoarding
            )
        },
        bottomBar = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // PrimaryString and Ghost are called with ButtonStyles.ButtonVariantStyle as
                // receiver.
                with(ButtonStyles.ButtonVariantStyle) {
                    // Continue is always first and always enabled, whatever showRejectAll says.
                    PrimaryString(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.generic_continue),
                        enabled = true,
                        onClick = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) }
                    )

                    // With reject-all offered, Customize becomes a full-width primary button and
                    // Reject all a ghost button below it. Without it, Customize alone is shown as
                    // a full-width ghost button. Both branches send the same CustomizeCMPTapped
                    // event.
                    if (state.showRejectAll) {
                        PrimaryString(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.dm_tab_consent_management_action_customize),
                            enabled = true,
                            onClick = { dispatcher.dispatch(OnboardingEvent.CustomizeCMPTapped) }
                        )
                        // wrapContentWidth sizes this ghost button to its label instead of the
                        // column width.
                        Ghost(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(R.string.dm_tab_consent_management_action_reject_all),
                            enabled = true,
                            onClick = { dispatcher.dispatch(OnboardingEvent.RejectAllCMPTapped) }
                        )
                    } else {
                        Ghost(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.dm_tab_consent_management_action_customize),
                            enabled = true,
                            onClick = { dispatcher.dispatch(OnboardingEvent.CustomizeCMPTapped) }
                        )
                    }
                }
            }
        },
        scrollState = scrollState,
    ) { barsPadding ->
        // Leaves the step as soon as the state asks to skip it.
        LaunchedEffect(state.shouldSkip) {
            // The effect runs on first composition and again whenever shouldSkip changes,
            // including a change to false, so this guard keeps SkipCMP to true values. A flag that
            // stays true dispatches once, not on every recomposition.
            if (state.shouldSkip) {
                dispatcher.dispatch(OnboardingEvent.SkipCMP)
            }
        }
        // barsPadding is applied inside the scrolling column, not around it.
        CMPContent(scrollState, barsPadding)
    }
}

/**
 * ## CMPContent
 *
 * Main content of the CMP screen: illustration, title and body text.
 *
 * @param scrollState State for tracking scroll position
 * @param barsPadding Padding to prevent content from being hidden behind top/bottom bars
 **/
@Composable
fun CMPContent(
    scrollState: ScrollState = rememberScrollState(),
    barsPadding: PaddingValues = PaddingValues(0.dp),
) {
    // When called with no arguments, CMPContent uses its own scroll state and zero bar padding.
    Box(Modifier.fillMaxSize()) {
        // verticalScroll comes before the paddings, so the bar insets and margins belong to the
        // scrolled content. The content therefore starts and ends clear of the bars but can still
        // scroll beneath them. The extra 42.dp adds room under the body text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(barsPadding)
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                .padding(bottom = 42.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 60.dp gap above the illustration, in addition to the top bar padding.
            Spacer(Modifier.height(60.dp))
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.illu_cmp),
                contentDescription = null,
                modifier = Modifier.size(160.dp, 160.dp)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.onboarding_cmp_title),
                style = TypographyHeadingTokens.md,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))
            // Both body paragraphs go into one Text, so they share style and centering.
            Text(
                text = buildString {
                    append(stringResource(R.string.onboarding_cmp_body_1))
                    // Two newlines put one blank line between the paragraphs.
                    append("\n\n")
                    append(stringResource(R.string.onboarding_cmp_body_2))
                },
                style = TypographyBodyTokens.lg,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
