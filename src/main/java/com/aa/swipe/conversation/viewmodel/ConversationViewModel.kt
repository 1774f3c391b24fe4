/*
 * Drives a chat screen for one conversation partner: it keeps the partner's header details, the
 * draft message, paging position and banner flags as private fields, and turns them into
 * ConversationState values through updateState. User actions arrive through handleAction, which
 * either emits one-off commands with dispatchCommand or starts a coroutine in viewModelScope.
 * Message pages come from ConversationPageLoader; each page also refreshes the header through
 * loadConversationDetails. Sending checks the draft against offensive phrases first, then posts it
 * and adjusts the read-receipt banner. initialize must run before any action is handled.
 */
package com.aa.swipe.conversation.viewmodel

import analytics.events.AnalyticsEvent
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import app.chat.turns.toChatTurns
import com.aa.swipe.R
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.elvodex.conversation.domain.ConversationPageLoader
import com.elvodex.conversation.domain.ReadReceiptBannerPolicy
import com.aa.swipe.conversation.domain.usecase.PushOptInBannerEligibility
import com.aa.swipe.conversation.model.ConversationAction
import com.aa.swipe.conversation.model.ConversationCommand
import com.aa.swipe.conversation.model.ConversationState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import app.featureflags.DramerenFeatureProvider
import app.featureflags.InboxFeatureProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.rate_card.SourceOrigin
import app.reaction.Reaction
import java.util.Date

/**
 * Holds the screen's data in mutable fields rather than in the emitted state, so each state is
 * rebuilt from the fields. The constructor gives ConversationState.Loading as the first state, and
 * loadConversationDetails uses that value to detect the first successful page.
 */
