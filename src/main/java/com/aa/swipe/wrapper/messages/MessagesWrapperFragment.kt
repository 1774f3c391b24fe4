/*
 * Hosts the Compose chat screen for a single conversation, configured entirely from the argument
 * bundle that newInstance builds. onCreateView reads those arguments and obtains a wrapper view
 * model and a conversation view model. It layers the wrapper's banner, icon and toast slots over
 * the injected MessagingConfiguration, and collects both view models' command flows to request
 * permissions, open rate cards and navigate. Unmatch, block and report from the overflow menu go
 * through a ConnectionOptionsViewModel, whose commands either close the screen with a fragment
 * result or show an error dialog. While resumed, the activity's bottom navigation bar is kept
 * hidden and the keyboard mode changed, and both are restored on pause.
 */
package com.aa.swipe.wrapper.messages

import dispatch.ActionDispatcher
import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.lifecycleScope
import notification.banner.BannerActions
import app.chat.messaging.LocalMessageInputLimits
import app.chat.messaging.LocalMessagingDateTimeFormatter
import app.chat.messaging.MessageInputLimits
import app.chat.messaging.MessagingDateTimeFormatter
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import app.conversation.model.MessageStatus
import app.design.LocalDesignTokensHolder
import design3.dal.Design3DALProvider
import app.featureflags.PhoenixFeatureProvider
import app.chat.filter.ThreadActionResolver
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.base.viewmodel.ViewModelEventDefaults
import app.messages2.ConversationViewModel
import com.aa.swipe.conversation.view.ReadReceiptBanner
import com.aa.swipe.user.report.ReportDialogV2
import app.messages2.MessagesScreen
import app.messages2.MessagesViewState
import app.messaging.LocalMessagingConfiguration
import app.messaging.MessagingMessageStatusSlotConfiguration
import app.messaging.MessagingConfiguration
import app.messaging.MessagingDismissibleContentConfiguration
import app.messaging.MessagingHeaderTitleBadgeConfiguration
import app.messaging.MessagingMenuItem
import app.messaging.MessagingToastConfiguration
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Create it only through newInstance, because every argument read goes through requireArguments,
 * which throws when no bundle was set.
 */
class MessagesWrapperFragment : MessagesHiltFragment() {

    // Id of the newest message sent by the current user once the conversation has loaded.
    private var lastSentMessageIdOnOpen: String? = null

    /**
     * Its isSuperLike and isBoost flags are overwritten from the match argument every time the
     * root content composes, so they always mirror this fragment's arguments.
     */
    @Inject
    lateinit var swipeResolveSpecialInteractionTypeUseCase: ThreadActionResolver

    /**
     * Used only to open the system notification settings when the wrapper view model emits
     * OpenNotificationSettings.
     */
    @Inject
    lateinit var notifyClient: NotificationClient

    /**
     * Base configuration that the per-screen configuration delegates to; only the menu, subtitle,
     * dismissible content, toast and (in Drameren mode) header badge are replaced.
     */
    @Inject
    lateinit var messagingConfiguration: MessagingConfiguration

    /**
     * Handed to the messages screen through LocalMessagingDateTimeFormatter rather than passed as
     * a parameter.
     */
    @Inject
    lateinit var messagingDateTimeFormatterUseCase: MessagingDateTimeFormatter

    /**
     * Handed to the messages screen through LocalMessageInputLimits.
     */
    @Inject
    lateinit var messageInputLimitsUseCase: MessageInputLimits

    /**
     * Given this conversation's id while the content is composed and cleared to null on dispose;
     * also passed to MessagesScreen as its banner actions.
     */
    @Inject
    lateinit var realTimeNotificationManager: BannerActions

