/*
 * Shows the screen that follows a mutual match in discovery. It reads the matched user and
 * reaction details from intent extras written by createIntent, starts a profile load in
 * MatchViewModel and renders DiscoveryMatchedScreen from that view model's state. Screen input and
 * the back button become MatchAction dispatches. A MatchCommand can close the activity, show an
 * error toast or ask MessageModerationViewModel to load consents. The moderation command then
 * either shows MessageModerationFragment, resumes the send through ProceedToSendMessage or
 * finishes the activity, so the two view models pass control back and forth through their command
 * flows.
 */
package com.aa.swipe.v3.discovery.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aa.swipe.R
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.discovery.presentation.routes.toMatchScreenState
import com.aa.swipe.v3.discovery.presentation.view.DiscoveryMatchedScreen

class DiscoveryMatchedActivity : InjectableDiscoveryActivity() {
    override val TAG = "DiscoveryMatchedActivity"

    /**
     * Both view models are obtained inside the composition through hiltViewModel instead of being
     * listed here.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    // No view model is registered, so no state or command reaches these.
    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) = Unit

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user id there is nothing to load, so the activity finishes and returns before
        // setContent and shows no UI.
        val userId = intent.getStringExtra(EXTRA_USER_ID) ?: run {
            finish()
            return
        }
        // A missing extra reads as Dating's value, and an int for which fromValue returns null
        // also falls back to Dating.
        val mySearchMode = SearchMode.fromValue(
            intent.getIntExtra(
                EXTRA_MY_SEARCH_MODE,
                SearchMode.Dating.value,
            ),
        ) ?: SearchMode.Dating
        val theirSearchMode = SearchMode.fromValue(
            intent.getIntExtra(
                EXTRA_THEIR_SEARCH_MODE,
                SearchMode.Dating.value,
            ),
        ) ?: SearchMode.Dating
        // Missing reaction extras read as DEFAULT_REACTION_TYPE_ID, which is 0.
        val sentReactionTypeId = intent.getIntExtra(EXTRA_SENT_REACTION_TYPE_ID, DEFAULT_REACTION_TYPE_ID)
        val receivedReactionTypeId = intent.getIntExtra(EXTRA_RECEIVED_REACTION_TYPE_ID, DEFAULT_REACTION_TYPE_ID)
        val hideMessageInput = intent.getBooleanExtra(EXTRA_HIDE_MESSAGE_INPUT, false)
        setContent {
            val matchViewModel: MatchViewModel = hiltViewModel()
            val messageModerationViewModel: MessageModerationViewModel = hiltViewModel()
            val matchState by matchViewModel.state.collectAsStateWithLifecycle()

            // Keyed on userId, so the load is not repeated on recomposition. It runs again only
            // when the content is composed anew or the key changes.
            LaunchedEffect(userId) {
                matchViewModel.loadUserProfile(
                    userId = userId,
                    mySearchMode = mySearchMode,
                    theirSearchMode = theirSearchMode,
                    sentReactionTypeId = sentReactionTypeId,
                    receivedReactionTypeId = receivedReactionTypeId,
                )
            }

            // Going back dismisses the match the same way as closing the screen.
            BackHandler {
                // These are the same two actions, in the same order, as onCloseClicked below, and
                // the two places should stay in step.
                matchViewModel.dispatchAction(MatchAction.MutualMatchDismissed)
                matchViewModel.dispatchAction(MatchAction.KeepLookingClicked)
            }

            // Keying on the view model keeps a single collector for as long as this composition
            // lives, and the collector is cancelled when the composition leaves.
            LaunchedEffect(matchViewModel) {
                matchViewModel.command.collect { command ->
                    when (command) {
                        // Among the MatchCommand cases handled here, only this one ends the
                        // screen.
                        MatchCommand.CloseMutualMatch -> finish()

                        MatchCommand.ShowErrorSendingMessageToast -> {
                            Toast.makeText(this@DiscoveryMatchedActivity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                        }

                        // The consent check is handed off, and its outcome comes back through the
                        // moderation command flow collected below.
                        MatchCommand.CheckModerationConsents -> {
                            messageModerationViewModel.loadConsents()
                        }
                    }
                }
            }

            LaunchedEffect(messageModerationViewModel) {
                messageModerationViewModel.command.collect { command ->
                    when (command) {
                        MessageModerationCommand.Show -> MessageModerationFragment.show(
                            supportFragmentManager,
                        )

                        is MessageModerationCommand.Done -> {
                            // When shouldFinishHandling is true, the pending send continues
                            // through ProceedToSendMessage. When it is false, the screen closes
                            // without sending.
                            if (command.shouldFinishHandling) {
                                matchViewModel.dispatchAction(MatchAction.ProceedToSendMessage)
                            } else {
                                finish()
                            }
                        }
                    }
                }
            }

            SwipeTheme {
                // hideMessageInput comes from the intent rather than from the view model, so it
                // overrides whatever toMatchScreenState produced on every recomposition.
                val screenState = matchState.toMatchScreenState().copy(
                    hideMessageInput = hideMessageInput,
                )

                DiscoveryMatchedScreen(
                    state = screenState,
                    onMessageChanged = { message -> matchViewModel.dispatchAction(MatchAction.MessageUpdated(message)) },
                    onSendClicked = { matchViewModel.dispatchAction(MatchAction.SendClicked) },
                    onCloseClicked = {
                        matchViewModel.dispatchAction(MatchAction.MutualMatchDismissed)
                        matchViewModel.dispatchAction(MatchAction.KeepLookingClicked)
                    },
                )
            }
        }
    }

    companion object {
        /**
         * The extra keys are private, so createIntent is the way other code builds a launching
         * intent. onCreate reads back the same keys.
         */
        private const val EXTRA_USER_ID = "com.aa.swipe.v3.discovery.presentation.extra.USER_ID"
        private const val EXTRA_MY_SEARCH_MODE = "com.aa.swipe.v3.discovery.presentation.extra.MY_SEARCH_MODE"
        private const val EXTRA_THEIR_SEARCH_MODE = "com.aa.swipe.v3.discovery.presentation.extra.THEIR_SEARCH_MODE"
        private const val EXTRA_SENT_REACTION_TYPE_ID = "com.aa.swipe.v3.discovery.presentation.extra.SENT_REACTION_TYPE_ID"
        private const val EXTRA_RECEIVED_REACTION_TYPE_ID = "com.aa.swipe.v3.discovery.presentation.extra.RECEIVED_REACTION_TYPE_ID"
        private const val EXTRA_HIDE_MESSAGE_INPUT = "com.aa.swipe.v3.discovery.presentation.extra.HIDE_MESSAGE_INPUT"
        private const val DEFAULT_REACTION_TYPE_ID = 0

        /**
         * Search modes are stored as their int value and turned back into SearchMode with
         * fromValue in onCreate. The reaction ids and the hide flag pass through unchanged.
         */
        fun createIntent(
            context: Context,
            userId: String,
            mySearchMode: SearchMode,
            theirSearchMode: SearchMode,
            sentReactionTypeId: Int,
            receivedReactionTypeId: Int,
            hideMessageInput: Boolean,
        ): Intent = Intent(context, DiscoveryMatchedActivity::class.java).apply {
            putExtra(EXTRA_USER_ID, userId)
            putExtra(EXTRA_MY_SEARCH_MODE, mySearchMode.value)
            putExtra(EXTRA_THEIR_SEARCH_MODE, theirSearchMode.value)
            putExtra(EXTRA_SENT_REACTION_TYPE_ID, sentReactionTypeId)
            putExtra(EXTRA_RECEIVED_REACTION_TYPE_ID, receivedReactionTypeId)
            putExtra(EXTRA_HIDE_MESSAGE_INPUT, hideMessageInput)
        }
    }
}
