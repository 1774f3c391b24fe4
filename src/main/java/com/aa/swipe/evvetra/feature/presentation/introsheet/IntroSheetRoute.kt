/*
 * Registers the intro interstitial as a navigation bottom-sheet destination and binds its Hilt
 * view model to the sheet UI. Taps and back presses travel from the sheet through the view model's
 * dispatcher as IntroSheetAction values from app.evvetra.introsheet. Commands on the view model's
 * command flow reach effectHandler, which may turn them into the view model's own IntroSheetAction
 * type, imported under a separate alias.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet

import androidx.activity.compose.BackHandler
import androidx.compose.material.navigation.bottomSheet
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import mvi.AiSuggestionsContentView
import mvi.dispatcher
import com.aa.swipe.mvi.vm.MviCommand
import app.evvetra.introsheet.IntroSheetEffect
import com.aa.swipe.evvetra.feature.presentation.introsheet.view.EvveTraIntroSheet
import com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction as ViewModelIntroSheetAction
import com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetViewModel
import app.evvetra.introsheet.IntroSheetAction

/**
 * Route string for this destination; navigation to the sheet must use exactly this value, since
 * the destination declares no arguments.
 */
const val evveTraIntroInterstitialRoute: String = "evvetra/intro/interstitial"

/**
 * Registers the Social Playbook intro interstitial as a bottom sheet destination.
 * Commands not consumed by [externalCommandHandler] are forwarded to the view model.
 */
fun NavGraphBuilder.evveTraIntroInterstitial(
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    bottomSheet(
        route = evveTraIntroInterstitialRoute,
        arguments = emptyList(),
    ) {
        val viewModel = hiltViewModel<IntroSheetViewModel>()
        val dispatcher = viewModel.dispatcher

        val effectHandler: (MviCommand) -> Unit = { command ->
            val handled = externalCommandHandler(command)
            if (!handled) {
                // Only the onboarding and dismiss effects are mapped back into view model actions;
                // any other unhandled command is dropped.
                when (command) {
                    is IntroSheetEffect.GoToEvveTraOnboarding -> {
                        viewModel.dispatch(
                            action = ViewModelIntroSheetAction.OnboardingRequested,
                        )
                    }

                    is IntroSheetEffect.DismissSheet -> {
                        viewModel.dispatch(
                            action = ViewModelIntroSheetAction.DismissRequested,
                        )
                    }

                    else -> {}
                }
            }
        }

        // Intercepts system back while the sheet is composed, so back is reported as BackPressed
        // instead of being left to default handling.
        BackHandler {
            dispatcher.dispatch(action = IntroSheetAction.BackPressed)
        }

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onCommand = effectHandler,
            content = { state, actionDispatcher ->
                EvveTraIntroSheet(
                    viewState = state.value,
                    dispatcher = actionDispatcher,
                )
            },
        )
    }
}