class ConversationViewModel(
    private val context: Context,
    private val interactionsRepo: InteractionsRepository,
    private val profileRepo: AffinityProfileRepo,
    private val offensivePhrasesManager: OffensivePhrasesManager,
    private val appConfiguration: AppPreferences,
    private val readReceiptVisibilityCheckFacade: ReadReceiptBannerPolicy,
    private val getConversationUseCase: ConversationPageLoader,
    private val reactionsRepository: ReactionsRepository,
    private val shouldShowPushNotificationOptInBannerUseCase: PushOptInBannerEligibility,
    private val prefs: com.aa.swipe.util.AppPreferences,
    private val inboxFeatureProvider: InboxFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val earlyEngagementFacade: EarlyEngagementFacade,
) : MviViewModel<ConversationState>(ConversationState.Loading) {
    /**
     * Starts as Match.DEFAULT until initialize supplies the real match. It is passed through
     * unchanged into every emitted state.
     */
    private var match: Match = Match.DEFAULT
    private lateinit var userId: String
    private lateinit var username: String
    private lateinit var thumbnailUrl: String
    /**
     * Defaults to the Universal photo type. It is replaced in initialize and again whenever a
     * loaded conversation carries its own photo type.
     */
    private var thumbnailType: Int = PhotoUriType.Universal.value
    private var backgroundResource: Int? = null
    /**
     * Null means no intent is known yet. fetchMessages fills it from the page data or
     * configuration, and loadConversationDetails replaces an unrecognised value with Dating.
     */
    private var mutualIntent: Int? = null
    /**
     * The visibility fields hold android.view.View constants. loadConversationDetails only ever
     * switches the heart, Dr icon and selfie badge to VISIBLE, so once shown they stay shown for
     * the life of this instance.
     */
    private var heartVisibility: Int = View.GONE
    private var dramerenIconVisibility: Int = View.GONE
    private var selfieVerifiedVisibility: Int = View.GONE
    /**
     * Index of the last page that loaded successfully. -1 means none, so the first fetch
     * increments it to 0.
     */
    private var pageIndex: Int = -1
    /**
     * Set while a page request is running, so that a second fetchMessages call made meanwhile does
     * nothing.
     */
    private var isFetchingMessages: Boolean = false
    /**
     * Set when a page comes back shorter than NUM_MESSAGES. Further paging stops until a fetch
     * with markAsRead resets it.
     */
    private var outOfMessages: Boolean = false
    /**
     * The current draft typed by the user. The send button is enabled only when this is not blank.
     */
    private var message: String = ""
    private var conversationStarterVisibility: Int = View.GONE
    private var isReadReceiptBannerVisible: Boolean = false
    private var isPushNotificationOptInBannerVisible: Boolean = false
    /**
     * Stays true until the user sends a message, or until a message arrives while the read-receipt
     * banner is showing. sendMessage uses it to decide whether to ask the policy for the banner on
     * the first send.
     */
    private var noMessageInteraction: Boolean = true
    private var reactions: List<Reaction> = emptyList()
    private var isPushNotificationOptInSuccessToastVisible: Boolean = false

    /**
     * Rebuilds the current state from the fields while keeping the current state type. A Loading
     * screen stays Loading, so flag changes made before the first page are held in fields and not
     * emitted. UserLoaded carries reactions, but MessageUpdate has no reactions field, so
     * reactions are dropped once the draft has been edited.
     */
    private fun buildState(): ConversationState =
        when (state.value) {
            is ConversationState.UserLoaded -> {
                ConversationState.UserLoaded(
                    username = username,
                    thumbnailUrl = thumbnailUrl,
                    thumbnailType = thumbnailType,
                    backgroundResource = backgroundResource,
                    heartVisibility = heartVisibility,
                    dramerenIconVisibility = dramerenIconVisibility,
                    conversationStarterVisibility = conversationStarterVisibility,
                    selfieVerifiedVisibility = selfieVerifiedVisibility,
                    match = match,
                    message = message,
                    sendButtonEnabled = message.isNotBlank(),
                    isReadReceiptBannerVisible = isReadReceiptBannerVisible,
                    isPushNotificationOptInBannerVisible = isPushNotificationOptInBannerVisible,
                    isPushNotificationOptInSuccessToastVisible = isPushNotificationOptInSuccessToastVisible,
                    reactions = reactions,
                )
            }
            is ConversationState.MessageUpdate -> {
                ConversationState.MessageUpdate(
                    username = username,
                    thumbnailUrl = thumbnailUrl,
                    thumbnailType = thumbnailType,
                    backgroundResource = backgroundResource,
                    heartVisibility = heartVisibility,
                    dramerenIconVisibility = dramerenIconVisibility,
                    conversationStarterVisibility = conversationStarterVisibility,
                    selfieVerifiedVisibility = selfieVerifiedVisibility,
                    match = match,
                    message = message,
                    sendButtonEnabled = message.isNotBlank(),
                    isReadReceiptBannerVisible = isReadReceiptBannerVisible,
                    isPushNotificationOptInBannerVisible = isPushNotificationOptInBannerVisible,
                    isPushNotificationOptInSuccessToastVisible = isPushNotificationOptInSuccessToastVisible,
                )
            }
            is ConversationState.Loading -> ConversationState.Loading
        }

    /**
     * Runs after every successful page. It fetches the partner's profile, works out the header
     * styling from mutualIntent and the Social search mode, decides both banners, and then always
     * emits UserLoaded. For example, with a Mixed intent and no Social mode, the background is
     * first set to the combined drawable and then replaced by the intro drawable.
     */
    private suspend fun loadConversationDetails(conversation: Conversation?) {
        // Update username and other cached values from the conversation if available
        if (conversation != null) {
            // A null conversation leaves the username, thumbnail and photo type set by initialize.
            applyConversationUserInfo(conversation)
        }

        // check whether the Social search mode is available
        val swipePlusEnabled = appConfiguration.searchModes.value.contains(SearchMode.Social)

        // check for verification
        val response = profileRepo.fetchUser(userId)
        // A failed or empty profile response gives null here, which counts as not verified. The
        // badge is then left as it was, never hidden.
        val userResult = response.data
        val isVerified = userResult?.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED

        // is hearts icon visible
        when {
            mutualIntent == InteractionIntent.Dating.value -> {
                // Dating is the only branch that can show the heart, and only when Social mode is
                // available and the Dr feature is not visible.
                if (swipePlusEnabled && !inboxFeatureProvider.isDramerenVisible()) heartVisibility = View.VISIBLE
                backgroundResource = R.drawable.chat_nav_bar_background_heart
            }
            mutualIntent == InteractionIntent.Social.value -> {
                backgroundResource = R.drawable.chat_nav_bar_background_friend
            }
            mutualIntent == InteractionIntent.Mixed.value -> {
                backgroundResource = R.drawable.chat_nav_bar_background_combined
            }
            else -> {
                // Any other value, including null, is stored as Dating. Later page loads and
                // goToUser then use the Dating value.
                mutualIntent = InteractionIntent.Dating.value
                backgroundResource = R.drawable.chat_nav_bar_background_heart
            }
        }
        if (dramerenFeatureProvider.isAnyDramerenEnabled() &&
            conversation?.isDramerenModeActive == true
        ) {
            dramerenIconVisibility = View.VISIBLE
        }
        if (isVerified) selfieVerifiedVisibility = View.VISIBLE
        // Applied after the intent branches, so without Social mode the intro background wins
        // whatever the intent is.
        if (!swipePlusEnabled) backgroundResource = R.drawable.chat_nav_bar_background_intro

        // The policy is asked only while the screen is still Loading, which is the first
        // successful load. Later loads keep the flag as it stands, so a banner hidden by the user
        // or by an incoming message stays hidden across page loads.
        isReadReceiptBannerVisible =
            if (state.value !is ConversationState.Loading) {
                isReadReceiptBannerVisible
            } else {
                readReceiptVisibilityCheckFacade.shouldShowBanner(conversation)
            }

        val isPushEligible = shouldShowPushNotificationOptInBannerUseCase.shouldShowBanner(context)
        // The display event is logged only when the banner goes from hidden to eligible, so an
        // already visible banner is not counted again on every page.
        if (isPushEligible && !isPushNotificationOptInBannerVisible) {
            AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_DISPLAY)
        }
        isPushNotificationOptInBannerVisible = isPushEligible

        updateState(
            ConversationState.UserLoaded(
                username = username,
                thumbnailUrl = thumbnailUrl,
                thumbnailType = thumbnailType,
                backgroundResource = backgroundResource,
                heartVisibility = heartVisibility,
                dramerenIconVisibility = dramerenIconVisibility,
                conversationStarterVisibility = conversationStarterVisibility,
                selfieVerifiedVisibility = selfieVerifiedVisibility,
                match = match,
                message = message,
                sendButtonEnabled = message.isNotBlank(),
                isReadReceiptBannerVisible = isReadReceiptBannerVisible,
                isPushNotificationOptInBannerVisible = isPushNotificationOptInBannerVisible,
                isPushNotificationOptInSuccessToastVisible = isPushNotificationOptInSuccessToastVisible,
                reactions = reactions,
            ),
        )
    }

    /**
     * Reacts to the notification permission state reported by the screen. When notifications are
     * on, the banner is removed, and if it had been showing, a success toast appears for 3350 ms.
     * When they are off, eligibility is asked again, in the same way as in
     * loadConversationDetails.
     */
    private fun checkNotificationPermissionAndUpdateBanner(notificationsEnabled: Boolean) {
        viewModelScope.launch {
            if (notificationsEnabled) {
                // Only show success toast if banner was visible
                if (isPushNotificationOptInBannerVisible) {
                    AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.INBOX_PUSH_ENABLED_TOAST_DISPLAY)
                    isPushNotificationOptInSuccessToastVisible = true
                    // Hide the toast after a delay
                    launch {
                        delay(3350L)
                        isPushNotificationOptInSuccessToastVisible = false
                        updateState(buildState())
                    }
                }
                isPushNotificationOptInBannerVisible = false
                updateState(buildState())
            } else {
                val isPushEligible = shouldShowPushNotificationOptInBannerUseCase.shouldShowBanner(context)
                if (isPushEligible && !isPushNotificationOptInBannerVisible) {
                    AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_DISPLAY)
                }
                isPushNotificationOptInBannerVisible = isPushEligible
                updateState(buildState())
            }
        }
    }

    /**
     * The send path used by the send button. A tap is dropped if the debouncer rejects it or the
     * draft is blank. When the are-you-sure check is configured on and the draft matches an
     * offensive phrase, a confirmation dialog is shown and nothing is sent. Otherwise the message
     * is sent at once.
     */
    suspend fun trySendMessage() {
        if (!ClickDebouncer.isClickAllowed("SEND_MESSAGE")) return
        if (message.isBlank()) return
        val shouldCheck = appConfiguration.areYouSureEnabled.value
        if (shouldCheck && containsOffensivePhrase(message)) {
            dispatchCommand(AreYouSureCommand.ShowDialog)
            return
        }
        sendMessage()
    }

    /**
     * Loads one page of NUM_MESSAGES messages. With markAsRead true it restarts from page 0,
     * replaces the shown list, records chat turns and marks the conversation viewed. With
     * markAsRead false it loads the next older page and appends it. Example: after a 40-message
     * page 0 comes back, pageIndex is 0; the next call requests page 1, and if that returns 25
     * messages, outOfMessages becomes true.
     */
    private fun fetchMessages(markAsRead: Boolean) {
        if (markAsRead) {
            outOfMessages = false
            pageIndex = -1
        }

        // Only fetch messages if we have not exhausted the results
        if (!isFetchingMessages && !outOfMessages) {
            isFetchingMessages = true
            viewModelScope.launch {
                pageIndex += 1
                val result = getConversationUseCase.loadConversation(userId, pageIndex, NUM_MESSAGES)
                if (!result.isSuccessful) {
                    // A failed request rolls the index back, so the same page is requested again
                    // on the next call. outOfMessages is not changed.
                    pageIndex -= 1
                    isFetchingMessages = false
                    return@launch
                }
                val data = result.data
                if (mutualIntent == null) {
                    // Only filled when initialize received null. The fallbacks are, in order: the
                    // conversation's own intent, the first configured search mode's value, and the
                    // default search mode's value.
                    mutualIntent = data?.mutualIntent ?: appConfiguration.searchModes.value.firstOrNull()?.value
                        ?: SearchMode.getDefault().value
                }

                loadConversationDetails(data)

                data?.messages?.let { messages ->
                    if (!markAsRead) {
                        dispatchCommand(ConversationCommand.AddMessages(messages))
                    } else {
                        dispatchCommand(ConversationCommand.LoadMessages(messages))
                        earlyEngagementFacade.recordTurns(userId, messages.toChatTurns())
                    }
                }

                if (markAsRead) {
                    markConversationAsViewed()
                }

                // If the number of messages returned is less than the page size then we are done loading.
                if ((data?.messages?.size ?: 0) < NUM_MESSAGES) {
                    outOfMessages = true
                }
                isFetchingMessages = false
            }
        }
    }

    /**
     * Debounced under its own key, so rapid taps open the profile only once.
     */
    private suspend fun goToUser() {
        if (ClickDebouncer.isClickAllowed("GO_TO_USER")) {
            dispatchCommand(ConversationCommand.GoToUser(userId, mutualIntent))
        }
    }

    // Push Notification Opt-in Banner methods
    private fun onPushNotificationBannerDismissed() {
        // Persists the dismissal time and a running dismissal count before hiding the banner.
        AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_X_TAPPED)
        prefs.setPushNotificationOptInBannerDismissedAt(System.currentTimeMillis())
        prefs.setPushNotificationOptInBannerDismissCount(prefs.getPushNotificationOptInBannerDismissCount() + 1)
        hidePushNotificationBanner()
    }

    /**
     * Only logs the tap and asks the screen to request the permission. The banner stays visible
     * until a permission result is reported.
     */
    private suspend fun onPushNotificationEnableTapped() {
        AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_ENABLE_CTA_TAPPED)
        dispatchCommand(ConversationCommand.RequestNotificationPermission)
    }

    /**
     * Does nothing when the banner is already hidden, which avoids emitting a duplicate state.
     */
    private fun hidePushNotificationBanner() {
        if (isPushNotificationOptInBannerVisible) {
            isPushNotificationOptInBannerVisible = false
            updateState(buildState())
        }
    }

    /**
     * This must be called before any other method: userId, username and thumbnailUrl are lateinit
     * and throw if read first. The mutualIntent argument is stored for later page loads.
     */
    fun initialize(
        userId: String,
        username: String,
        thumbnailUrl: String,
        thumbnailType: Int,
        match: Match,
        mutualIntent: Int?,
    ) {
        this.userId = userId
        this.username = username
        this.thumbnailUrl = thumbnailUrl
        this.thumbnailType = thumbnailType
        this.match = match
        this.mutualIntent = mutualIntent

        // The reactions list and the selfie badge are filled in the background, so the first page
        // load may run before they are ready. The profile fetch and badge update here run only
        // when selfieVerificationEnabled is false, and this path can also set the badge back to
        // GONE.
        viewModelScope.launch {
            reactions = reactionsRepository.getReactions()
            val verificationEnabled = AppBehaviorAccessor.appBehavior.selfieVerificationEnabled
            if (!verificationEnabled) {
                val response = profileRepo.fetchUser(userId)
                val userResult = response.data
                val isVerified =
                    userResult?.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED
                selfieVerifiedVisibility = if (isVerified) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Missing handle or photo values become empty strings, and a missing photo type becomes the
     * Universal type. These fields are lateinit and must not be left unset.
     */
    private fun applyConversationUserInfo(conversation: Conversation) {
        username = conversation.handle ?: ""
        thumbnailUrl = conversation.primaryPhotoUri ?: ""
        thumbnailType = conversation.primaryPhotoUriType ?: PhotoUriType.Universal.value
    }

    /**
     * Changes the id used by all later profile, paging, send and viewed calls. It does not reload
     * anything.
     */
    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Runs on its own and does not wait for the result; success and failure are only logged.
     */
    private fun markConversationAsViewed() {
        viewModelScope.launch {
            val result = interactionsRepo.markProfileViewed(userId, Date())
            if (result?.isSuccessful == true) {
                Logger.log(TAG, "Marked conversation as viewed successfully")
            } else {
                Logger.log(TAG, "Failed to mark conversation as viewed")
            }
        }
    }

    /**
     * The draft is copied and then cleared first, so the input box empties and scrolls to the top
     * before the network call. A double tap therefore finds a blank draft. The request runs in its
     * own coroutine, so the caller does not wait for delivery.
     */
    suspend fun sendMessage() {
        // Hold a reference to the message before clearing the variable
        val sentMessageValue = message
        updateMessage("")

        viewModelScope.launch {
            val sendMessageDto =
                SendMessageDto(
                    recipientUserId = userId,
                    content = sentMessageValue,
                    featureOrigin = MessageOriginType.Conversation,
                    messageType = MessageType.Message,
                    deleteReceivedLike = false,
                    useFreeMessage = false,
                    contextTrackingId = "",
                )
            val result = interactionsRepo.sendMessage(sendMessageDto)
            if (result?.isSuccessful == true && result.data != null) {
                // User messaged mark as interacted
                val message = result.data ?: return@launch
                // The read-receipt banner can only change here in two ways. If it is showing,
                // sending hides it. If it is hidden and this is the first interaction, the policy
                // decides whether to show it. Once an interaction has happened and the banner is
                // hidden, it stays hidden.
                if (!noMessageInteraction || isReadReceiptBannerVisible) {
                    if (isReadReceiptBannerVisible) {
                        isReadReceiptBannerVisible = false
                    }
                } else {
                    noMessageInteraction = false
                    isReadReceiptBannerVisible = readReceiptVisibilityCheckFacade.shouldShowBannerOnLaunch()
                }
                noMessageInteraction = false
                // The sent message's read-receipt icon depends on the banner flag just decided, as
                // returned by the policy.
                message.showReadReceiptIcon =
                    readReceiptVisibilityCheckFacade.updateBannerVisibility(isReadReceiptBannerVisible)
                // A new state is emitted only when the banner flag actually changed, which avoids
                // emitting a duplicate state after every send.
                if (state.value.isReadReceiptBannerVisible != isReadReceiptBannerVisible) {
                    updateState(buildState())
                }
                dispatchCommand(ConversationCommand.AddMessageToList(message))
            } else {
                dispatchCommand(ConversationCommand.ShowMessageFailedToSend)
            }
        }
    }

    /**
     * Public, and runs before any send when the check is on. It returns false when the phrase list
     * is empty, and true on the first phrase that matches.
     */
    fun containsOffensivePhrase(message: String): Boolean {
        // Check the user's chat message for the specified offensive phrases
        val offensivePhrases = offensivePhrasesManager.offensivePhrases().value
        if (offensivePhrases.isEmpty()) return false

        // Search for a match using the existence of unicode letters before and after the offensive phrase. For
        // example, if "a" is the offensive phrase this ensures that we won't filter the message "Map" but will
        // filter the message "This is a test" by ensuring that the offensive phrase "a" is not surrounded by
        // unicode letters.
        for (phrase in offensivePhrases) {
            val regex = "(?<!\\p{L})" + phrase + "(?!\\p{L})"
            // Only the message is lowercased, not the phrase. Each phrase's text is placed into
            // the pattern as it is.
            if (regex.toRegex().containsMatchIn(message.lowercase())) {
                return true
            }
        }
        return false
    }

    /**
     * The options dialog needs a Connection, so one is assembled from the little this screen
     * knows. The other fields take fixed values: age -1, online status, an active match, and
     * messaging allowed. It is debounced under its own key.
     */
    private suspend fun showConnectionOptions() {
        if (ClickDebouncer.isClickAllowed("SHOW_CONNECTIONS_OPTIONS")) {
            val connection =
                Connection(
                    userId = userId,
                    handle = username,
                    primaryPhotoUri = null,
                    primaryPhotoUriType = PhotoUriType.Universal.value,
                    age = -1,
                    messageText = null,
                    onlineStatus = OnlineStatus.ONLINE,
                    latestInteractionDate = null,
                    isFromTopSpot = null,
                    hasSentOrReceivedMessage = true,
                    isMatchActive = true,
                    canSendMessage = true,
                    canSendUserLike = false,
                    mutualIntent = InteractionIntent.fromValue(mutualIntent),
                )
            dispatchCommand(ConversationCommand.ShowConnectionOptionsDialog(connection))
        }
    }

    /**
     * Always emits MessageUpdate, even from Loading or UserLoaded, so the screen leaves Loading as
     * soon as the draft changes. That state carries no reactions. An empty draft also scrolls the
     * list to the top, which includes the clear done by sendMessage.
     */
    suspend fun updateMessage(message: String) {
        this.message = message
        val newState =
            ConversationState.MessageUpdate(
                username = username,
                thumbnailUrl = thumbnailUrl,
                thumbnailType = thumbnailType,
                backgroundResource = backgroundResource,
                heartVisibility = heartVisibility,
                dramerenIconVisibility = dramerenIconVisibility,
                conversationStarterVisibility = conversationStarterVisibility,
                selfieVerifiedVisibility = selfieVerifiedVisibility,
                match = match,
                message = message,
                sendButtonEnabled = message.isNotBlank(),
                isReadReceiptBannerVisible = isReadReceiptBannerVisible,
                isPushNotificationOptInBannerVisible = isPushNotificationOptInBannerVisible,
                isPushNotificationOptInSuccessToastVisible = isPushNotificationOptInSuccessToastVisible,
            )
        updateState(newState)
        if (message.isEmpty()) {
            dispatchCommand(ConversationCommand.ScrollMessageToTop)
        }
    }

    /**
     * Also sets the policy's force-hide flag, in addition to the local flag. It does nothing if
     * the banner is already hidden.
     */
    private fun hideReadReceiptBanner() {
        if (isReadReceiptBannerVisible) {
            readReceiptVisibilityCheckFacade.setForceBannerToHide(true)
            isReadReceiptBannerVisible = false
            updateState(buildState())
        }
    }

    /**
     * Routes every action. The tap handlers here are not debounced, unlike the profile, options
     * and send paths. Any action not listed is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConversationAction.BackTapped -> dispatchCommand(ConversationCommand.CloseConversation)
            is ConversationAction.UserTapped -> goToUser()
            is ConversationAction.ShowConnectionOptionsTapped -> showConnectionOptions()
            is ConversationAction.UpdateMessage -> updateMessage(action.message)
            is ConversationAction.SendMessageTapped -> trySendMessage()
            is ConversationAction.PushNotificationOptInBannerEnableTapped -> onPushNotificationEnableTapped()
            is ConversationAction.PushNotificationOptInBannerDismissed -> onPushNotificationBannerDismissed()
            is ConversationAction.CheckNotificationPermissionAndUpdateBanner -> {
                checkNotificationPermissionAndUpdateBanner(action.notificationsEnabled)
            }
            is ConversationAction.RealTimeMessageReceived -> {
                // Clearing the flag here, before the reload, means loadConversationDetails keeps
                // it false, so the reloaded state has no banner. It also counts as an interaction,
                // so a later send will not ask to show the banner again.
                if (isReadReceiptBannerVisible) {
                    noMessageInteraction = false
                    isReadReceiptBannerVisible = false
                }
                // An incoming message reloads from the first page and replaces the list, instead
                // of appending it.
                fetchMessages(true)
            }
            is ConversationAction.RetrieveMessages -> fetchMessages(markAsRead = action.markAsRead)
            is ConversationAction.SendMessage -> sendMessage()
            is ConversationAction.ReadReceiptBannerTapped -> {
                // Hidden before the rate card launches. The read-receipt icon on the latest
                // message is not updated on this path.
                hideReadReceiptBanner()
                AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.READ_RECEIPT_BANNER_TAPPED)
                dispatchCommand(
                    ConversationCommand.LaunchTierThreeRateCard(
                        SourceOrigin.READ_RECEIPT_BANNER_CHAT,
                    ),
                )
            }

            is ConversationAction.ReadReceiptBannerDismissed -> {
                // Dismissing also asks the list to show the read-receipt icon on the latest
                // message.
                hideReadReceiptBanner()
                dispatchCommand(ConversationCommand.UpdateLatestMessageToIncludeReadReceiptIcon)
            }
            is ConversationAction.ReadReceiptMessageIconTapped -> {
                AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEvent.READ_RECEIPT_ICON_TAPPED)
                dispatchCommand(ConversationCommand.LaunchTierThreeRateCard(SourceOrigin.READ_RECEIPT_ICON_CHAT))
            }

            else -> Unit
        }
    }

    companion object {
        private const val TAG = "ConversationViewModel"
        /**
         * Page size for fetchMessages. A page shorter than this ends paging.
         */
        private const val NUM_MESSAGES = 40
    }
}
