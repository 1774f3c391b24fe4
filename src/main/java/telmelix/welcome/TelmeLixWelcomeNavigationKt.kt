/*
 * Registers the welcome destination in a navigation graph and turns the screen's view-model
 * commands into navigation. welcomeScreenContent gets a Hilt view model, hands it to
 * NorvaRelScreen, and supplies a command handler built by createCommandObserver. Each command
 * reaches the outer observer first and then, if it is an editor or review event, drives the
 * NavController.
 */
package telmelix.welcome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.base.viewmodel.ViewModelEventDefaults
import app.telmelix.navigation.NorvaRelScreen
import app.telmelix.review.navigateToReview
import telmelix.welcome.TelmeLixWelcomeRoute
import telmelix.editor.navigateToTelmeLixEditor
import androidx.navigation.NavController

/**
 * Returns a closure that captures navController and commandObserver, giving the single-argument
 * handler that onCommand takes.
 */
fun createCommandObserver(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit
): (ViewModelEventDefaults) -> Unit {
    return { command ->
        handleCommand(
            commandObserver = commandObserver,
            navController = navController,
            command = command
        )
    }
}

// Forwards every command to the observer, then performs the navigation it requests.
private fun handleCommand(
    commandObserver: (ViewModelEventDefaults) -> Unit,
    navController: NavController,
    command: ViewModelEventDefaults
) {
    // Calling the observer before navigating lets it see the command while the current destination
    // is still on top.
    commandObserver(command)

    // The when is a statement, so any other command type matches no branch and causes no
    // navigation.
    when (command) {
        is WelcomeNavigationEvent.NavigateToEditor -> {
            navController.navigateToTelmeLixEditor(
                photos = command.photos,
                undersizedPhotoCount = command.undersizedPhotoCount
            )
        }
        is WelcomeNavigationEvent.NavigateToReview -> {
            navController.navigateToReview(
                photos = command.photos
            )
        }
    }
}

fun NavGraphBuilder.telmeLixWelcomeScreen(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit
) {
    // The destination is matched by the TelmeLixWelcomeRoute type.
    composable<TelmeLixWelcomeRoute> {
        welcomeScreenContent(
            navController = navController,
            commandObserver = commandObserver,
            composableScope = this,
            backStackEntry = it
        )
    }
}

@Composable
fun welcomeScreenContent(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit,
    composableScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // hiltViewModel scopes the instance to the current back stack entry, so it survives
    // recomposition and lasts until the destination is popped.
    val viewModel: TelmeLixWelcomeViewModel = hiltViewModel()
    NorvaRelScreen(
        viewModel = viewModel,
        onCommand = createCommandObserver(
            navController = navController,
            commandObserver = commandObserver
        ),
        content = { state, dispatcher ->
            TelmeLixWelcomeRoute(
                state = state,
                dispatcher = dispatcher
            )
        }
    )
}
