/*
 * Renders the onboarding core-values step in one of two layouts, picked by the state's
 * isFutureBoarding flag. Both layouts turn the onboarding item into a selection state with
 * toSelectionState and send user input to the shared dispatcher as actions instead of handling it
 * here. The future-boarding layout builds the grid itself inside the scaffold, while the legacy
 * layout hands off to CoreValuesSelectionScreen and puts the bottom bar in its footer.
 */
package com.aa.swipe.v3.onboarding.presentation.corevalues

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.corevalues.presentation.selection.components.CoreValuesGrid
import com.aa.swipe.v3.corevalues.presentation.selection.view.CoreValuesSelectionScreen
import com.aa.swipe.v3.corevalues.presentation.selection.view.CoreValuesTitle
import com.aa.swipe.v3.corevalues.presentation.selection.view.OnboardingSelectionBottomBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import app.design.tokens.DesignTokens
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.emptyFlow
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import com.aa.swipe.rate_card.SourceOrigin
import app.corevalues.selection.SelectionAction

@Composable
fun OnboardingCoreValuesScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingDateItem
) {
    // The flag is read on every recomposition, so if the state changes, the layout switches with
    // it.
    if (state.attributes.isFutureBoarding) {
        FutureBoardingCoreValuesScreen(dispatcher = dispatcher, state = state)
    } else {
        LegacyCoreValuesScreen(dispatcher = dispatcher, state = state)
    }
}

@Composable
private fun FutureBoardingCoreValuesScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingDateItem
) {
    val attributes = state.attributes
    // Rebuilt from state on each recomposition, so the grid and bottom bar always show the current
    // selection.
    val selectionState = OnboardingState.OnboardingDateItem.toSelectionState(state)
    // Remembered so the scroll position survives recomposition even though selectionState is
    // rebuilt each time.
    val gridState = rememberLazyGridState()

    // Content is drawn under the bars, so barsPadding is applied as the grid's top and bottom
    // content padding (plus 32dp at the bottom) to keep the header and last tiles from being
    // hidden behind the bars.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = attributes.chapterLabel,
                onBackClick = { dispatcher.dispatch(OnboardingEvent.BackClicked) },
                progress = attributes.progress,
                isFutureBoarding = true
            )
        },
        bottomBar = {
            OnboardingSelectionBottomBar(
                state = selectionState,
                dispatcher = dispatcher
            )
        },
        drawContentUnderBars = true,
    ) { barsPadding ->
        CoreValuesGrid(
            values = selectionState.values,
            isEditMode = false,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = DesignTokens.Spacing.layoutMarginPage.size,
                top = barsPadding.calculateTopPadding(),
                end = DesignTokens.Spacing.layoutMarginPage.size,
                bottom = barsPadding.calculateBottomPadding() + 32.dp
            ),
            state = gridState,
            headerContent = {
                CoreValuesTitle(
                    state = selectionState,
                    isEditMode = false,
                    showBackground = false
                )
            },
            isFutureBoarding = true,
            onTileClick = { index ->
                dispatcher.dispatch(
                    SelectionAction.CoreValueTileClicked(index)
                )
            }
        )
    }
}

@Composable
private fun LegacyCoreValuesScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.OnboardingDateItem
) {
    // Called only from the else branch, so isFutureBoarding is false here, takeIf yields null for
    // onBackClick, and the app bar gets no back handler.
    val attrs = state.attributes
    // bottomBar is empty because the same bottom bar is passed as the selection screen's footer
    // below.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = attrs.chapterLabel,
                onBackClick = {
                    dispatcher.dispatch(
                        OnboardingEvent.BackClicked
                    )
                }.takeIf { attrs.isFutureBoarding },
                progress = attrs.progress,
                isFutureBoarding = attrs.isFutureBoarding
            )
        },
        bottomBar = {},
    ) {
        // One instance is shared by the screen and its footer, so both render the same snapshot.
        val coreValesSelectionState = OnboardingState.OnboardingDateItem.toSelectionState(state)
        // No commands are supplied, and the explanation and error callbacks do nothing, so those
        // paths are inert in this flow.
        CoreValuesSelectionScreen(
            state = coreValesSelectionState,
            origin = SourceOrigin.ONBOARDING,
            commands = emptyFlow(),
            dispatcher = dispatcher,
            onNavigateToExplanation = {},
            onShowError = {},
            footer = {
                OnboardingSelectionBottomBar(
                    state = coreValesSelectionState,
                    dispatcher = dispatcher
                )
            },
        )
    }
}
