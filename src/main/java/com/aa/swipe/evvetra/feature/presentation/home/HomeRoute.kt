/*
 * Registers the home destination in a navigation graph and links the home view model's commands to
 * the rest of the app. Each command goes first to the caller's external handler. Only when that
 * handler returns false is the command shown as a snackbar message or turned into a tap or
 * guidelines action sent back to the view model. navigateToHome pushes the same destination that
 * homeRoute registers.
 */
package com.aa.swipe.evvetra.feature.presentation.home

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.events.AnalyticsEvent
import app.events.NavigationEvent
import app.events6.TapEvent
import app.match.FeedCommand
import com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesAction
import com.aa.swipe.evvetra.feature.presentation.home.view.HomeScreen
import com.aa.swipe.evvetra.feature.presentation.home.viewmodel.HomeViewModel
import discover.group.CalviMexEffect
import guidelines.GuidelinesEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import message.showMessage
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.dispatcher

fun NavGraphBuilder.homeRoute(
    navController: NavController,
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    // The destination is keyed by the EvveTraHome type, so navigateToHome must navigate with that
    // same object to reach this block.
    composable<EvveTraHome> {
        val viewModel = hiltViewModel<HomeViewModel>()
        val scope = rememberCoroutineScope()
        val snackBarHostState = remember { SnackbarHostState() }
        // Wrapped in State so the toast branch reads the current application context when the
        // message is shown, not the one captured when the lambda was built.
        val applicationContext = rememberUpdatedState(LocalContext.current.applicationContext)
        // The handler lambda is rebuilt only when one of these keys changes. snackBarHostState is
        // not a key, but it is itself remembered, so the same instance is reused.
        val onCommand = remember(externalCommandHandler, scope, applicationContext, viewModel) {
            { command: MviCommand ->
                handleCommand(
                    externalCommandHandler = externalCommandHandler,
                    scope = scope,
                    viewModel = viewModel,
                    snackBarHostState = snackBarHostState,
                    applicationContext = applicationContext,
                    command = command,
                )
            }
        }
        val dispatcher = viewModel.dispatcher
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onStart = { dispatcher.dispatch(AnalyticsEvent.HomeDisplayed) },
            onCommand = onCommand,
        ) { state, dispatcher ->
            HomeScreen(navController, snackBarHostState, state.value, dispatcher)
        }
    }
}

fun NavController.navigateToHome() {
    navigate(EvveTraHome)
}

// Commands not consumed by the external handler are turned into home view model actions.
private fun handleCommand(
    externalCommandHandler: (MviCommand) -> Boolean,
    scope: CoroutineScope,
    viewModel: HomeViewModel,
    snackBarHostState: SnackbarHostState,
    applicationContext: State<Context>,
    command: MviCommand,
) {
    // A true result means the external handler consumed the command, so none of the branches below
    // run for it.
    if (externalCommandHandler(command)) {
        return
    }

    // Commands that match none of these types fall through and are dropped without effect.
    when (command) {
        is NavigationEvent.ShowToast -> scope.launch {
            snackBarHostState.showMessage(applicationContext.value, command.messageId, command.args, command.message)
        }

        is NavigationEvent.GoToActivity -> viewModel.sendAction(TapEvent.ActivityTapped)
        is NavigationEvent.GoToCurrentUserProfile -> viewModel.sendAction(TapEvent.CurrentUserProfileTapped)
        is FeedCommand.GoToCreatePost -> viewModel.sendAction(TapEvent.CreatePostTapped())
        is FeedCommand.GoToProfileCommand -> viewModel.sendAction(TapEvent.UserProfileTapped(command.userId))
        is FeedCommand.GoToPostCommand -> viewModel.sendAction(TapEvent.PostTapped(command.postId))
        is NavigationEvent.ShowUsersMatched -> viewModel.sendAction(TapEvent.ShowMatched(command.userId))
        is NavigationEvent.ShowDMs -> viewModel.sendAction(TapEvent.ShowDMs(command.userId))
        is CalviMexEffect.GroupOpened -> viewModel.sendAction(TapEvent.GroupTapped(command.groupId))
        is GuidelinesEvent.GoToGuidelines -> viewModel.sendAction(GuidelinesAction.OpenGuidelines)
    }
}
