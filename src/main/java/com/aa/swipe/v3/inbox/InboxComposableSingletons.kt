/*
 * Renders the inbox navigation destination and connects the inbox view model to its screen and to
 * everything the screen can open. renderRoute gets the view models, registers handlers for results
 * from the in-graph messages route, the conversation activity and the purchase activity, and turns
 * each result into an InboxAction for the view model. It then passes state, the command flow and a
 * dispatcher to AiSuggestionsContentView, with screenContent as the content slot. Inbox commands
 * reach onInboxCommand, which opens discovery, a rate card or a conversation. Message moderation
 * commands, collected from an activity-scoped view model, show a fragment or open discovery.
 */
package com.aa.swipe.v3.inbox

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.Gender
import com.elvodex.network.id.SessionStore
import com.aa.swipe.v25.wrapper.messages.MessagesRouteResponse
import com.aa.swipe.wrapper.messages.MessagesResult
import com.aa.swipe.wrapper.messages.MessagesRoute
import com.aa.swipe.v3.discovery.presentation.routes.DiscoveryRoute
import com.aa.swipe.v3.ext.findFragmentActivity
import com.aa.swipe.v3.inbox.presentation.InboxAction
import com.aa.swipe.v3.inbox.presentation.InboxNavigation
import com.aa.swipe.v3.inbox.presentation.InboxScreen
import com.aa.swipe.v3.inbox.presentation.InboxSendResult
import com.aa.swipe.v3.inbox.presentation.InboxState
import com.aa.swipe.v3.inbox.presentation.InboxViewModel
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.v3.navigation.NavRenderTraceEffect
import com.aa.swipe.v3.navigation.ScreenViewedEffect
import com.aa.swipe.v3.navigation.navigateToRoute
import com.aa.swipe.v3.navigation.rememberRouteEntryPoint
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.aa.swipe.mvi.vm.MviCommand
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.welveto.NavRenderTrace

// ───── NavGraph route content ─────

internal object InboxComposableSingletons {
    /**
     * Created once because it is a val in an object, so the graph registration always receives the
     * same lambda instance.
     */
    val routeContent: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { scope, entry -> InboxRouteContent.renderRoute(scope, entry) }

    /**
     * Passed as the content slot of AiSuggestionsContentView, which supplies the current state and
     * a dispatcher.
     */
    val screenContent: @Composable (State<InboxState>, ActionDispatcher) -> Unit =
        { state, dispatch -> InboxScreenContent.renderContent(state, dispatch) }
}

private object InboxRouteContent {

    /**
     * Used as the onStart callback, and all it does is send Start to the view model.
     */
    private fun dispatchEmptyStateEvent(vm: InboxViewModel) {
        vm.dispatch(InboxAction.Start)
    }

    /**
     * Handles the ConversationActivity result. Only RESULT_OK is parsed into an InboxSendResult.
     * Any other code sends null, so the view model is still told that the conversation returned.
     */
    private fun onResultLoaded(vm: InboxViewModel, result: ActivityResult) {
        val sendResult = if (result.resultCode == Activity.RESULT_OK) {
            InboxSendResult.fromIntent(result.data)
        } else {
            null
        }
        vm.dispatch(InboxAction.ConversationReturned(sendResult))
    }

    /**
     * Handles results from the in-graph MessagesRoute, checked in order. A removed connection wins
     * even if a preview is present. Otherwise a non-null preview becomes a send result, and
     * anything else reports a return with no data.
     */
    private fun onMessagesResult(vm: InboxViewModel, result: MessagesResult) {
        if (result.connectionRemoved) {
            vm.dispatch(InboxAction.ConnectionRemoved(result.userId))
            return
        }
        if (result.preview != null) {
            vm.dispatch(
                InboxAction.ConversationReturned(
                    InboxSendResult(
                        userId = result.userId,
                        preview = result.preview,
                        timestamp = result.timestamp,
                        messageId = result.messageId,
                    )
                )
            )
            return
        }
        vm.dispatch(InboxAction.ConversationReturned(null))
    }

