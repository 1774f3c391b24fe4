/*
 * Opens the conversation, match and profile screens for a user id, returns to the home route,
 * shows a block-user confirmation and registers the EvveTra destination in a navigation graph.
 * Each internal entry point hands its work to a private Context or NavController extension that
 * builds the intent or dialog. Opening a match goes through the ItsAMatchLauncher, which receives
 * a callback that starts MatchActivity. The route registration gets its EvveTraHomeViewModel from
 * Hilt and passes it to EvveTraScreen.
 */
package com.aa.swipe.v3.evvetra

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.evvetra.home.view.EvveTraHomeContainerAction
import com.aa.swipe.evvetra.home.view.EvveTraHomeViewModel
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import com.aa.swipe.rate_card.SourceOrigin
import androidx.navigation.NavController

internal fun openConversation(
    context: Context,
    userId: String,
) {
    context.startConversationActivity(userId)
}

internal fun openMatch(
    context: Context,
    entryPoint: ItsAMatchLauncher,
    userId: String,
) {
    context.requestMatch(entryPoint, userId)
}

internal fun openProfile(
    context: Context,
    userId: String,
) {
    context.startProfileActivity(userId)
}

internal fun navigateToHome(
    navController: NavController,
    homeContainerViewModel: EvveTraHomeViewModel,
) {
    navController.handleHomeNavigation(homeContainerViewModel)
}

internal fun showBlockUserDialog(
    context: Context,
    userId: String,
    userName: String,
    connectionsOptionsViewModel: ConnectionOptionsViewModel,
    onCancelled: () -> Unit,
) {
    context.buildBlockUserDialog(userId, userName, connectionsOptionsViewModel, onCancelled)
}

private fun Context.startConversationActivity(userId: String) {
    startActivity(ConversationActivity.createIntent(this, userId))
}

private fun Context.requestMatch(
    entryPoint: ItsAMatchLauncher,
    userId: String,
) {
    // The trailing lambda is passed to the launcher, so MatchActivity starts only when the
    // launcher invokes that callback, not directly here.
    entryPoint.launch(this, userId) {
        startMatchActivity(userId)
    }
}

private fun Context.startMatchActivity(userId: String) {
    startActivity(MatchActivity.createSocialMatchIntent(this, userId))
}

private fun Context.startProfileActivity(userId: String) {
    // SourceOrigin.MAIN_SOCIAL tags the profile launch with the origin it came from.
    startActivity(
        ProfileWrapperActivity.createIntent(
            context = this,
            userId = userId,
            sourceOrigin = SourceOrigin.MAIN_SOCIAL,
        ),
    )
}

/**
 * popBackStack() runs before the view model is told the home route was reached, so the action
 * always follows the navigation call.
 */
private fun NavController.handleHomeNavigation(homeContainerViewModel: EvveTraHomeViewModel) {
    popBackStack()
    homeContainerViewModel.dispatchAction(
        EvveTraHomeContainerAction.NavigatedToHomeRoute,
    )
}

private fun Context.buildBlockUserDialog(
    userId: String,
    userName: String,
    connectionsOptionsViewModel: ConnectionOptionsViewModel,
    onCancelled: () -> Unit,
) {
    // Confirming dispatches BlockUser with the user id and never calls onCancelled. The Cancel
    // button and a cancel by back press or outside touch both call onCancelled, so the caller
    // hears of every dismissal that is not a confirmation.
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.profile_block_user_dialog_title, userName))
        .setMessage(getString(R.string.profile_block_user_dialog_message, userName))
        .setPositiveButton(R.string.confirm) { dialog, _ ->
            connectionsOptionsViewModel.dispatchAction(ConnectionOptionsAction.BlockUser(userId))
        }
        .setNegativeButton(android.R.string.cancel) { _, _ ->
            onCancelled()
        }
        .setOnCancelListener {
            // A cancel listener fires only on back press or outside touch, not on button presses,
            // so onCancelled runs once per dismissal.
            onCancelled()
        }
        .create()
        .show()
}

internal fun NavGraphBuilder.registerEvveTraRoute() {
    // composable<EvveTraRoute> keys the destination by its serializable type, and hiltViewModel
    // scopes the view model to this back stack entry.
    composable<EvveTraRoute> {
        val viewModel = hiltViewModel<EvveTraHomeViewModel>()
        EvveTraScreen(
            viewModel = viewModel,
        )
    }
}
