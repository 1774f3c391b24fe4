/*
 * Hosts the social playbook home graph in its own remembered nav controller and turns the commands
 * its screens send up into navigation. The onCommand lambda returns true for each command it acts
 * on and false for the rest, which stay with the screens. Post and group commands push routes onto
 * the local graph. Profile, DM and block commands go to helpers that take the context. The two
 * close commands return home through navigateToHome.
 */
package com.aa.swipe.v3.evvetra

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.activityfeed.ActivityFeedEvent
import app.calvimex.GroupEvent
import app.events.NavigationEvent
import app.feed.FeedAction
import app.match.FeedCommand
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.evvetra.feature.presentation.activity.addEvveTraRoute
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.navigateToFeedPostComments
import com.aa.swipe.evvetra.feature.presentation.groupdetails.navigateToGroupDetails
import com.aa.swipe.evvetra.feature.presentation.home.EvveTraHome
import com.aa.swipe.evvetra.home.view.EvveTraHomeContainerAction
import com.aa.swipe.evvetra.home.view.EvveTraHomeNavHost
import com.aa.swipe.evvetra.home.view.EvveTraHomeViewModel
import discover.group.CalviMexEffect

/**
 * The social playbook home as a v3 destination: the home nav host, starting at the feed, with the
 * commands its screens do not handle themselves routed to the activities and dialogs in
 * EvveTraNavigation. Commands it does not know are left to the screens (false).
 */
@Composable
internal fun EvveTraScreen(
    viewModel: EvveTraHomeViewModel,
) {
    val context = LocalContext.current
    // Remembered, so the same controller and back stack last across recompositions of this screen.
    val navController = rememberNavController()
    // Resolved once through Hilt and passed to each block-user dialog; the dialog's completion
    // lambda is empty.
    val connectionsOptionsViewModel = hiltViewModel<ConnectionOptionsViewModel>()
    // Two command types open post comments, and three each open a profile or a conversation,
    // because the feed, activity feed, group and navigation screens each send their own types. An
    // unmatched command returns false from the lambda before the trailing true.
    EvveTraHomeNavHost(
        navController = navController,
        startDestination = EvveTraHome,
        onCommand = { command ->
            when (command) {
                is NavigationEvent.GoToActivity -> {
                    // The container view model gets NavigatedToActivityFeed first, and then the
                    // activity route is pushed.
                    viewModel.dispatchAction(EvveTraHomeContainerAction.NavigatedToActivityFeed)
                    navController.addEvveTraRoute()
                }
                is FeedCommand.GoToPostCommand -> navController.navigateToFeedPostComments(command.postId)
                is ActivityFeedEvent.PostOpened -> navController.navigateToFeedPostComments(command.postId)
                is CalviMexEffect.GroupOpened -> navController.navigateToGroupDetails(command.groupId)
                is FeedCommand.GoToProfileCommand -> openProfile(context, command.userId)
                is FeedAction.GoToProfileCommand -> openProfile(context, command.userId)
                is ActivityFeedEvent.UserOpened -> openProfile(context, command.userId)
                is FeedAction.ShowDMs -> openConversation(context, command.userId)
                is GroupEvent.ShowDMs -> openConversation(context, command.userId)
                is NavigationEvent.ShowDMs -> openConversation(context, command.userId)
                is FeedCommand.ShowBlockUser ->
                    showBlockUserDialog(context, command.userId, command.userName, connectionsOptionsViewModel) {}
                is FeedAction.ShowBlockUser ->
                    showBlockUserDialog(context, command.userId, command.userName, connectionsOptionsViewModel) {}
                is GroupEvent.CloseGroupDetails -> navigateToHome(navController, viewModel)
                is ActivityFeedEvent.CloseActivityFeed -> navigateToHome(navController, viewModel)
                else -> return@EvveTraHomeNavHost false
            }
            true
        },
    )
}
