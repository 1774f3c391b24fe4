/*
 * Registers a typed navigation destination that shows one conversation thread through the
 * messaging library's MessagesScreen and ties it to three view models: the conversation view model
 * owns messages and input, the wrapper view model drives banners, the notification-permission flow
 * and a rate card, and the connection-options view model handles unmatch, block and report.
 * Activity results and view-model commands come back as actions dispatched to these view models.
 * Messaging behaviour is customised by layering overrides on a base MessagingConfiguration
 * supplied through composition locals. When the thread is left, a MessagesResult may be written
 * into the previous back stack entry, where MessagesRouteResponse collects it and then clears it.
 */
package com.aa.swipe.v25.wrapper.messages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.user.report.ReportDialogV2
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.home.presentation.HomeEvent
import com.aa.swipe.wrapper.messages.MessagesResult
import com.aa.swipe.wrapper.messages.MessagesRoute
import com.aa.swipe.wrapper.messages.MessagesWrapperAction
import com.aa.swipe.wrapper.messages.MessagesWrapperCommand
import com.aa.swipe.wrapper.messages.MessagesWrapperViewModel
import com.aa.swipe.wrapper.messages.PushNotificationOptInBannerContent
import com.aa.swipe.v3.home.presentation.LocalBottomBarController
import com.aa.swipe.v3.navigation.rememberRouteEntryPoint
import com.aa.swipe.wrapper.messages.MessagesBadgeComposables
import com.aa.swipe.wrapper.messages.PushNotificationOptInSuccessToast
import com.aa.swipe.conversation.view.ReadReceiptBanner
import com.aa.swipe.rate_card.SourceOrigin
import app.base.viewmodel.ViewModelEventDefaults
import app.messages2.ConversationViewModel
import app.messages2.MessagesScreen
import app.messages2.ScreenEffect
import app.design.LocalDesignTokensHolder
import app.ratecard.RateCardType2
import design3.dal.Design3DALProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import app.conversation.model.MessageStatus
import app.messaging.LocalMessagingConfiguration
import app.messaging.MessagingMessageStatusSlotConfiguration
import app.messaging.MessagingConfiguration
import app.messaging.MessagingDismissibleContentConfiguration
import app.messaging.MessagingHeaderTitleBadgeConfiguration
import app.messaging.MessagingMenuItem
import app.messaging.MessagingToastConfiguration
import app.chat.messaging.LocalMessageInputLimits
import app.chat.messaging.LocalMessagingDateTimeFormatter

/**
 * Size of the clickable read-receipt image that replaces the default status rendering for SENT
 * messages in the status slot.
 */
private val READ_RECEIPT_ICON_SIZE = 30.dp

/**
 * Listens for a [MessagesResult] left on the current back stack entry by the messages screen.
 */
@Composable
fun MessagesRouteResponse(
    navController: NavController,
    onResult: (MessagesResult) -> Unit,
) {
    // Wrapping onResult in updated state lets the collector, launched once per navController,
    // always call the newest callback without restarting the collection when the caller recomposes
    // with a new lambda.
    val callbackUpdatedState = rememberUpdatedState(onResult)
    LaunchedEffect(navController) {
        // The flow comes from whichever entry is current when the effect starts, and it emits null
        // until a result is set; filterNotNull drops that initial null and the null that follows
        // each removal.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getStateFlow<MessagesResult?>("MessagesResult", null)
            ?.filterNotNull()
            ?.collect { result ->
                callbackUpdatedState.value(result)
                // Removing the key after delivery resets the state flow to its default, so the
                // same result is not handed to onResult a second time when collection restarts.
                navController.currentBackStackEntry?.savedStateHandle?.remove<MessagesResult>("MessagesResult")
            }
    }
}

/**
 * toRoute decodes the typed MessagesRoute arguments from the back stack entry that the composable
 * destination receives.
 */
fun NavGraphBuilder.messagesRoute(navController: NavController) {
    composable<MessagesRoute> { backStackEntry ->
        MessagesRouteContent(backStackEntry.toRoute<MessagesRoute>(), navController)
    }
}

/**
 * Gathers collaborators from the route entry point and Hilt, installs every lifecycle effect,
 * launcher and command collector, builds the layered configuration, and renders the screen with
 * the report dialog on top of it.
 */
