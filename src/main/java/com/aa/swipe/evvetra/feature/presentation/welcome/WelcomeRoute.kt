/*
 * Registers the welcome destination in a navigation graph and adds a helper that navigates to it.
 * The destination gets a WelcomeViewModel from the current store owner and passes its state,
 * commands and action dispatcher to AiSuggestionsContentView. Each command goes to the external
 * handler first. The screen is then rendered with the caller's onboarding flag.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.mvi.vm.MviCommand
import welcome.ScreenEvent
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import app.viewmodel.createViewModelFactory
import androidx.activity.compose.BackHandler
import com.aa.swipe.evvetra.feature.presentation.welcome.view.WelcomeScreen
import com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.WelcomeEvent
import com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.WelcomeViewModel

fun NavGraphBuilder.welcomeScreen(
    isOnboarding: Boolean,
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    composable<EvveTraWelcomeRoute> {
        // Throws IllegalStateException with this message when no owner is in composition, because
        // the view model cannot be scoped without one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: WelcomeViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createViewModelFactory(viewModelStoreOwner),
        )

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.toActionDispatcher(),
            onCommand = { command ->
                val handled = externalCommandHandler(command)
                // Dismissal falls back to the view model when the external handler doesn't consume it.
                if (!handled && command is welcome.WelcomeEvent.DismissWelcome) {
                    viewModel.sendAction(WelcomeEvent.WelcomeDismissed)
                }
            },
        ) { state, dispatcher ->
            BackHandler {
                // System back is intercepted while this destination is composed and sent through
                // the dispatcher as BackPressed instead of taking the default back behaviour.
                dispatcher.dispatch(ScreenEvent.BackPressed)
            }

            // The isOnboarding passed to welcomeScreen replaces whatever value the state holds, on
            // every recomposition.
            WelcomeScreen(
                state.value.copy(isOnboarding = isOnboarding),
                dispatcher,
            )
        }
    }
}

fun NavController.addWelcomeRoute() {
    // Pushes the welcome destination; the route object carries no arguments.
    navigate(EvveTraWelcomeRoute)
}