    /**
     * Decides in openUserDetail whether the profile opens in ProfileWrapperActivity or
     * SingleUserActivity.
     */
    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    /**
     * Scoped to the fragment, so it survives recreation of the view; it receives unmatch, block,
     * report and profile-decision actions, and onViewCreated collects its commands.
     */
    private val connectionsOptionsViewModel: ConnectionOptionsViewModel by viewModels()
    /**
     * Compose state held on the fragment so that an AlertDialog callback, which runs outside
     * composition, can open ReportDialogV2 and trigger a recomposition of messagesContent.
     */
    private var showReportDialog by mutableStateOf(false)
    /**
     * User id captured when a report is confirmed; it stays empty until then and is read by
     * ReportDialogV2 and the ReportUser action.
     */
    private var reportUserId by mutableStateOf("")

    /**
     * Each time the bottom navigation view is laid out, this listener sets it back to GONE, so any
     * other code that makes the bar visible again is overridden on the next layout pass.
     */
    private val bottomNavigationBarHiddenEnforcer =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }


    /**
     * Registered as a property initializer because activity result callers must be registered
     * before the fragment is created; openUserDetail launches through it.
     */
    private val userDetailResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Looks for the "decision" extra first and falls back to "ARG_RESPONSE_DECISION";
                // when neither is present, null is forwarded unchanged.
                val decision = result.data?.getStringExtra("decision")
                    ?: result.data?.getStringExtra("ARG_RESPONSE_DECISION")
                // The conversation id argument is sent as the user id of the profile decision, and
                // becomes an empty string if missing.
                val userId = requireArguments().getString(ARG_CONVERSATION_ID) ?: ""
                connectionsOptionsViewModel.dispatchAction(
                    ConnectionOptionsAction.ProfileDecisionReceived(userId, decision)
                )
            }
        }

    /**
     * The public keys make up the fragment-result contract that the parent reads; the private ones
     * are argument keys that only newInstance writes and this class reads.
     */
    companion object {
        const val TAG = "MessagesWrapperFragment"
        /**
         * One result key is shared by the connection-removed result and the last-sent-message
         * result; the parent tells them apart by which extras are present.
         */
        const val FRAGMENT_RESULT_KEY = "messages_wrapper_result"
        const val RESULT_CONNECTION_REMOVED = "result_connection_removed"
        const val RESULT_MESSAGE_ID = "result_message_id"
        const val RESULT_PREVIEW = "result_preview"
        const val RESULT_TIMESTAMP = "result_timestamp"
        const val RESULT_USER_ID = "result_user_id"
        private const val ARG_CONVERSATION_ID = "conversationId"
        private const val ARG_CURRENT_USER_ID = "currentUserId"
        private const val ARG_CURRENT_USER_AVATAR_URL = "currentUserAvatarUrl"
        private const val ARG_CURRENT_USER_HANDLE = "currentUserHandle"
        private const val ARG_RECIPIENT_PROFILE_IMAGE = "recipientProfileImage"
        private const val ARG_RECIPIENT_HANDLE = "recipientHandle"
        private const val ARG_SUPPRESS_EMPTY_STATE = "suppressEmptyState"
        private const val ARG_IS_DRAMEREN_MODE_ACTIVE = "isDramerenModeActive"
        private const val ARG_MUTUAL_INTENT = "mutualIntent"
        private const val ARG_MATCH_VALUE = "matchValue"

        /**
         * Stores each value under its private key; null strings are stored as null and later read
         * back as null, or as an empty string for the ids, and matchValue defaults to
         * Match.DEFAULT.value.
         */
        fun newInstance(
            conversationId: String,
            currentUserId: String,
            currentUserAvatarUrl: String?,
            currentUserHandle: String?,
            recipientProfileImage: String?,
            recipientHandle: String?,
            suppressEmptyState: Boolean,
            isDramerenModeActive: Boolean,
            mutualIntent: Int,
            matchValue: Int = Match.DEFAULT.value,
        ): MessagesWrapperFragment {
            val fragment = MessagesWrapperFragment()
            val bundle = Bundle().apply {
                putString(ARG_CONVERSATION_ID, conversationId)
                putString(ARG_CURRENT_USER_ID, currentUserId)
                putString(ARG_CURRENT_USER_AVATAR_URL, currentUserAvatarUrl)
                putString(ARG_CURRENT_USER_HANDLE, currentUserHandle)
                putString(ARG_RECIPIENT_PROFILE_IMAGE, recipientProfileImage)
                putString(ARG_RECIPIENT_HANDLE, recipientHandle)
                putBoolean(ARG_SUPPRESS_EMPTY_STATE, suppressEmptyState)
                putBoolean(ARG_IS_DRAMEREN_MODE_ACTIVE, isDramerenModeActive)
                putInt(ARG_MUTUAL_INTENT, mutualIntent)
                putInt(ARG_MATCH_VALUE, matchValue)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads state.value inside this composable, so only this scope recomposes when the
     * conversation state changes.
     */
    @Composable
    private fun renderMessagesScreen(state: State<MessagesViewState>, dispatcher: ActionDispatcher) {
        MessagesScreen(
            state = state.value,
            dispatcher = dispatcher,
            bannerActions = realTimeNotificationManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle instead of the fragment's, so every
            // effect below is cancelled and every DisposableEffect disposed when the view is
            // destroyed, including on back-stack replacement.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Arguments are re-read on every recomposition of the root; they do not change
                // after newInstance, so the derived values stay stable.
                val bundleArgs = requireArguments()
                val conversationId = bundleArgs.getString(ARG_CONVERSATION_ID) ?: ""
                val isDramerenModeActive =
                    bundleArgs.getBoolean(ARG_IS_DRAMEREN_MODE_ACTIVE, false)
                val localContext = requireContext()
                // getInt returns 0 when the key is absent, and that 0 is what fromValue then
                // receives.
                val mutualIntent = InteractionIntent.fromValue(
                    bundleArgs.getInt(ARG_MUTUAL_INTENT)
                )
                val recipientHandle = bundleArgs.getString(ARG_RECIPIENT_HANDLE)
                val overflowItems =
                    buildOverflowItems(conversationId, recipientHandle, mutualIntent)
                // Falls back to the default match value, which maps to neither SUPER nor BOOST, so
                // both flags below end up false.
                val matchValue = bundleArgs.getInt(ARG_MATCH_VALUE, Match.DEFAULT.value)
                val match = Match.fromValue(matchValue)
                // At most one of the two flags can be true, because match holds a single value;
                // for example SUPER gives isSuperLike true and isBoost false.
                swipeResolveSpecialInteractionTypeUseCase.isSuperLike = Match.SUPER == match
                swipeResolveSpecialInteractionTypeUseCase.isBoost = Match.BOOST == match
                val messagesWrapperViewModel: MessagesWrapperViewModel = hiltViewModel()
                val messagesWrapperState = messagesWrapperViewModel.state.collectAsState()

                // Dispatches ScreenStarted on every resume, not just the first one, so returning
                // from notification settings lets the wrapper check permission state again; there
                // is nothing to undo on pause.
                LifecycleResumeEffect(messagesWrapperViewModel) {
                    messagesWrapperViewModel.dispatchAction(
                        MessagesWrapperAction.ScreenStarted(localContext)
                    )
                    onPauseOrDispose { }
                }

                // Forwards the user's answer to the runtime permission prompt to the wrapper view
                // model, which decides what to show next.
                val notificationPermissionLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission()
                ) { isGranted ->
                    messagesWrapperViewModel.dispatchAction(
                        MessagesWrapperAction.NotificationPermissionResult(localContext, isGranted)
                    )
                }

                // Reports a purchase only when the activity returns RESULT_OK and the extra is
                // true; cancellations and a missing extra are ignored.
                val rateCardLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        if (data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true
                        ) {
                            messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.RateCardPurchaseSucceeded)
                        }
                    }
                }

                // Collects wrapper commands while this composition is alive and restarts only if a
                // different view model instance is supplied.
                LaunchedEffect(messagesWrapperViewModel) {
                    messagesWrapperViewModel.command.collect { command ->
                        when (command) {
                            MessagesWrapperCommand.OpenNotificationSettings -> {
                                notifyClient.openNotificationSettings(localContext)
                            }

                            MessagesWrapperCommand.ShowSystemPermissionDialog -> {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33; on
                                // older devices this command does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                            }

                            is MessagesWrapperCommand.LaunchRateCard -> {
                                // Always launches the TierThree card whatever the command carries,
                                // except for the origin, which comes from the command.
                                val launchRateCard = RateCardType2.TierThree
                                val type = launchRateCard.tierType
                                launchRateCard.launch(
                                    localContext,
                                    command.origin,
                                    type.sourceEvent,
                                    rateCardLauncher
                                )
                            }
                        }
                    }
                }

                val currentUserId = bundleArgs.getString(ARG_CURRENT_USER_ID) ?: ""
                val currentUserAvatarUrl = bundleArgs.getString(ARG_CURRENT_USER_AVATAR_URL)
                val currentUserHandle = bundleArgs.getString(ARG_CURRENT_USER_HANDLE)
                val recipientProfileImage = bundleArgs.getString(ARG_RECIPIENT_PROFILE_IMAGE)
                val suppressEmptyState = bundleArgs.getBoolean(ARG_SUPPRESS_EMPTY_STATE, false)

                // The slot's own callback parameters are ignored; visibility and clicks are driven
                // entirely by the wrapper state inside toastContent.
                val headerAdSlot = MessagingToastConfiguration.Custom(
                    onDismissed = { _ -> },
                    content = { _, _, _ ->
                        toastContent(
                            messagesWrapperViewModel,
                            localContext,
                            messagesWrapperState
                        )
                    }
                )

                // Built through the assisted factory so that the conversation view model receives
                // the argument values at creation; recompositions reuse the same instance.
                val conversationViewModel =
                    hiltViewModel<ConversationViewModel, ConversationViewModel.Factory>(
                        creationCallback = { factory ->
                            factory.create(
                                conversationId = conversationId,
                                currentUserId = currentUserId,
                                currentUserAvatarUrl = currentUserAvatarUrl,
                                currentUserHandle = currentUserHandle,
                                recipientProfileImage = recipientProfileImage,
                                recipientHandle = recipientHandle,
                                suppressEmptyState = suppressEmptyState,
                            )
                        },
                    )
                val conversationState = conversationViewModel.state.collectAsState()

                // The first entry in messages whose status is neither PENDING nor FAILED is taken
                // as the newest confirmed message, so an unsent or failed send never changes it.
                val newestMessage = conversationState.value.messages.firstOrNull { message ->
                    message.status != MessageStatus.PENDING && message.status != MessageStatus.FAILED
                }
                val newestMessageId = newestMessage?.id
                // Defaults to false when there is no confirmed message, so the action below then
                // carries a null id and false.
                val newestMessageIsFromMe = newestMessage?.let { currentMessage ->
                    currentMessage.isFromMe
                } ?: false
                // Keyed on the id alone: if messages go from confirmed m4 to confirmed m5 sent by
                // the user, LastMessageChanged(m5, true) is dispatched once, and later
                // recompositions with m5 dispatch nothing.
                LaunchedEffect(newestMessageId) {
                    messagesWrapperViewModel.dispatchAction(
                        MessagesWrapperAction.LastMessageChanged(
                            lastMessageId = newestMessageId,
                            isLastMessageFromMe = newestMessageIsFromMe,
                        )
                    )
                }

                // Whitespace-only input counts as no draft.
                val hasDraftText = conversationState.value.inputText.isNotBlank()
                // Fires when the draft changes from blank to non-blank; clearing it restarts the
                // effect without dispatching, so every new draft after a cleared input dispatches
                // MessageDraftStarted again.
                LaunchedEffect(hasDraftText) {
                    if (hasDraftText) {
                        messagesWrapperViewModel.dispatchAction(
                            MessagesWrapperAction.MessageDraftStarted
                        )
                    }
                }

                // Dismissal is reported to the wrapper view model, which owns whether the
                // read-receipt banner stays visible.
                val readReceiptSlotConfig =
                    MessagingDismissibleContentConfiguration.Custom(
                        onDismissed = { _ ->
                            messagesWrapperViewModel.dispatchAction(
                                MessagesWrapperAction.ReadReceiptBannerDismissed
                            )
                        },
                        content = { _, _, _, _ ->
                            readReceiptBannerContent(
                                recipientHandle,
                                messagesWrapperViewModel,
                                messagesWrapperState
                            )
                        }
                    )

                // Placed in the subtitle slot below, so the read-receipt icon appears wherever the
                // messaging UI renders that slot.
                val readReceiptIconSlotConfig = MessagingMessageStatusSlotConfiguration(
                    content = { _, _, _ ->
                        readReceiptIconContent(messagesWrapperViewModel, messagesWrapperState)
                    }
                )

                // Uses Kotlin interface delegation, so every member not overridden here forwards
                // to the injected configuration; a new object is built on each recomposition.
                val baseMessagingConfig = object : MessagingConfiguration by messagingConfiguration {
                    override val menuItems = overflowItems
                    override val subtitleConfiguration = readReceiptIconSlotConfig
                    override val dismissibleContent = readReceiptSlotConfig
                    override val toastConfiguration = headerAdSlot
                }
                // Drameren mode wraps the base configuration once more to add only the header
                // badge.
                val messagingConfig = if (isDramerenModeActive) {
                    object : MessagingConfiguration by baseMessagingConfig {
                        override val headerTitleBadgeConfiguration =
                            MessagingHeaderTitleBadgeConfiguration(
                                content = MessagesFragmentBadgeComposables.badgeComposable
                            )
                    }
                } else baseMessagingConfig

                // Tells the banner actions which conversation is open, and resets that to null
                // when the content leaves composition or the conversation id changes.
                DisposableEffect(conversationId) {
                    realTimeNotificationManager.setConversationId(conversationId)
                    onDispose { realTimeNotificationManager.setConversationId(null) }
                }

                // Suspends until the first state with at least one message arrives, then records
                // the last message in that state sent by the current user.
                LaunchedEffect(conversationViewModel) {
                    val loadedState = conversationViewModel.state
                        .filter { it.messages.isNotEmpty() }
                        .firstOrNull()
                    // A plain field rather than Compose state, so setting it causes no
                    // recomposition; it stays null if no loaded state arrives or it has no message
                    // from the user, and then any sent message counts as new on leaving.
                    lastSentMessageIdOnOpen =
                        loadedState?.messages?.lastOrNull { msg -> msg.isFromMe }?.id
                }

                SwipeTheme {
                    // The design tokens, configuration, formatter and input limits are supplied
                    // here as composition locals so that MessagesScreen and its slots can read
                    // them.
                    CompositionLocalProvider(
                        LocalDesignTokensHolder provides Design3DALProvider(),
                        LocalMessagingConfiguration provides messagingConfig,
                        LocalMessagingDateTimeFormatter provides messagingDateTimeFormatterUseCase,
                        LocalMessageInputLimits provides messageInputLimitsUseCase,
                    ) {
                        messagesContent(
                            conversationViewModel, conversationId, bundleArgs,
                            messagesWrapperViewModel, messagesWrapperState
                        )
                    }
                }
            }
        }

    /**
     * Connection command collection runs in the view lifecycle scope, so it stops when the view is
     * destroyed and restarts with a new view.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            connectionsOptionsViewModel.command.collect {
                // Throws CancellationException if the scope was cancelled between emission and
                // handling, so no dialog is shown and no back-stack change is made for a view that
                // is gone.
                currentCoroutineContext().ensureActive()
                when (it) {
                    is ConnectionsOptionsCommand.CloseConnection -> {
                        // A successful unmatch or block ends here: the parent receives the removal
                        // result and the screen is popped.
                        closeAndNotifyResult()
                    }

                    is ConnectionsOptionsCommand.ErrorBlocking -> {
                        // Blocking, reporting and unmatching failures all show the same generic
                        // error dialog.
                        showErrorDialogInternal()
                    }

                    is ConnectionsOptionsCommand.ErrorReporting -> {
                        showErrorDialogInternal()
                    }

                    is ConnectionsOptionsCommand.ErrorUnmatching -> {
                        showErrorDialogInternal()
                    }
                }
            }
        }
    }

    /**
     * Returns null when the fragment is detached or the activity has no such view; callers then do
     * nothing.
     */
    private fun findBottomNavigationView(): android.view.View? {
        return activity?.findViewById(R.id.bottomNavigation)
    }

    /**
     * The listener is removed before it is added so that repeated onResume calls leave exactly one
     * registration.
     */
    private fun hideBottomNavigationBar() {
        findBottomNavigationView()?.let { navView ->
            navView.visibility = android.view.View.GONE
            navView.removeOnLayoutChangeListener(bottomNavigationBarHiddenEnforcer)
            navView.addOnLayoutChangeListener(bottomNavigationBarHiddenEnforcer)
        }
    }

    /**
     * Removes the enforcing listener first, otherwise the next layout pass would hide the bar
     * again right after it is made visible.
     */
    private fun showBottomNavigationBar() {
        findBottomNavigationView()?.let { navView ->
            navView.removeOnLayoutChangeListener(bottomNavigationBarHiddenEnforcer)
            // Height and alpha are reset as well as visibility, so the bar returns at full size
            // and full opacity whatever values they held before.
            val layoutParams = navView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            navView.layoutParams = layoutParams
            navView.alpha = 1f
            navView.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * ADJUST_NOTHING keeps the window from resizing or panning for the keyboard while this screen
     * is shown, which leaves keyboard handling to the Compose content.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigationBar()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    /**
     * Sets ADJUST_PAN as a fixed value on pause; the mode in effect before onResume is not saved
     * or restored.
     */
    override fun onPause() {
        super.onPause()
        showBottomNavigationBar()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    /**
     * Builds three entries, in the order unmatch, block, report, and each asks for confirmation
     * first; the caller passes the conversation id as userId.
     */
    fun buildOverflowItems(
        userId: String,
        recipientHandle: String?,
        mutualIntent: InteractionIntent,
    ): ImmutableList<MessagingMenuItem> {
        // A missing handle is formatted into the confirmation texts as an empty string.
        val handle = recipientHandle ?: ""
        return persistentListOf(
            MessagingMenuItem(
                labelResId = R.string.con_manage_unmatch,
                onClick = {
                    val message = when (mutualIntent) {
                        // The Dating intent gets its own unmatch wording; every other intent uses
                        // the general text.
                        InteractionIntent.Dating -> getString(R.string.con_manage_unmatch_desc_face2face, handle)
                        else -> getString(R.string.con_manage_unmatch_desc, handle)
                    }
                    showConfirmDialog(message) {
                        connectionsOptionsViewModel.dispatchAction(
                            ConnectionOptionsAction.UnmatchUser(userId) {
                                // The screen is popped only when the view model invokes this
                                // callback, not at the moment of confirmation.
                                parentFragmentManager.popBackStack()
                            })
                    }
                },
            ),
            MessagingMenuItem(
                labelResId = R.string.con_manage_block,
                onClick = {
                    val message = getString(R.string.con_manage_block_desc, handle)
                    showConfirmDialog(message) {
                        connectionsOptionsViewModel.dispatchAction(
                            ConnectionOptionsAction.BlockUser(userId) {
                                parentFragmentManager.popBackStack()
                            })
                    }
                },
            ),
            MessagingMenuItem(
                labelResId = R.string.con_manage_report,
                onClick = {
                    val message = getString(R.string.con_manage_report_desc, handle)
                    showConfirmDialog(message) {
                        // Setting this state makes messagesContent show ReportDialogV2 on the next
                        // recomposition.
                        reportUserId = userId
                        showReportDialog = true
                    }
                },
            ),
        )
    }

    /**
     * onConfirm runs before the dialog is dismissed; the negative button and cancelling by back or
     * an outside tap never call it.
     */
    fun showConfirmDialog(
        message: String,
        onConfirm: () -> Unit,
    ) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                onConfirm()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    private fun showErrorDialogInternal() {
        AlertDialog.Builder(requireContext()).run {
            setMessage(getString(R.string.error_message))
            setTitle(R.string.error_generic)
            setPositiveButton(R.string.common_ok, null)
            create().show()
        }
    }

    /**
     * Returns early when the fragment is no longer added, because requireArguments and
     * parentFragmentManager can throw once it is detached.
     */
    fun closeAndNotifyResult() {
        if (!isAdded) return
        val userId = requireArguments().getString(ARG_CONVERSATION_ID) ?: ""
        parentFragmentManager.setFragmentResult(
            FRAGMENT_RESULT_KEY,
            Bundle().apply {
                // Marks the result as a removal and names the conversation id as the user, so the
                // parent can drop that connection.
                putBoolean(RESULT_CONNECTION_REMOVED, true)
                putString(RESULT_USER_ID, userId)
            }
        )
        parentFragmentManager.popBackStack()
    }

    /**
     * Launches the profile through userDetailResult, so a decision made on the profile comes back
     * to the connection options view model; a null intent value is passed to fromValue unchanged.
     */
    fun openUserDetail(userId: String, mutualIntent: Int?) {
        val searchMode = SearchMode.fromIntent(
            InteractionIntent.fromValue(mutualIntent)
        )
        val context = requireContext()
        // With the profile-wrapper flag off, the older SingleUserActivity is used; both paths pass
        // the same user, origin, connection flag and search mode.
        if (!phoenixFeatureProvider.isProfileWrapperEnabled()) {
            val intent = SingleUserActivity.createUserIdIntent(
                context = context,
                userId = userId,
                origin = SourceOrigin.CONNECTIONS,
                isConnection = true,
                searchMode = searchMode,
            )
            userDetailResult.launch(intent)
        } else {
            userDetailResult.launch(
                ProfileWrapperActivity.createIntent(
                    context = context,
                    userId = userId,
                    sourceOrigin = SourceOrigin.CONNECTIONS,
                    isConnection = true,
                    searchMode = searchMode,
                )
            )
        }
        // Applied right after the launch so that the push animation replaces the default activity
        // transition.
        activity?.overridePendingTransition(
            R.anim.push_right_in,
            R.anim.push_left_out
        )
    }
    /** The push opt-in banner, shown in the header slot only while the wrapper says it is visible. */
    @Composable
    private fun toastContent(
        messagesWrapperViewModel: MessagesWrapperViewModel,
        context: Context,
        messagesWrapperState: State<MessagesWrapperState>,
    ) {
        // Compared with true, so a null flag hides the banner just like false does.
        if (messagesWrapperState.value.isPushBannerVisible == true) {
            PushNotificationOptInBannerContent(
                {
                    messagesWrapperViewModel.dispatchAction(
                        MessagesWrapperAction.EnableNotificationsClicked(context)
                    )
                },
                { messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.PushBannerDismissed) },
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }

    /** The read-receipt banner; a tap on it is reported to the wrapper view model. */
    @Composable
    private fun readReceiptBannerContent(
        recipientHandle: String?,
        messagesWrapperViewModel: MessagesWrapperViewModel,
        messagesWrapperState: State<MessagesWrapperState>,
    ) {
        // The whole banner is clickable through the surrounding Box; a missing handle is shown as
        // an empty string.
        if (messagesWrapperState.value.isReadReceiptBannerVisible) {
            Box(
                Modifier.clickable {
                    messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ReadReceiptBannerTapped)
                }
            ) {
                ReadReceiptBanner(recipientHandle ?: "")
            }
        }
    }

    /** The read-receipt icon beside the message status, while the wrapper says it is visible. */
    @Composable
    private fun readReceiptIconContent(
        messagesWrapperViewModel: MessagesWrapperViewModel,
        messagesWrapperState: State<MessagesWrapperState>,
    ) {
        // The icon size comes from getReadReceiptIconSize, and a tap is reported as
        // ReadReceiptIconTapped.
        if (messagesWrapperState.value.isReadReceiptIconVisible) {
            Image(
                painter = painterResource(R.drawable.ic_read_receipt),
                contentDescription = stringResource(R.string.read_receipt_icon_content_description),
                modifier = Modifier
                    .size(getReadReceiptIconSize())
                    .clickable {
                        messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.ReadReceiptIconTapped)
                    },
            )
        }
    }

    /**
     * The conversation itself, the success toast and the report dialog. Leaving reports a message
     * sent since opening back to the parent through the fragment result.
     */
    @Composable
    private fun messagesContent(
        conversationViewModel: ConversationViewModel,
        conversationId: String,
        bundleArgs: Bundle,
        messagesWrapperViewModel: MessagesWrapperViewModel,
        messagesWrapperState: State<MessagesWrapperState>,
    ) {
        // On back, a result is set only if the last message from the user differs from the one
        // recorded on open. For example, with m5 recorded and m6 sent, the parent gets m6's id,
        // text and epoch-millisecond timestamp; with nothing sent, it only pops.
        val commandHandler = createHandler(
            onNavigateBack = {
                val lastSentMessage = conversationViewModel.state.value.messages.lastOrNull { it.isFromMe }
                if (lastSentMessage != null && lastSentMessage.id != lastSentMessageIdOnOpen) {
                    parentFragmentManager.setFragmentResult(
                        FRAGMENT_RESULT_KEY,
                        Bundle().apply {
                            putString(RESULT_USER_ID, conversationId)
                            putString(RESULT_MESSAGE_ID, lastSentMessage.id)
                            putString(RESULT_PREVIEW, lastSentMessage.text)
                            putLong(RESULT_TIMESTAMP, lastSentMessage.timestamp.toEpochMilliseconds())
                        }
                    )
                }
                parentFragmentManager.popBackStack()
            },
            onShowProfile = { recipientId ->
                openUserDetail(recipientId, bundleArgs.getInt(ARG_MUTUAL_INTENT))
            }
        )
        // Only ViewModelEventDefaults commands reach the handler; any other command type from the
        // flow is dropped.
        LaunchedEffect(conversationViewModel) {
            conversationViewModel.commandFlow.collect { command ->
                if (command is ViewModelEventDefaults) commandHandler(command)
            }
        }
        // Passes dispatch as a method reference, so UI events go straight to the conversation view
        // model.
        renderMessagesScreen(conversationViewModel.state.collectAsState(), conversationViewModel::dispatch)

        // Visibility comes from the wrapper state; the callback tells the wrapper that the toast
        // has been shown.
        PushNotificationOptInSuccessToast(
            messagesWrapperState.value.isSuccessToastVisible,
            { messagesWrapperViewModel.dispatchAction(MessagesWrapperAction.SuccessToastShown) },
        )

        // A null report type is sent as 0 and a null detail as an empty string; submitting does
        // not itself set showReportDialog back to false.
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