@Composable
private fun MessagesRouteContent(
    route: MessagesRoute,
    navController: NavController,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val entryPoint = rememberRouteEntryPoint()
    val realTimeNotificationManager = entryPoint.realTimeNotificationManager
    val threadActionResolver = entryPoint.threadActionResolver
    val connectionsOptionsViewModel = hiltViewModel<ConnectionOptionsViewModel>()
    val messagesWrapperViewModel = hiltViewModel<MessagesWrapperViewModel>()
    val bannerState by messagesWrapperViewModel.state.collectAsStateWithLifecycle()
    // Raw route values become enums here; interactionIntent keys the overflow menu, and match
    // feeds the action resolver flags.
    val interactionIntent = InteractionIntent.fromValue(route.mutualIntent)
    val match = Match.fromValue(route.matchValue)

    // SideEffect runs after every committed composition, so the resolver flags always follow the
    // current match: SUPER sets only isSuperLike, BOOST sets only isBoost, and any other value
    // clears both.
    SideEffect {
        threadActionResolver.isSuperLike = match == Match.SUPER
        threadActionResolver.isBoost = match == Match.BOOST
    }

    // These two values work together: confirming Report in the overflow menu sets the target id
    // and then raises the flag that shows ReportDialogV2 further down.
    var showReportDialog by remember { mutableStateOf(false) }
    var reportUserId by remember { mutableStateOf("") }
    // Holds the id of the last outgoing message seen once the thread first had messages;
    // onNavigateBack compares against it to decide whether to report a result.
    var lastSentMessageIdOnOpen by remember { mutableStateOf<String?>(null) }

    val homeActionDispatcher = LocalBottomBarController.current
    // Hides the bottom bar while this destination is composed and shows it again on dispose;
    // because the effect is keyed on the dispatcher, a new dispatcher restores the old bar first.
    // A null dispatcher leaves the bar untouched.
    DisposableEffect(homeActionDispatcher) {
        homeActionDispatcher?.dispatch(HomeEvent.SetBottomBarVisibility(false))
        onDispose {
            homeActionDispatcher?.dispatch(HomeEvent.SetBottomBarVisibility(true))
        }
    }

    // Keep the window from resizing or panning for the keyboard while resumed; restore the previous mode afterwards.
    LifecycleResumeEffect(activity) {
        val window = activity?.window
        // With no activity or window, nothing is captured, so the mode is neither changed nor
        // restored.
        val previousSoftInputMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        onPauseOrDispose {
            if (previousSoftInputMode != null) {
                window?.setSoftInputMode(previousSoftInputMode)
            }
        }
    }

    // The profile screen reports a decision under either of two extra keys, and the first key is
    // preferred. Any result other than RESULT_OK is ignored. A null decision is still dispatched,
    // together with the conversation id.
    val userDetailResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        val decision = result.data?.getStringExtra("decision")
            ?: result.data?.getStringExtra("ARG_RESPONSE_DECISION")
        connectionsOptionsViewModel.dispatchAction(
            ConnectionOptionsAction.ProfileDecisionReceived(route.conversationId, decision)
        )
    }

    // Collection lasts as long as the composition. CloseConnection pops this thread off the stack,
    // each of the three error commands shows the same short toast, and every other command is
    // ignored.
    LaunchedEffect(connectionsOptionsViewModel) {
        connectionsOptionsViewModel.command.collect { event ->
            when (event) {
                is ConnectionsOptionsCommand.CloseConnection -> navController.popBackStack()
                is ConnectionsOptionsCommand.ErrorBlocking, is ConnectionsOptionsCommand.ErrorReporting,
                is ConnectionsOptionsCommand.ErrorUnmatching ->
                    Toast.makeText(context, 2131952935, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }

    LifecycleResumeEffect(messagesWrapperViewModel) {
        // Dispatched on every resume, not just the first composition, so the wrapper view model
        // re-evaluates its state each time the screen returns to the foreground; pausing does
        // nothing.
        messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ScreenStarted(context))
        onPauseOrDispose { }
    }

    // The user's grant or denial goes back to the wrapper view model, together with the context.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        messagesWrapperViewModel.dispatchAction(
            MessagesWrapperAction.NotificationPermissionResult(context, isGranted)
        )
    }
    // Only a RESULT_OK result whose purchase extra is true counts as success. A cancelled result,
    // or one with the flag missing or false, produces no action.
    val rateCardLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true
        ) {
            messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.RateCardPurchaseSucceeded)
        }
    }

    // Both launchers are registered above before this collector can call them. Each wrapper
    // command maps to one platform step: the notification permission request, the settings dialog,
    // or the tier-three rate card launched for a result.
    LaunchedEffect(messagesWrapperViewModel) {
        messagesWrapperViewModel.command.collect { command ->
            when (command) {
                is MessagesWrapperCommand.ShowSystemPermissionDialog ->
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                is MessagesWrapperCommand.OpenNotificationSettings ->
                    showNotificationsDisabledDialog(context)
                is MessagesWrapperCommand.LaunchRateCard ->
                    rateCardLauncher.launch(
                        RateCardType2.TierThree.createIntent(context, command.origin, RateCardType2.TierThree.tierType.sourceEvent)
                    )
                else -> Unit
            }
        }
    }

    // Rebuilt only when the conversation id, handle or intent changes. The report callback writes
    // into the remembered state above, so confirming Report opens the dialog without going through
    // a view model.
    val overflowItems = remember(route.conversationId, route.recipientHandle, interactionIntent) {
        buildOverflowItems(
            context,
            route.conversationId,
            route.recipientHandle,
            interactionIntent,
            connectionsOptionsViewModel
        ) { userId ->
            reportUserId = userId
            showReportDialog = true
        }
    }

    // The toast slot ignores its string callback. isPushBannerVisible has three states: true
    // renders the opt-in banner, false asks the library to dismiss the slot once through a
    // LaunchedEffect, and null renders nothing and leaves the slot alone.
    val headerAdSlotConfig = MessagingToastConfiguration.Custom(
        { _: String -> },
        { _, onDismiss, modifier ->
            if (bannerState.isPushBannerVisible == true) {
                PushNotificationOptInBannerContent(
                    {
                        messagesWrapperViewModel.dispatchAction(
                            MessagesWrapperAction.EnableNotificationsClicked(context)
                        )
                    },
                    { messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.PushBannerDismissed) },
                    modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            } else if (bannerState.isPushBannerVisible == false) {
                LaunchedEffect(Unit) { onDismiss() }
            }
        }
    )

    // The assisted factory receives the route fields in order, so this view model is created for
    // this conversation and these participants.
    val viewModel = hiltViewModel<ConversationViewModel, ConversationViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(
                route.conversationId,
                route.currentUserId,
                route.currentUserAvatarUrl,
                route.currentUserHandle,
                route.recipientProfileImage,
                route.recipientHandle,
                route.suppressEmptyState
            )
        }
    )
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // Picks the first message in list order whose status is neither PENDING nor FAILED. For
    // example, [A pending, B sent from me, C delivered] yields B with isFromMe true.
    val newestAcknowledgedMessage = viewState.messages.firstOrNull { message ->
        message.status != MessageStatus.PENDING && message.status != MessageStatus.FAILED
    }
    // Keyed on the message id, so LastMessageChanged is sent only when that id changes, including
    // the change to null when no message qualifies, rather than on every recomposition.
    LaunchedEffect(newestAcknowledgedMessage?.id) {
        messagesWrapperViewModel.dispatchAction(
            MessagesWrapperAction.LastMessageChanged(
                newestAcknowledgedMessage?.id,
                newestAcknowledgedMessage?.isFromMe == true
            )
        )
    }

    // Whitespace-only input counts as no draft. The effect fires MessageDraftStarted on each
    // change from empty to non-empty, such as typing the first character, and not on later
    // keystrokes; clearing the input dispatches nothing.
    val hasMessageDraft = viewState.inputText.isNotBlank()
    LaunchedEffect(hasMessageDraft) {
        if (hasMessageDraft) {
            messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.MessageDraftStarted)
        }
    }

    // The dismiss callback reports ReadReceiptBannerDismissed. On tap, the library's onTap runs
    // before the wrapper is told, and a missing recipient handle is shown as an empty string.
    val readReceiptSlotConfig = MessagingDismissibleContentConfiguration.Custom(
        { _: String -> messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ReadReceiptBannerDismissed) },
        { _, _, onTap, modifier ->
            if (bannerState.isReadReceiptBannerVisible) {
                Box(
                    modifier.clickable {
                        onTap()
                        messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ReadReceiptBannerTapped)
                    }
                ) {
                    ReadReceiptBanner(route.recipientHandle ?: "")
                }
            }
        }
    )

    // Only SENT messages get the custom icon, and only while the wrapper allows it; every other
    // status, and SENT when the icon is hidden, falls back to renderDefault, so the library's own
    // rendering stays unchanged.
    val readReceiptIconSlotConfig = MessagingMessageStatusSlotConfiguration { status, renderDefault, modifier ->
        if (bannerState.isReadReceiptIconVisible && status == MessageStatus.SENT) {
            Image(
                painter = painterResource(2131232080),
                contentDescription = stringResource(2131952312),
                modifier = modifier
                    .size(READ_RECEIPT_ICON_SIZE)
                    .clickable {
                        messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ReadReceiptIconTapped)
                    },
            )
        } else {
            renderDefault()
        }
    }

    val baseConfiguration = entryPoint.messagingConfiguration
    // Interface delegation keeps every member of the base configuration except the four slots
    // replaced here. The object is built on each composition, and its slots read the current
    // bannerState when they render.
    val messagingConfiguration = object : MessagingConfiguration by baseConfiguration {
        override val menuItems: ImmutableList<MessagingMenuItem> = overflowItems
        override val subtitleConfiguration: MessagingMessageStatusSlotConfiguration = readReceiptIconSlotConfig
        override val toastConfiguration: MessagingToastConfiguration = headerAdSlotConfig
        override val dismissibleContent: MessagingDismissibleContentConfiguration = readReceiptSlotConfig
    }
    // Drameren mode layers only the header badge over the configuration above; all other members
    // pass through.
    val configuration: MessagingConfiguration = if (route.isDramerenModeActive) {
        object : MessagingConfiguration by messagingConfiguration {
            override val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration =
                MessagingHeaderTitleBadgeConfiguration(MessagesBadgeComposables.badgeComposable)
        }
    } else {
        messagingConfiguration
    }

    // Tells the notification manager which conversation is on screen while it is shown; it is
    // cleared to null on dispose, and re-set when the conversation id changes.
    DisposableEffect(route.conversationId) {
        realTimeNotificationManager.setConversationId(route.conversationId)
        onDispose {
            realTimeNotificationManager.setConversationId(null)
        }
    }

    // Remember which outgoing message was the latest when the thread was opened.
    LaunchedEffect(viewModel) {
        // Suspends until the first state with a non-empty message list arrives, then takes the
        // last from-me message in list order as the baseline. If the flow ends first, the baseline
        // stays null.
        val state = viewModel.state.filter { it.messages.isNotEmpty() }.firstOrNull()
        lastSentMessageIdOnOpen = state?.messages?.lastOrNull { it.isFromMe }?.id
    }

    CompositionLocalProvider(
        LocalDesignTokensHolder provides Design3DALProvider(),
        LocalMessagingConfiguration provides configuration,
        LocalMessageInputLimits provides entryPoint.messageInputLimits,
        LocalMessagingDateTimeFormatter provides entryPoint.messagingDateTimeFormatter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Only NavigateBack and ShowProfileDrawer are mapped; other default events are dropped
            // inside the handler.
            val commandHandler = createCommandHandler(
                    onNavigateBack = {
                        val lastSentMessage = viewModel.state.value.messages.lastOrNull { it.isFromMe }
                        // Report a newly sent message back to the previous screen.
                        if (lastSentMessage != null && lastSentMessage.id != lastSentMessageIdOnOpen) {
                            // Written to the previous entry before popping, so
                            // MessagesRouteResponse on that screen sees it. For example, with a
                            // baseline of "m5" and a latest sent id of "m7", a result with
                            // messageId 7 is written; a non-numeric id gives a null messageId.
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "MessagesResult",
                                MessagesResult(
                                    route.conversationId,
                                    preview = lastSentMessage.text,
                                    timestamp = lastSentMessage.timestamp.toEpochMilliseconds(),
                                    messageId = lastSentMessage.id.toIntOrNull()
                                )
                            )
                        }
                        navController.popBackStack()
                    },
                    onShowProfile = { recipientId ->
                        launchUserProfile(
                            context,
                            { intent -> userDetailResult.launch(intent) },
                            entryPoint.profileWrapperFeature.isPhase1Enabled(),
                            recipientId,
                            route.mutualIntent
                        )
                    }
                )
            // Only commands of type ViewModelEventDefaults are forwarded; anything else on the
            // flow is skipped.
            LaunchedEffect(viewModel) {
                viewModel.commandFlow.collect { command ->
                    if (command is ViewModelEventDefaults) commandHandler(command)
                }
            }
            // The screen gets the current state, the view model's dispatch, and the notification
            // manager.
            MessagesScreen(viewState, viewModel::dispatch, realTimeNotificationManager)

            // Drawn after MessagesScreen in the same Box, so the toast sits on top of it, 40dp
            // below the top edge; the shown callback lets the wrapper clear its visibility flag.
            PushNotificationOptInSuccessToast(
                bannerState.isSuccessToastVisible,
                { messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.SuccessToastShown) },
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 40.dp),
            )
        }

        // A null report type is sent as 0 and a null detail as an empty string. Dismissing the
        // dialog clears the flag that shows it.
        if (showReportDialog) {
            ReportDialogV2(
                reportUserId,
                onDismissed = { showReportDialog = false },
                onReportSubmitted = { concern ->
                    connectionsOptionsViewModel.dispatchAction(
                        ConnectionOptionsAction.ReportUser(reportUserId, concern.reportType ?: 0, concern.detail.orEmpty())
                    )
                },
            )
        }
    }
}

