/*
 * Renders a multi-step dimensions flow in Compose, choosing a loading spinner, a question list or
 * a review grid from the current step. Every tap becomes a DimensionsFlowEvent sent through the
 * dispatcher, so these screens keep no flow state of their own; whatever produces the next step
 * reacts to those events. The question and review screens share DimensionsScaffold, which supplies
 * the app bar, an optional call-to-action bar and a fade at the bottom edge. An exit confirmation
 * sheet can be laid over any step.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import dispatch.ActionDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimension.tiles.DimensionTileModel
import app.dimension.tiles.DimensionTileState
import app.dimension.tiles.TileSelection
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.v3.design.components.list.SelectionQuestionList
import com.aa.swipe.v3.dimensions.presentation.components.DimensionTileGrid
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import kotlinx.collections.immutable.ImmutableList
import app.ui.text2.Text

@Composable
internal fun DimensionsScreen(
    step: DimensionsFlowStep,
    dispatcher: ActionDispatcher,
    showExitConfirmation: Boolean = false,
) {
    // The exit sheet is composed after the step content in the same Box, so it draws above
    // whichever step is showing; dismissing, leaving and completing each send their own event.
    Box(modifier = Modifier.fillMaxSize()) {
        when (step) {
            DimensionsFlowStep.Loading -> DimensionsLoading()
            is DimensionsFlowStep.Question -> DimensionQuestionScreen(
                model = step.model,
                onBackClick = { dispatcher.dispatch(DimensionsFlowEvent.BackTapped) },
                onOptionClick = { dispatcher.dispatch(DimensionsFlowEvent.OptionTapped(it)) },
                onCtaClick = { dispatcher.dispatch(DimensionsFlowEvent.ContinueTapped) },
            )
            is DimensionsFlowStep.Review -> DimensionsReviewScreen(
                tiles = step.tiles,
                onBackClick = { dispatcher.dispatch(DimensionsFlowEvent.BackTapped) },
                onEditClick = { dispatcher.dispatch(DimensionsFlowEvent.EditTapped(it)) },
                onDoneClick = { dispatcher.dispatch(DimensionsFlowEvent.ReviewContinueTapped) },
            )
        }
        if (showExitConfirmation) {
            DimensionsExitSheet(
                onDismiss = { dispatcher.dispatch(DimensionsFlowEvent.ExitDismissed) },
                onLeaveClick = { dispatcher.dispatch(DimensionsFlowEvent.ExitConfirmed) },
                onCompleteClick = { dispatcher.dispatch(DimensionsFlowEvent.ExitCompleteTapped) },
            )
        }
    }
}

/**
 * Forwards only the tapped option's id, so callers never receive option objects; the
 * call-to-action tap plays a long-press haptic before the callback runs.
 */
@Composable
internal fun DimensionQuestionScreen(
    model: DimensionQuestionScreenModel,
    onBackClick: () -> Unit,
    onOptionClick: (String) -> Unit,
    onCtaClick: () -> Unit,
) {
    // Read here, outside the click lambda, because a composition local can only be read during
    // composition; the lambda then uses the captured instance.
    val haptic = LocalHapticFeedback.current
    DimensionsScaffold(
        title = stringResource(model.appBarTitle),
        onBackClick = onBackClick,
        onCtaClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onCtaClick()
        },
        showCta = model.showCta,
        ctaEnabled = model.isCtaEnabled,
    ) {
        // Keying on the question number discards state remembered inside the list, such as scroll
        // position, whenever the question changes, so the next question does not reuse the
        // previous one's state.
        key(model.questionNumber) {
            // The subtitle resource is formatted with maxSelections, so a limit of 3 is passed as
            // the format argument 3.
            SelectionQuestionList(
                title = model.title,
                options = model.options,
                optionText = { it.text },
                isSelected = { it.isSelected },
                onOptionClick = { option -> onOptionClick(option.id) },
                modifier = Modifier.fillMaxSize(),
                subtitle = stringResource(model.subtitle, model.maxSelections),
                subtitleAlpha = SecondaryTextAlpha,
                itemKey = { id },
                header = if (model.showProgress) {
                    {
                        // Only built when showProgress is true; the resource is formatted with the
                        // current number and the total, so question 2 of 5 passes 2 and 5.
                        Text(
                            text = stringResource(2131952417, model.questionNumber, model.questionCount),
                            modifier = Modifier
                                .padding(bottom = ProgressToTitleGap)
                                .alpha(SecondaryTextAlpha),
                            color = DesignTokens.Color.OnBackground.secondary,
                            style = TypographyBodyTokens.md,
                        )
                    }
                } else {
                    // With showProgress false, no header composable is handed to the list.
                    null
                },
            )
        }
    }
}

/**
 * Fills the screen with the background colour so nothing beneath shows through while the spinner
 * is centred.
 */
@Composable
fun DimensionsLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = DesignTokens.Color.OnBackground.primary.color,
        )
    }
}

/**
 * Wraps the tiles in a Done tile state, so the grid receives the full tile list in that state.
 */
@Composable
fun DimensionsReviewScreen(
    tiles: ImmutableList<DimensionTileModel>,
    onBackClick: () -> Unit,
    onEditClick: (String) -> Unit,
    onDoneClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    DimensionsScaffold(
        title = stringResource(2131952412),
        onBackClick = onBackClick,
        onCtaClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onDoneClick()
        },
    ) {
        DimensionTileGrid(
            model = DimensionTileState.Done(tiles = tiles),
            onTileClick = { entry ->
                if (entry is TileSelection.SingleQuestion) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onEditClick(entry.dimensionId)
                }
            },
            modifier = Modifier.padding(horizontal = ReviewGridPadding),
        )
    }
}

/**
 * With showCta false the bottom bar is left empty, and ctaEnabled then has no effect; both default
 * to true, as on the review screen.
 */
@Composable
fun DimensionsScaffold(
    title: String,
    onBackClick: () -> Unit,
    onCtaClick: () -> Unit,
    showCta: Boolean = true,
    ctaEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Read once and used for both the scaffold background and the gradient, so the fade ends in
    // exactly the colour behind the content.
    val background = DesignTokens.Color.background.color
    OnboardingScaffold(
        modifier = Modifier.background(background),
        appBar = {
            OnboardingAppBar(
                title = title,
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            if (showCta) {
                OnboardingActionBar(
                    ctaText = stringResource(2131952310),
                    modifier = Modifier.background(DesignTokens.Color.onboardingFooterBackground.color),
                    ctaEnabled = ctaEnabled,
                    onCtaClick = onCtaClick,
                )
            }
        },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Content is composed before the scrim so the scrim draws on top of it; swapping the
            // two would hide the fade beneath the content.
            content()
            // Fades the bottom edge of the content into the background
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(ScrimHeight)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(background.copy(alpha = 0f), background),
                        ),
                    ),
            )
        }
    }
}

/**
 * Horizontal inset applied to the review tile grid.
 */
private val ReviewGridPadding = 16.dp
/**
 * Space below the progress header, separating it from the question title.
 */
private val ProgressToTitleGap = 24.dp
/**
 * Height of the bottom fade drawn over the scaffold content.
 */
private val ScrimHeight = 64.dp
/**
 * Shared by the question subtitle and the progress header, so both secondary texts fade by the
 * same amount.
 */
private const val SecondaryTextAlpha = 0.8f
