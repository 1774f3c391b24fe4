/*
 * Drives a conversation's input bar through LiveData the view observes, each public read-only
 * value backed by a private mutable holder that only this class writes. initialize must run first:
 * it builds the lateinit model that later handlers read, sets the starting visibility of every
 * button and, when video calling is allowed, subscribes to the video calling config. Typed text
 * sets the send and gift buttons and the typing status, and the gift click and dismiss handlers
 * move that status into and out of GIFT. Outgoing messages leave through messageToSend, gift
 * failures through the sendGiftErrorMessage stream, and each subscription is registered with
 * RxViewModel's addDisposable.
 */
package io.wondrous.sns.conversation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallFarUserSkoutException
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.videocalling.VideoChatTooltipPreference
import java.util.UUID
import javax.inject.Inject

/**
 * State of a one-to-one conversation's input bar: text and media sending, the gift menu and chat
 * gifts, stickers and the video call button with its tooltips.
 */
class ConversationInputViewModel @Inject constructor(
    private val giftsRepository: GiftsRepository,
    private val videoChatTooltipPreference: VideoChatTooltipPreference,
    configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * Built only by initialize. Any handler that reads it earlier, such as onInputTextChanged or
     * onGiftSelected, throws UninitializedPropertyAccessException.
     */
    private lateinit var model: ConversationModel

    /**
     * Stays null until the first config arrives, so onVideoCallingClicked ignores clicks until
     * then.
     */
    private var videoCallingConfig: VideoCallingConfig? = null

    /**
     * The last text given to onInputTextChanged. onSendClicked trims it, and onGiftMenuDismissed
     * checks it for blankness to restore the typing status.
     */
    private var inputText: String = ""

    private val cursorVisibleData = MutableLiveData<Boolean>()
    val cursorVisible: LiveData<Boolean> get() = cursorVisibleData

    private val stickerButtonVisibleData = MutableLiveData<Boolean>()
    val stickerButtonVisible: LiveData<Boolean> get() = stickerButtonVisibleData

    private val cameraButtonVisibleData = MutableLiveData<Boolean>()
    val cameraButtonVisible: LiveData<Boolean> get() = cameraButtonVisibleData

    private val videoCallingButtonVisibleData = MutableLiveData<Boolean>()
    val videoCallingButtonVisible: LiveData<Boolean> get() = videoCallingButtonVisibleData

    private val videoCallingIconTypeData = MutableLiveData<Int>()
    val videoCallingIconType: LiveData<Int> get() = videoCallingIconTypeData

    private val showVideoChatTooltipData = MutableLiveData<Boolean>()
    val showVideoChatTooltip: LiveData<Boolean> get() = showVideoChatTooltipData

    private val videoChatTooltipTextTypeData = MutableLiveData<Int>()
    val videoChatTooltipTextType: LiveData<Int> get() = videoChatTooltipTextTypeData

    /**
     * The second VisibilityChange argument is false only for the value set in initialize and true
     * for every change made while typing.
     */
    private val giftButtonVisibilityData = MutableLiveData<VisibilityChange>()
    val giftButtonVisibility: LiveData<VisibilityChange> get() = giftButtonVisibilityData

    private val sendButtonVisibleData = MutableLiveData<Boolean>()
    val sendButtonVisible: LiveData<Boolean> get() = sendButtonVisibleData

    private val inputEnabledData = MutableLiveData<Boolean>()
    val inputEnabled: LiveData<Boolean> get() = inputEnabledData

    private val inputErrorData = MutableLiveData<LiveDataEvent<CharSequence>>()
    val inputError: LiveData<LiveDataEvent<CharSequence>> get() = inputErrorData

    private val inputBlockedUserNameData = MutableLiveData<String>()
    val inputBlockedUserName: LiveData<String> get() = inputBlockedUserNameData

    private val typingContainerVisibleData = MutableLiveData<Boolean>()
    val typingContainerVisible: LiveData<Boolean> get() = typingContainerVisibleData

    private val sendButtonContainerVisibleData = MutableLiveData<Boolean>()
    val sendButtonContainerVisible: LiveData<Boolean> get() = sendButtonContainerVisibleData

    private val typingStatusData = MutableLiveData<TypingStatus>()
    val typingStatus: LiveData<TypingStatus> get() = typingStatusData

    /**
     * Set to the far user's farUserUniqueId when a video call click passes the network check in
     * onVideoCallingClicked.
     */
    private val broadcastToOpenData = MutableLiveData<String>()
    val broadcastToOpen: LiveData<String> get() = broadcastToOpenData

    private val videoCallErrorData = MutableLiveData<Throwable>()
    val videoCallError: LiveData<Throwable> get() = videoCallErrorData

    private val messageToSendData = MutableLiveData<ChatMessage>()
    val messageToSend: LiveData<ChatMessage> get() = messageToSendData

    private val stickersActiveData = MutableLiveData<Boolean>()
    val stickersActive: LiveData<Boolean> get() = stickersActiveData

    private val showGiftMenuData = MutableLiveData<Boolean>()
    val showGiftMenu: LiveData<Boolean> get() = showGiftMenuData

    private val showChatInputDialogData = MutableLiveData<Boolean>()
    val showChatInputDialog: LiveData<Boolean> get() = showChatInputDialogData

    private val videoCallingEnabledData = MutableLiveData<Boolean>()
    val videoCallingEnabled: LiveData<Boolean> get() = videoCallingEnabledData

    private val showVideoCallTooltipData = MutableLiveData<Boolean>()
    val showVideoCallTooltip: LiveData<Boolean> get() = showVideoCallTooltipData

    /**
     * A PublishSubject does not replay, unlike the LiveData fields, so an observer that subscribes
     * after a failure never sees it.
     */
    private val sendGiftErrorSubject = PublishSubject.create<SendGiftErrorMessage>()
    val sendGiftErrorMessage: Observable<SendGiftErrorMessage> = sendGiftErrorSubject

    /**
     * Taken from the repository at construction, but subscribed only by initialize, and only when
     * video calling is enabled.
     */
    private val videoCallingConfigObservable: Observable<VideoCallingConfig> = configRepository.videoCallingConfig

    fun initialize(
        threadId: String,
        farUserNetworkId: String,
        farUserNetwork: String,
        farUserName: String?,
        farUserGender: Gender?,
        isPhotosEnabled: Boolean,
        isGiftsEnabled: Boolean,
        isStickersEnabled: Boolean,
        isVideoCallingEnabled: Boolean
    ) {
        // A null farUserName becomes "", so inputBlockedUserName and the gift error messages get
        // an empty name rather than null.
        model = ConversationModel(
            threadId,
            farUserNetworkId,
            farUserNetwork,
            farUserName.orEmpty(),
            farUserGender,
            isPhotosEnabled,
            isGiftsEnabled,
            isStickersEnabled,
            isVideoCallingEnabled
        )
        stickerButtonVisibleData.value = isStickersEnabled
        cameraButtonVisibleData.value = isPhotosEnabled
        // The gift button starts visible exactly when gifts are enabled.
        giftButtonVisibilityData.value = VisibilityChange(isGiftsEnabled, false)
        sendButtonVisibleData.value = false
        sendButtonContainerVisibleData.value = true
        typingContainerVisibleData.value = true
        inputEnabledData.value = true
        inputBlockedUserNameData.value = model.farUserName
        stickersActiveData.value = false
        // Starts hidden. It stays hidden when isVideoCallingEnabled is false, because then no
        // config is ever subscribed.
        videoCallingButtonVisibleData.value = false

        if (isVideoCallingEnabled) {
            // The config loads on the io scheduler and is delivered on the main thread, where
            // LiveData.setValue must be called. An error hides the button. Calling initialize
            // twice adds a second subscription.
            addDisposable(videoCallingConfigObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ config -> onVideoCallingConfig(config) }, { videoCallingButtonVisibleData.value = false }))
        }
    }

    private fun onVideoCallingConfig(config: VideoCallingConfig) {
        videoCallingConfig = config
        // Both flags must be set. For example, enabled true with allowOutgoingCalls false hides
        // the button and returns before the icon, enabled state and tooltips are set.
        val visible = config.enabled && config.allowOutgoingCalls
        videoCallingButtonVisibleData.value = visible
        if (!visible) return
        videoCallingIconTypeData.value = config.iconType
        videoCallingEnabledData.value = canVideoCallFarUser(config)
        videoChatTooltipTextTypeData.value = config.tooltipTextType
        // Shows the tooltip only while both counters are under their limits. For example, a stored
        // count of 2 with a maximum of 3, and a session count of 0 with a per-session maximum of
        // 1, shows it; once shown, the stored count becomes 3 and the next config hides it.
        showVideoChatTooltipData.value = config.tooltipEnabled &&
            videoChatTooltipPreference.get() < config.tooltipMaxCountToShow &&
            VideoChatTooltipHelper.shownCount < config.tooltipMaxCountToShowPerSession
        showVideoCallTooltipData.value = config.chatCalloutEnabled
    }

    /**
     * False only when the far user's network equals SKOUT_NETWORK, compared ignoring case, and the
     * config forbids calls to that network. For example, a network of "SKOUT" with
     * canVideoCallSkout false gives false.
     */
    private fun canVideoCallFarUser(config: VideoCallingConfig): Boolean =
        config.canVideoCallSkout || !SKOUT_NETWORK.equals(model.farUserNetwork, ignoreCase = true)

    /**
     * Raises both counters read in onVideoCallingConfig, the session count and the stored lifetime
     * count, then hides the tooltip. The limits are checked again only when a new config arrives.
     */
    fun onVideoChatTooltipShown() {
        VideoChatTooltipHelper.incrementShownCount()
        videoChatTooltipPreference.set(videoChatTooltipPreference.get() + 1)
        showVideoChatTooltipData.value = false
    }

    fun onVideoCallTooltipShown() {
        showVideoCallTooltipData.value = false
    }

    /**
     * Whitespace-only text counts as empty. For example, "  " hides the send button, shows the
     * gift button if gifts are enabled and sets the status to NONE. Typing also replaces a GIFT
     * status.
     */
    fun onInputTextChanged(text: String) {
        inputText = text
        val hasText = text.isNotBlank()
        sendButtonVisibleData.value = hasText
        giftButtonVisibilityData.value = VisibilityChange(model.isGiftsEnabled && !hasText, true)
        typingStatusData.value = if (hasText) TypingStatus.TEXT else TypingStatus.NONE
    }

    /**
     * Sends the trimmed text, so " hi " is sent as "hi" and a whitespace-only input sends nothing.
     * inputText itself is left as it was.
     */
    fun onSendClicked() {
        val text = inputText.trim()
        if (text.isEmpty()) return
        messageToSendData.value = ChatMessage(text, null)
    }

    /**
     * A null Uri, such as when no media was picked, sends nothing.
     */
    fun onMediaSent(mediaUri: Uri?) {
        if (mediaUri == null) return
        messageToSendData.value = ChatMessage(null, mediaUri)
    }

    fun onKeyboardChanged(isVisible: Boolean) {
        cursorVisibleData.value = isVisible
    }

    fun onCameraClicked() {
        showChatInputDialogData.value = true
    }

    fun onStickerClicked() {
        // A null value counts as inactive, so the first toggle turns stickers on.
        stickersActiveData.value = stickersActiveData.value != true
    }

    /**
     * The first click only switches the status to GIFT. A second click while the status is still
     * GIFT opens the menu.
     */
    fun onGiftClicked() {
        if (typingStatusData.value == TypingStatus.GIFT) {
            showGiftMenuData.value = true
        } else {
            typingStatusData.value = TypingStatus.GIFT
        }
    }

    /**
     * Restores TEXT or NONE from the retained inputText, so text typed before opening the menu
     * shows the send state again.
     */
    fun onGiftMenuDismissed() {
        showGiftMenuData.value = false
        typingStatusData.value = if (inputText.isNotBlank()) TypingStatus.TEXT else TypingStatus.NONE
    }

    /**
     * Each selection gets a new random UUID as its order id. Success is ignored, and only failures
     * reach the view, through onSendGiftFailed.
     */
    fun onGiftSelected(product: VideoGiftProduct) {
        addDisposable(giftsRepository.sendChatGift(
            UUID.randomUUID(),
            product.id,
            model.farUserNetwork,
            model.farUserNetworkId,
            model.threadId,
            product.purchaseValue
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { throwable -> onSendGiftFailed(throwable) }))
    }

    /**
     * Only a locked account or an exceeded limit is reported to the sender. Any other error leaves
     * through the else branch's return, and nothing is emitted.
     */
    private fun onSendGiftFailed(throwable: Throwable) {
        val errorType = when (throwable) {
            is AccountLockedException ->
                if (throwable.giftRecipientLocked) GiftErrorType.RECIPIENT_LOCKED else GiftErrorType.GIFTER_LOCKED
            is LimitExceededException -> GiftErrorType.RATE_LIMITED
            else -> return
        }
        sendGiftErrorSubject.onNext(SendGiftErrorMessage(errorType, model.farUserName))
    }

    /**
     * Clicks before the first config are ignored. A far user on the blocked network gets an error,
     * and any other far user's broadcast is opened.
     */
    fun onVideoCallingClicked() {
        val config = videoCallingConfig ?: return
        if (!canVideoCallFarUser(config)) {
            videoCallErrorData.value = SnsVideoCallFarUserSkoutException()
            return
        }
        broadcastToOpenData.value = model.farUserUniqueId
    }

    companion object {
        private const val SKOUT_NETWORK = "skout"
    }
}