/**
 * Returns a handler that turns two screen effects into the callbacks given here; every other
 * command is ignored.
 */
private fun createCommandHandler(
    onNavigateBack: () -> Unit,
    onShowProfile: (String) -> Unit,
): (ViewModelEventDefaults) -> Unit = { command ->
    when (command) {
        is ScreenEffect.NavigateBack -> onNavigateBack()
        is ScreenEffect.ShowProfileDrawer -> onShowProfile(command.recipientId)
        else -> Unit
    }
}

/**
 * Builds three menu entries in a fixed order, unmatch, block and report, and each one runs its
 * action only after showConfirmationDialog is confirmed. Unmatch and block dispatch straight to
 * the view model with userId, while report only calls onReportConfirmed, leaving the report dialog
 * to the caller.
 */
fun buildOverflowItems(
    context: Context,
    userId: String,
    recipientHandle: String?,
    mutualIntent: InteractionIntent,
    connectionsOptionsViewModel: ConnectionOptionsViewModel,
    onReportConfirmed: (String) -> Unit,
): ImmutableList<MessagingMenuItem> {
    // A null handle formats into the confirmation messages as an empty string.
    val recipientName = recipientHandle ?: ""
    return persistentListOf(
        MessagingMenuItem(
            2131952289,
            onClick = {
                val message = if (mutualIntent != InteractionIntent.Dating) {
                    context.getString(2131952279, recipientName)
                } else {
                    context.getString(2131952280, recipientName)
                }
                showConfirmationDialog(context, message) {
                    connectionsOptionsViewModel.dispatchAction(ConnectionOptionsAction.UnmatchUser(userId))
                }
            }
        ),
        MessagingMenuItem(
            2131952287,
            onClick = {
                showConfirmationDialog(context, context.getString(2131952275, recipientName)) {
                    connectionsOptionsViewModel.dispatchAction(ConnectionOptionsAction.BlockUser(userId))
                }
            }
        ),
        MessagingMenuItem(
            2131952288,
            onClick = {
                showConfirmationDialog(context, context.getString(2131952278, recipientName)) {
                    onReportConfirmed(userId)
                }
            }
        ),
    )
}