    /**
     * Acts only when the result is RESULT_OK and the intent carries the success extra as true. A
     * missing intent or missing extra reads as false, and nothing is dispatched.
     */
    private fun onPurchaseResult(vm: InboxViewModel, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                if (data.getBooleanExtra("purchaseSuccessfulParameter", false)) {
                    vm.dispatch(InboxAction.OnSubscriptionRateCardSuccess)
                }
            }
        }
    }

    // Routes inbox commands to the tab graph, the conversation screen or the rate card.
    private fun onInboxCommand(
        navController: NavController,
        sessionStore: SessionStore,
        activity: FragmentActivity,
        conversationLauncher: ActivityResultLauncher<Intent>,
        purchaseLauncher: ActivityResultLauncher<Intent>,
        command: MviCommand,
    ) {
        // Used as a statement, so any command that matches no branch is ignored.
        when (command) {
            is InboxNavigation.NavigateToDiscover -> {
                navController.navigateToRoute(DiscoveryRoute)
            }
            is InboxNavigation.NavigateToEliteUpsell -> {
                RateCardType2.TierTwo.launch(
                    activity,
                    SourceOrigin.INBOX_EMPTY_STATE,
                    SourceEvent.TIER_2_CTA,
                    purchaseLauncher,
                )
            }
            is InboxNavigation.NavigateToConversation -> {
                val data = command.data
                // The flag picks the destination. MessagesRoute stays in the tab graph and reports
                // back through MessagesRouteResponse and onMessagesResult. The activity path
                // reports back through conversationLauncher and onResultLoaded.
                if (command.isBodeMessagingEnabled) {
                    // currentUserId is read from the session store when the command is handled. A
                    // null mutualIntent falls back to the Dating intent value.
                    navController.navigate(
                        MessagesRoute(
                            conversationId = data.userId,
                            currentUserId = sessionStore.getUserId(),
                            currentUserAvatarUrl = command.currentUserAvatarUrl,
                            recipientProfileImage = data.thumbUrl,
                            recipientHandle = data.username,
                            isDramerenModeActive = data.isDramerenModeActive,
                            mutualIntent = data.mutualIntent ?: InteractionIntent.Dating.value,
                            matchValue = data.matchValue,
                        )
                    )
                } else {
                    // The match value is converted with Match.fromValue, and gender is always
                    // passed as UNDEFINED.
                    conversationLauncher.launch(
                        ConversationActivity.createIntent(
                            activity,
                            data.userId,
                            data.username,
                            data.thumbUrl,
                            data.thumbType,
                            data.mutualIntent,
                            Match.fromValue(data.matchValue),
                            Gender.UNDEFINED,
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun renderRoute(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scoped to the current view-model store owner, which is normally this back stack entry.
        val vm = hiltViewModel<InboxViewModel>()
        // Fragment and activity-result work below needs a FragmentActivity, so composing the route
        // anywhere else throws.
        val activity = LocalContext.current.findFragmentActivity()
            ?: error("InboxRoute must be hosted by a FragmentActivity")
        val navController = LocalTabNavController.current
        val sessionStore = rememberRouteEntryPoint().identityRepo
        // Scoped to the activity rather than to the back stack entry, so its state outlives this
        // destination.
        val messageModerationViewModel: MessageModerationViewModel =
            hiltViewModel(viewModelStoreOwner = activity)

        ScreenViewedEffect("InboxScreen")

        // Registers the handler for results sent back from MessagesRoute. Remembering it per vm
        // keeps the same lambda across recompositions.
        MessagesRouteResponse(
            navController = navController,
            onResult = remember(vm) {
                { result -> onMessagesResult(vm, result) }
            },
        )

        // Collects for as long as this route stays in composition, and restarts only if the
        // moderation view model instance changes.
        LaunchedEffect(messageModerationViewModel) {
            messageModerationViewModel.command.collect { cmd ->
                when (cmd) {
                    MessageModerationCommand.Show -> {
                        MessageModerationFragment.show(activity.supportFragmentManager)
                    }
                    MessageModerationCommand.RouteToSwiper -> {
                        navController.navigateToRoute(DiscoveryRoute)
                    }
                }
            }
        }

        // Runs once each time the route enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            messageModerationViewModel.initialize(fromConnections = true)
        }

        // Launchers must be registered during composition so that they exist before a command
        // tries to launch them.
        val purchaseLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(vm) { { onPurchaseResult(vm, it) } },
        )

        val conversationLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(vm) { { onResultLoaded(vm, it) } },
        )

        // Remembered without keys, so the lambda keeps the navController, activity, session store
        // and launchers from the first composition.
        val onInboxCommandCallback = remember {
            { command: MviCommand ->
                onInboxCommand(
                    navController = navController,
                    sessionStore = sessionStore,
                    activity = activity,
                    conversationLauncher = conversationLauncher,
                    purchaseLauncher = purchaseLauncher,
                    command = command,
                )
            }
        }

        // Inbox commands from vm.commandFlow reach onInboxCommandCallback. Actions from the screen
        // go to the view model through the dispatcher.
        AiSuggestionsContentView(
            state = vm.state,
            commands = vm.commandFlow,
            dispatcher = vm.toActionDispatcher(),
            onStart = remember(vm) { { dispatchEmptyStateEvent(vm) } },
            onCommand = onInboxCommandCallback,
            content = InboxComposableSingletons.screenContent,
        )
    }
}

private object InboxScreenContent {

    @Composable
    fun renderContent(
        state: State<InboxState>,
        dispatch: ActionDispatcher,
    ) {
        // The trace counts as rendered once the view state is anything other than Loading.
        NavRenderTraceEffect(
            target = NavRenderTrace.Inbox,
            isRendered = state.value.uiState != InboxState.ViewState.Loading,
        )
        InboxScreen(state = state.value, dispatcher = dispatch)
    }
}
