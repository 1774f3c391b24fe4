/*
 * Registers the guidelines destination in a navigation graph and adds a NavController helper that
 * navigates to it. The destination gets a Hilt view model and passes its state, command flow and
 * action dispatcher to AiSuggestionsContentView. Each command goes to the external handler first,
 * and an unconsumed DismissGuideline becomes a local GuidelinesDismissed action. A system back
 * press dispatches CtaTapped.
 */
package com.aa.swipe.evvetra.feature.presentation.guidelines

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesAction
import com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesViewModel
import ui.guidelines.GuidelinesEvent
import ui.guidelines.GuidelinesViewState
import evvetra.guidelines.GuidelinesScreen
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.aa.swipe.mvi.vm.MviCommand

/**
 * Navigates using the serializable route object; ctaVisible defaults to true, the same as the
 * route's own default.
 */
fun NavController.navigateToEvveTraGuidelines(ctaVisible: Boolean = true) =
    navigate(EvveTraGuidelinesRoute(ctaVisible = ctaVisible))

fun NavGraphBuilder.evveTraGuidelines(
    externalCommandHandler: (MviCommand) -> Boolean,
) = composable<EvveTraGuidelinesRoute> {
    // hiltViewModel scopes the view model to this back stack entry, so it is kept across
    // recompositions.
    val viewModel = hiltViewModel<GuidelinesViewModel>()
    return@composable AiSuggestionsContentView(
        state = viewModel.state,
        commands = viewModel.commandFlow,
        dispatcher = viewModel.toActionDispatcher(),
        onCommand = { command ->
            // Dismiss locally only when the external handler did not consume the command.
            if (!externalCommandHandler(command) && command is GuidelinesEvent.DismissGuideline) {
                viewModel.sendAction(GuidelinesAction.GuidelinesDismissed)
            }
        },
        content = { state: State<GuidelinesViewState>, dispatcher: ActionDispatcher ->
            BackHandler { dispatcher.dispatch(ui.guidelines.GuidelinesAction.CtaTapped) }
            GuidelinesScreen(state.value, dispatcher)
        }
    )
}