private fun launchUserProfile(
    context: Context,
    launchForResult: (Intent) -> Unit,
    phase1Enabled: Boolean,
    userId: String,
    mutualIntent: Int?,
) {
    // The search mode comes from the raw intent value, and either activity receives it.
    val mode = SearchMode.fromIntent(InteractionIntent.fromValue(mutualIntent))
    // The profile wrapper feature flag chooses the activity. Both are launched for a result, so
    // profile decisions return to userDetailResult.
    if (!phase1Enabled) {
        launchForResult(
            SingleUserActivity.createUserIdIntent(
                context,
                userId,
                SourceOrigin.CONNECTIONS,
                true,
                searchMode = mode
            )
        )
    } else {
        launchForResult(
            ProfileWrapperActivity.createIntent(
                context,
                userId,
                0,
                SourceOrigin.CONNECTIONS,
                true,
                mode
            )
        )
    }
    // Applied after launching, to the activity that the context resolves to; nothing happens if
    // there is none.
    context.findActivity()?.overridePendingTransition(2130772051, 2130772061)
}

/**
 * The positive button runs onConfirm and then closes the dialog; the negative button only closes
 * it.
 */
fun showConfirmationDialog(context: Context, message: String, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(2131952277) { dialog, _ ->
            onConfirm()
            dialog.dismiss()
        }
        .setNegativeButton(2131952276) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * The positive button has no listener, so it only closes the dialog; the user is not taken
 * anywhere.
 */
private fun showNotificationsDisabledDialog(context: Context) {
    AlertDialog.Builder(context)
        .setMessage(context.getString(2131952935))
        .setTitle(2131952937)
        .setPositiveButton(2131952817, null)
        .create()
        .show()
}
