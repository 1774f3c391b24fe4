/*
 * Renders the onboarding height step: an app bar, a heading, a two-column height picker and a
 * continue bar inside the onboarding scaffold. The screen keeps no selection state of its own. It
 * reads the selection from the isSelected flags in HeightState. On every picker change it
 * dispatches UpdateHeightState carrying a copied state with those flags rewritten. The
 * isFutureBoarding attribute decides whether back is offered, whether the picker is enabled and
 * whether the compact layout is used. Continue and back taps are only forwarded to the dispatcher
 * as events.
 */
package com.aa.swipe.v3.onboarding.presentation.height

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.util.indexOfFirstOption
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import dispatch.ActionDispatcher
import app.design.heightpicker.HeightPicker
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text
import design.tokens.ModeColor
import design.tokens.SemanticHeadingTypography

/**
 * Gap in dp between the heading and the picker, added only in the compact layout.
 */
private const val TITLE_PICKER_GAP_DP = 8

/**
 * Fixed top offset for the compact layout; it replaces the scaffold's top padding rather than
 * adding to it.
 */
private val ONBOARDING_SHORT_CONTENT_TOP: Dp = 280.dp

@Composable
fun HeightScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.HeightState,
) {
    // This is the same flag that enables the picker and back navigation, so the compact layout is
    // always the editable one.
    val showCompactHeightLayout = state.attributes.isFutureBoarding

    // The scrim line is shown only in the regular layout and hidden in the compact one.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = state.attributes.title,
                isFutureBoarding = state.attributes.isFutureBoarding,
                progress = state.attributes.progress,
                // Back navigation is only offered while the picker is enabled
                onBackClick = { dispatcher.dispatch(OnboardingEvent.BackClicked) }.takeIf { state.attributes.isFutureBoarding },
            )
        },
        bottomBar = {
            OnboardingActionBar(
                ctaText = stringResource(R.string.action_continue),
                subtitle = null,
                onCtaClick = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) },
            )
        },
        showScrimLine = !showCompactHeightLayout,
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (showCompactHeightLayout) ONBOARDING_SHORT_CONTENT_TOP else paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                    ).padding(
                        horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                    ),
        ) {
            // A null subtitle renders as empty text, so the heading still takes its place above
            // the picker.
            Text(
                text = state.attributes.subTitle ?: "",
                style = SemanticHeadingTypography.large,
                color = ModeColor.OnBackground.primary,
            )

            // In the regular layout the picker box takes the remaining height through weight
            // instead, so no spacer is added there.
            if (showCompactHeightLayout) {
                Spacer(modifier = Modifier.height(TITLE_PICKER_GAP_DP.dp))
            }

            // In the regular layout weight(1f) makes the box fill the space between the heading
            // and the bottom bar, which centres the picker. In the compact layout it only fills
            // max height below the fixed offset.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .then(if (!showCompactHeightLayout) Modifier.weight(1f) else Modifier),
            ) {
                // Null option texts become empty strings, so the list keeps one entry per option
                // and picker indices match state.options.
                val options =
                    state.options
                        .map { it.text ?: "" }
                        .toImmutableList()
                // This is recomputed only when the secondaryOptions list changes. It stays null
                // when there is no secondary column, and HeightPicker receives that null as is.
                val secondaryOptions =
                    remember(state.secondaryOptions) {
                        state.secondaryOptions?.map { it.text ?: "" }?.let { persistentListOf(*it.toTypedArray()) }
                    }
                // Falls back to index 0 when no option is flagged as selected.
                val selectedOption = state.options.indexOfFirstOption { it.isSelected } ?: 0
                // Also 0 when secondaryOptions is null or when none of its options is selected.
                val selectedSecondaryOption = state.secondaryOptions?.indexOfFirstOption { it.isSelected } ?: 0
                // Each selection callback rebuilds its whole list so that only the tapped index is
                // selected. For example, tapping index 2 of four options yields the flags false,
                // false, true, false. The other list is carried over unchanged by copy.
                HeightPicker(
                    primaryValues = options,
                    primarySelectedIndex = selectedOption,
                    onPrimarySelected = { index ->
                        dispatcher.dispatch(
                            OnboardingEvent.UpdateHeightState(
                                state.copy(
                                    options =
                                        state.options
                                            .mapIndexed { i, option -> option.copy(isSelected = i == index) }
                                            .toImmutableList(),
                                ),
                            ),
                        )
                    },
                    secondaryValues = secondaryOptions,
                    secondarySelectedIndex = selectedSecondaryOption,
                    onSecondarySelected = { index ->
                        state.secondaryOptions?.let {
                            // Runs only when secondaryOptions is non-null, so a secondary tap
                            // without that list dispatches nothing.
                            dispatcher.dispatch(
                                OnboardingEvent.UpdateHeightState(
                                    state.copy(
                                        secondaryOptions =
                                            it
                                                .mapIndexed { i, option -> option.copy(isSelected = i == index) }
                                                .toImmutableList(),
                                    ),
                                ),
                            )
                        }
                    },
                    enabled = state.attributes.isFutureBoarding,
                )
            }
        }
    }
}
