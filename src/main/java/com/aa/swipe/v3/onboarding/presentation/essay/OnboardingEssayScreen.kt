/*
 * Renders one onboarding essay step: a question heading and a multi-row text input, with an app
 * bar above and an action bar below, all driven by one OnboardingChoiceItem state. The screen
 * keeps no local state. Each keystroke, back tap, visibility toggle and CTA tap is sent as an
 * OnboardingEvent, and the screen recomposes from whatever state comes back. The top-level
 * function works out CTA enablement and the visibility-check flag once, then hands them to the
 * private pieces placed in the scaffold slots.
 */
package com.aa.swipe.v3.onboarding.presentation.essay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.textinput.TextInput
import com.aa.swipe.v3.design.components.textinput.TextInputVariant
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState

/**
 * The screen returns nothing; its only output is the events it sends through dispatcher.
 */
@Composable
fun OnboardingEssayScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingChoiceItem,
) {
    // A non-skippable step needs real text, so a null, empty or whitespace-only essay keeps the
    // CTA disabled. For example, "   " gives false. A skippable step enables the CTA even with no
    // text.
    val isCtaEnabled =
        if (!state.attributes.isSkippable) {
            !state.essayText.isNullOrBlank()
        } else {
            true
        }
    val showBack = state.attributes.isFutureBoarding
    // visibleOnProfile is a nullable Boolean; both null and false read as unchecked, so only an
    // explicit true sets this flag.
    val isAcceptedChecked = state.attributes.visibleOnProfile == true

    // The scaffold supplies barsPadding, which is forwarded so the content is laid out between the
    // app bar and the bottom bar.
    OnboardingScaffold(
        appBar = { OnboardingAppBarContent(dispatcher, state) },
        bottomBar = { OnboardingActionBarContent(dispatcher, state, isCtaEnabled, isAcceptedChecked) },
        content = { barsPadding ->
            EssayContent(dispatcher, state, barsPadding)
        },
    )
}

@Composable
private fun OnboardingAppBarContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingChoiceItem,
) {
    val progress = state.attributes.progress
    val showBackButton = state.attributes.isFutureBoarding

    // The back handler and isFutureBoarding both come from the same attribute, so a back action
    // exists only on future-boarding steps.
    OnboardingAppBar(
        title = state.attributes.title,
        onBackClick =
            if (!state.attributes.isFutureBoarding) {
                // A null handler is how this call says there is no back action.
                null
            } else {
                { dispatcher.dispatch(OnboardingEvent.BackClicked) }
            },
        progress = progress,
        isFutureBoarding = showBackButton,
    )
}

@Composable
private fun OnboardingActionBarContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingChoiceItem,
    isCtaEnabled: Boolean,
    isAcceptedChecked: Boolean,
) {
    // A ctaText from the state replaces the default label; the localized fallback is read only
    // when ctaText is null.
    val primaryText = state.attributes.ctaText ?: stringResource(R.string.onboarding_next)
    // The visibility question subtitle is shown whenever visibleOnProfile has a value, true or
    // false; null leaves the subtitle out. The checked flag computed above is passed separately as
    // subtitleVisible.
    val secondaryText =
        if (state.attributes.visibleOnProfile != null) {
            stringResource(R.string.text_visibility_toggle_question)
        } else {
            null
        }
    val isLoading = state.isLoading
    // The CTA is also disabled while state.isLoading is true. The toggle callback forwards the new
    // Boolean unchanged, wrapped in VisibilityOnProfileChanged.
    OnboardingActionBar(
        ctaText = primaryText,
        ctaEnabled = isCtaEnabled && !isLoading,
        subtitle = secondaryText,
        subtitleVisible = isAcceptedChecked,
        onVisibilityChanged = { dispatcher.dispatch(OnboardingEvent.VisibilityOnProfileChanged(it)) },
        onCtaClick = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) },
    )
}

@Composable
private fun EssayContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingChoiceItem,
    barsPadding: PaddingValues
) {
    // The bars padding is applied before the page margin, so the horizontal margin adds to the
    // scaffold insets instead of replacing them.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(barsPadding)
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null question renders as an empty heading rather than being left out, so the 40.dp
        // bottom padding still separates it from the input.
        Text(
            text = state.question.orEmpty(),
            modifier = Modifier.padding(bottom = 40.dp),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.title,
        )
        // Keyed so the input field is recreated for each question.
        key(state.questionId) {
            // The field is controlled: it shows state.essayText and dispatches each change as
            // UpdateEssayText, so the text on screen changes only when the updated state arrives.
            TextInputVariant.MultiRow.TextInput(
                label = "",
                value = state.essayText.orEmpty(),
                onValueChanged = { dispatcher.dispatch(OnboardingEvent.UpdateEssayText(it)) },
                helperText = "",
                placeholder = state.placeholder.orEmpty(),
            )
        }
    }
}
