/*
 * Renders a full-screen onboarding interstitial for the sentence builder, filling a background
 * image, title, subtitle and two buttons from an OnboardingSliderItem. User input becomes
 * OnboardingEvent dispatches on the given ActionDispatcher. The primary button sends
 * SentenceBuilderStartTapped, while the secondary button and system back both send
 * SentenceBuilderMaybeLaterTapped. A remembered flag lets only one Start dispatch through until
 * the screen next resumes.
 */
package com.aa.swipe.v3.onboarding.presentation.sentencebuilder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.GhostOnDarkBackground
import app.designtokens2.tokenBackground
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState.OnboardingSliderItem
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

@Composable
fun SentenceBuilderTransitionScreen(
    state: OnboardingSliderItem,
    dispatcher: ActionDispatcher,
) {
    // Guards against repeated taps on the primary button; reset whenever the screen resumes.
    var isNextClicked by remember { mutableStateOf(false) }
    // Every resume clears the flag, so a user who comes back to this screen can tap Start again.
    // The pause/dispose callback does nothing.
    LifecycleResumeEffect(Unit) {
        isNextClicked = false
        onPauseOrDispose {
        }
    }
    // The flag is set before dispatching, so a second tap in the same resumed period sees true and
    // returns. For example, two quick taps produce one SentenceBuilderStartTapped.
    fun onNextClick() {
        if (!isNextClicked) {
            isNextClicked = true
            dispatcher.dispatch(OnboardingEvent.SentenceBuilderStartTapped)
        }
    }
    // Skip has no tap guard, so repeated taps each dispatch the event.
    fun onSkipClick() {
        dispatcher.dispatch(OnboardingEvent.SentenceBuilderMaybeLaterTapped)
    }
    fun onBackPressed() {
        dispatcher.dispatch(OnboardingEvent.SentenceBuilderMaybeLaterTapped)
    }
    // Always enabled, so system back never does its default pop here; it sends the same event as
    // the skip button.
    BackHandler(enabled = true) {
        onBackPressed()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(DesignTokens.Color.onboardingBackground),
    ) {
        // Decorative image drawn behind the Column across the whole Box. With Fit it keeps its
        // aspect ratio, so any leftover area shows the token background.
        Image(
            painter = painterResource(R.drawable.img_sentence_builder),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The title sits at the top, pushed down by a fixed top offset and inset by the page
            // margin on both sides.
            Text(
                text = state.title,
                style = TypographyHeadingTokens.md,
                color = DesignTokens.Color.OnDarkBackground.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DesignTokens.Spacing.layoutMarginPage.size,
                        top = 104.dp,
                        end = DesignTokens.Spacing.layoutMarginPage.size,
                    ),
            )

            // weight(1f) lets this column take all height left between the title and the button
            // block. Bottom arrangement then places the subtitle just above the buttons, 16dp
            // clear of them.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Text(
                    text = state.subtitle,
                    style = TypographyBodyTokens.sm,
                    color = DesignTokens.Color.OnDarkBackground.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
            // navigationBarsPadding keeps the buttons above the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                        vertical = 16.dp,
                    )
                    .navigationBarsPadding(),
            ) {
                // The button stays enabled; repeat taps are filtered in onNextClick, not by
                // disabling it.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.ctaPrimary,
                    enabled = true,
                    onClick = { onNextClick() },
                )
                Spacer(modifier = Modifier.size(8.dp))
                ButtonStyles.ButtonVariantStyle.GhostOnDarkBackground(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.ctaSecondary,
                    enabled = true,
                    onClick = { onSkipClick() },
                )
            }
        }
    }
}
