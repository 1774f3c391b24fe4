/*
 * Draws one attribute question as a single stateless screen: everything shown comes from the
 * passed AttributeState, and every tap goes back to the caller through a callback, so selection
 * rules and step changes live outside this function. A few flags are worked out first from the
 * state, then shared by the app bar, the bottom action bar and the scrolling list. The option
 * list, the Other row and the disclosure link sit in one LazyColumn under the scaffold's padding.
 */
package com.aa.swipe.v3.onboarding.presentation.userattribute

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState
import com.aa.swipe.R
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingSkipAction
import components.AppText

/**
 * One profile attribute step: the options of [OnboardingState.AttributeState.options] (a radio
 * list when one answer is allowed, checkboxes otherwise), the optional free-text Other answer,
 * and, when the state offers the visibility toggle, the show-on-profile checkbox with the
 * sensitive-data disclosure link. Every interaction is reported through the callbacks.
 */
@Composable
fun OnboardingUserAttributeSelectionScreen(
    state: OnboardingState.AttributeState,
    onAttributeSelected: (OnboardingOption) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
    onOtherEssayClick: () -> Unit,
    onOtherEssayRemoved: () -> Unit,
    onSensitiveDisclosureClick: () -> Unit,
) {
    val attributes = state.attributes
    // Null when the step has no Other essay or nothing has been written yet; the Other row and
    // hasAnswer both test it for blankness.
    val otherAnswer = state.otherEssay?.essay
    // The CTA is enabled by any selected option or by a written Other answer. For example, no
    // options selected with an essay of only spaces leaves it disabled, while the same essay with
    // one selected option enables it.
    val hasAnswer = state.options.any { it.isSelected } || !otherAnswer.isNullOrBlank()
    // toggle can be null, and the == true check treats null as false. This one flag controls both
    // the action bar subtitle and the learn-more link at the end of the list.
    val showVisibilityToggle = state.toggle == true

    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = attributes.chapterLabel,
                onBackClick = onBack,
                actions = if (attributes.isSkippable) {
                    { OnboardingSkipAction(onClick = onSkip) }
                } else {
                    // The skip action is only supplied when the chapter is skippable.
                    null
                },
                progress = attributes.progress,
                isFutureBoarding = attributes.isFutureBoarding,
            )
        },
        bottomBar = {
            OnboardingActionBar(
                ctaText = attributes.ctaText ?: stringResource(R.string.action_continue),
                ctaEnabled = hasAnswer,
                subtitle = if (showVisibilityToggle) stringResource(R.string.text_visibility_toggle_question) else null,
                subtitleVisible = state.isVisible == true,
                onVisibilityChanged = onVisibilityChanged,
                onCtaClick = onContinue,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null title becomes an empty string, so the heading item is always the first list
            // item.
            item {
                AppText(
                    text = attributes.title ?: "",
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyHeadingTokens.md,
                )
            }
            // The subtitle item is only added when the state has one.
            attributes.subTitle?.let { subTitle ->
                item {
                    AppText(
                        text = subTitle,
                        color = DesignTokens.Color.OnBackground.secondary,
                        style = TypographyBodyTokens.md,
                    )
                }
            }
            // The row click and its control both call onAttributeSelected with the same option.
            // Tapping an already-selected radio row still reports it, and the caller decides what
            // that means.
            items(state.options) { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAttributeSelected(option) }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    AppText(
                        text = option.text ?: "",
                        color = DesignTokens.Color.OnBackground.primary,
                        modifier = Modifier.weight(1f),
                        style = TypographyBodyTokens.md,
                    )
                    // A selectionLimit above 1 draws checkboxes. A limit of 1, 0 or less draws
                    // radio buttons.
                    if (state.selectionLimit > 1) {
                        Checkbox(checked = option.isSelected, onCheckedChange = { onAttributeSelected(option) })
                    } else {
                        RadioButton(selected = option.isSelected, onClick = { onAttributeSelected(option) })
                    }
                }
            }
            // No Other row appears when the step has no otherEssay.
            state.otherEssay?.let { otherEssay ->
                item {
                    // The Other answer opens the essay modal; once written, it can be removed.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onOtherEssayClick)
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Shows the essay title until an answer is written, then shows the answer
                        // itself in its place.
                        AppText(
                            text = if (otherAnswer.isNullOrBlank()) otherEssay.title else otherAnswer,
                            color = DesignTokens.Color.OnBackground.primary,
                            modifier = Modifier.weight(1f),
                            style = TypographyBodyTokens.md,
                        )
                        // The checkbox appears only once there is an answer and is always drawn
                        // checked. Tapping it reports removal, while tapping the rest of the row
                        // reopens the essay.
                        if (!otherAnswer.isNullOrBlank()) {
                            Checkbox(checked = true, onCheckedChange = { onOtherEssayRemoved() })
                        }
                    }
                }
            }
            // Matches the visibility subtitle in the action bar: the learn-more link and the
            // question come and go together.
            if (showVisibilityToggle) {
                item {
                    // The text is the only clickable part of this item, and it calls
                    // onSensitiveDisclosureClick.
                    AppText(
                        text = stringResource(R.string.learn_more_cta_text),
                        color = DesignTokens.Color.OnBackground.secondary,
                        modifier = Modifier.clickable(onClick = onSensitiveDisclosureClick),
                        style = TypographyBodyTokens.sm,
                    )
                }
            }
        }
    }
}
