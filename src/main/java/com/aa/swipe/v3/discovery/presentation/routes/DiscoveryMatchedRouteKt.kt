/*
 * Registers the navigation destination for the mutual-match screen and provides the matching
 * navigate call, which stores both search modes as their raw values in the route. On entry, the
 * route arguments are decoded and used to load the matched profile into MatchViewModel. Its state
 * is mapped to DiscoveryMatchedScreenState on every state change, and user input goes back to it
 * as actions. Two command streams are collected while the destination is composed. Match commands
 * can hand off to MessageModerationViewModel, and that view model's Done command either resumes
 * sending through ProceedToSendMessage or pops the back stack.
 */
package com.aa.swipe.v3.discovery.presentation.routes

import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.R
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.discovery.presentation.view.DiscoveryMatchedScreen
import discovery.deck.DiscoveryMatchedScreenState

/**
 * The route arguments are decoded from the back stack entry on each composition. The view models
 * obtained inside this composable are scoped to this destination's entry.
 */
fun NavGraphBuilder.registerDiscoveryMatchedRoute(navController: NavController) {
    composable<DiscoveryMatchedRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<DiscoveryMatchedRoute>()
        val context = LocalContext.current
        val matchViewModel: MatchViewModel = hiltViewModel()
        val messageModerationViewModel: MessageModerationViewModel = hiltViewModel()
        val matchState by matchViewModel.state.collectAsStateWithLifecycle()

        // Keyed on the route, so the profile load runs on first composition and again only when
        // the route key differs from the previous one, not on every recomposition.
        LaunchedEffect(route) {
            // A value that fromValue cannot match falls back to Dating, and the same rule applies
            // to the other user's mode.
            val mySearchMode = SearchMode.fromValue(route.mySearchModeValue) ?: SearchMode.Dating
            val theirSearchMode = SearchMode.fromValue(route.theirSearchModeValue) ?: SearchMode.Dating
            matchViewModel.loadUserProfile(
                route.userId,
                mySearchMode,
                theirSearchMode,
                route.receivedReactionTypeId,
                route.sentReactionTypeId
            )
        }
        // Back press dismisses the match and returns to browsing
        BackHandler {
            // The action order is the same as in onCloseClicked: the dismissal is dispatched
            // first, then KeepLookingClicked. Both exit paths therefore reach the view model
            // identically.
            matchViewModel.dispatchAction(MatchAction.MutualMatchDismissed)
            matchViewModel.dispatchAction(MatchAction.KeepLookingClicked)
        }
        // The collection runs for as long as this destination stays in composition and is
        // cancelled when it leaves.
        LaunchedEffect(matchViewModel) {
            matchViewModel.command.collect { command ->
                when (command) {
                    // Removes this destination, returning to whatever screen navigated here.
                    MatchCommand.CloseMutualMatch -> navController.popBackStack()
                    MatchCommand.ShowErrorSendingMessageToast ->
                        Toast.makeText(
                            context,
                            R.string.error_send_message,
                            Toast.LENGTH_LONG
                        ).show()

                    // The consent check is delegated to the moderation view model, whose resulting
                    // commands are handled by the next effect.
                    MatchCommand.CheckModerationConsents ->
                        messageModerationViewModel.loadConsents()
                }
            }
        }
        LaunchedEffect(messageModerationViewModel) {
            messageModerationViewModel.command.collect { command ->
                when (command) {
                    MessageModerationCommand.Show -> {
                        // The moderation fragment needs a fragment manager, so if the context is
                        // not an AppCompatActivity the Show command has no effect.
                        val activity = context as? AppCompatActivity
                        activity?.let { MessageModerationFragment.show(it.supportFragmentManager) }
                    }

                    is MessageModerationCommand.Done -> {
                        // When true, the held message send continues through ProceedToSendMessage.
                        // When false, the screen is closed without sending.
                        if (command.shouldFinishHandling) {
                            matchViewModel.dispatchAction(MatchAction.ProceedToSendMessage)
                        } else {
                            navController.popBackStack()
                        }
                    }
                }
            }
        }
        // Screen callbacks only dispatch actions. All rendering comes from the mapped state.
        SwipeTheme {
            DiscoveryMatchedScreen(
                state = matchState.toMatchScreenState(),
                onMessageChanged = { matchViewModel.dispatchAction(MatchAction.MessageUpdated(it)) },
                onSendClicked = { matchViewModel.dispatchAction(MatchAction.SendClicked) },
                onCloseClicked = {
                    matchViewModel.dispatchAction(MatchAction.MutualMatchDismissed)
                    matchViewModel.dispatchAction(MatchAction.KeepLookingClicked)
                },
            )
        }
    }
}

/**
 * The search modes are passed as their value fields and are decoded back with SearchMode.fromValue
 * when the destination is composed.
 */
fun NavController.navigateToDiscoveryMatched(
    userId: String,
    mySearchMode: SearchMode,
    theirSearchMode: SearchMode,
    sentReactionTypeId: Int,
    receivedReactionTypeId: Int,
) {
    navigate(
        DiscoveryMatchedRoute(
            userId = userId,
            mySearchModeValue = mySearchMode.value,
            theirSearchModeValue = theirSearchMode.value,
            sentReactionTypeId = sentReactionTypeId,
            receivedReactionTypeId = receivedReactionTypeId,
        )
    )
}

/**
 * isLoading is true only for the Loading subtype, while every other field is read from MatchState
 * regardless of subtype. View visibility ints become booleans that are true only for View.VISIBLE,
 * so INVISIBLE and GONE both map to false. A null message becomes an empty string.
 */
fun MatchState.toMatchScreenState(): DiscoveryMatchedScreenState =
    DiscoveryMatchedScreenState(
        isLoading = this is MatchState.Loading,
        backgroundRes = backgroundRes,
        profileImageBorderRes = profileImageBorderRes,
        profileImageUrl = profileImageUrl,
        matchedTextImageRes = matchedTextImageRes,
        textColor = textColor,
        myMatchedText = myMatchedText,
        theyMatchedText = theyMatchedText,
        myMatchedIcon = myMatchedIcon,
        theyMatchedIcon = theyMatchedIcon,
        myMatchedDatingType = myMatchedDatingType,
        theyMatchedDatingType = theyMatchedDatingType,
        shouldShowVibes = vibesVisibility == View.VISIBLE,
        vibesText = vibesText,
        isDramerenSubhead = isDramerenSubhead,
        hasNote = hasNote,
        shouldShowNoteMessage = noteMessageVisibility == View.VISIBLE,
        noteMessageName = noteMessageName,
        noteMessage = noteMessage,
        isLightSystemBars = isLightSystemBars,
        message = message ?: "",
        sendButtonEnabled = sendButtonEnabled,
        sendButtonBackground = sendButtonBackground,
        sendButtonTextColor = sendButtonTextColor,
        isDoneButtonVisible = doneButtonVisibility == View.VISIBLE,
    )
