/*
 * Queues and plays gift animations during a broadcast and decides when each gift's chat message is
 * posted. onGiftReceived turns a gift into animation media; regular gifts flow through
 * pendingAnimations into a host queue and a guest queue, and the isPlaying flag plays them one at
 * a time, with the player's end and failure callbacks resetting it to pull the next. Gifts with a
 * reveal frame hold their message until the media's tag callback reports that index. Battle gifts
 * skip the queues: their messages are parked in pendingMessages under a composite key and released
 * at the reveal frame. Config must arrive before chat or lo-fi gifts are handled, because the
 * config-backed fields throw when read unset.
 */
package io.wondrous.sns.broadcast

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.GiftChatMessage
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.PublicChatConfig
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.Queue
import javax.inject.Inject
import kotlin.properties.Delegates
import io.wondrous.sns.ui.views.lottie.CustomizableAnimationMedia
import io.wondrous.sns.ui.views.lottie.SequenceAnimationMedia
import io.wondrous.sns.ui.views.lottie.UrlAnimationMedia
import io.wondrous.sns.ui.views.lottie.sequentialMediaResource
import androidx.collection.ArrayMap

/**
 * Implements the player callbacks, so the view that plays animationLiveData reports start, end and
 * failure back here, and end or failure advances the queue.
 */
class BroadcastAnimationsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val loFiAnimationMessagePreferenceHelper: LoFiAnimationMessagePreferenceHelper
) : RxViewModel(), AnimationMediaCallbacks {

    /**
     * Assigned only by the config subscription; postChatMessage reads it, so calling that before
     * the first config emission throws.
     */
    private lateinit var publicChatConfig: PublicChatConfig

    /**
     * Holds everything needed to post one gift. toString returns only the gift id, and data class
     * equality includes the creation timestamp.
     */
    data class GiftMessage(
        val chatGiftMessage: GiftChatMessage,
        val snsGiftMessage: SnsGiftMessage,
        val gift: VideoGiftProduct,
        val guest: SnsUserDetails?,
        val isBroadcasting: Boolean,
        val isForGuest: Boolean,
        val withAudio: Boolean,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        override fun toString(): String {
            return gift.id
        }
    }

    data class GiftAnimation(
        val productId: String,
        val receiverUserId: String,
        val animation: AnimationMedia,
        val isForGuest: Boolean,
        val timestamp: Long = System.currentTimeMillis()
    ) : Comparable<GiftAnimation> {
        /**
         * Orders by the media's own comparison first and breaks ties by creation time, so a
         * PriorityQueue yields the older of two equally ranked animations first; e.g. equal media
         * created at 100 and 250 ms compare as -1, so the 100 ms one plays first.
         */
        override fun compareTo(other: GiftAnimation): Int {
            val mediaCompare = animation.compareTo(other.animation)
            if (mediaCompare == 0) {
                return timestamp.compareTo(other.timestamp)
            }
            return mediaCompare
        }

        override fun toString(): String {
            return productId
        }
    }

    /**
     * Delegates.notNull throws if this is read before the config subscription sets it;
     * onGiftReceived reads it only for lo-fi products.
     */
    private var loFiCoolDownInMillis by Delegates.notNull<Long>()

    /**
     * Stays false until config arrives; it sets withAudio for gifts seen while not broadcasting.
     */
    private var giftAudioEnabledForViewer = false

    private val loFiEvents = MutableLiveData<LiveDataEvent<Boolean>>()
    /**
     * Input to the playback loop; each value set here is routed into one of the two queues by the
     * first mediator source in init.
     */
    private val pendingAnimations = MutableLiveData<GiftAnimation>()
    // First queue holds host animations, second holds guest animations
    private val animationQueues = Pair(PriorityQueue<GiftAnimation>(5), PriorityQueue<GiftAnimation>(5))

    /**
     * Starts false, so the first queued animation finds the player idle and flips it to true,
     * which triggers the first poll.
     */
    private val isPlaying = MutableLiveData<Boolean>().apply { value = false }
    /**
     * MediatorLiveData only observes its sources while it has an active observer, so queuing and
     * playback advance only while animationLiveData is observed.
     */
    private val currentAnimation = MediatorLiveData<GiftAnimation>()
    /**
     * Used as withAudio when the local user is broadcasting; changed through
     * setBroadcastAudioEnabled.
     */
    private var broadcastAudioEnabled = true

    /**
     * Parked gift messages waiting for their reveal frame, grouped by buildMessageKey so repeats
     * of the same gift wait in arrival order under one key.
     */
    private val pendingMessages = androidx.collection.ArrayMap<String, Queue<GiftMessage>>()
    /**
     * When false, startAnimation posts messages at once instead of parking them.
     */
    private var queueingEnabled: Boolean = true

    private val animationStartEvents = MutableLiveData<LiveDataEvent<GiftAnimation>>()
    val animationStartLiveData: LiveData<LiveDataEvent<GiftAnimation>> = animationStartEvents

    private val giftMessageEvents = MutableLiveData<LiveDataEvent<GiftMessage>>()
    val giftMessageLiveData: LiveData<LiveDataEvent<GiftMessage>> = giftMessageEvents

    private val queueEmptySubject = PublishSubject.create<Unit>()
    /**
     * hide() exposes only the Observable side, so subscribers cannot push events into the subject.
     */
    val queueEmptyObservable: Observable<Unit> = queueEmptySubject.hide()
    private val battleMessageEvents = MutableLiveData<LiveDataEvent<GiftMessage>>()
    val battleMessageLiveData: LiveData<LiveDataEvent<GiftMessage>> = battleMessageEvents

    private val chatMessageEvents = MutableLiveData<LiveDataEvent<ChatMessage>>()
    val chatMessageLiveData: LiveData<LiveDataEvent<ChatMessage>> = chatMessageEvents

    val loFiAnimationEvents: LiveData<LiveDataEvent<Boolean>> = loFiEvents
    val animationLiveData: LiveData<GiftAnimation> = currentAnimation

    init {
        // Every config emission overwrites the three fields, and they are assigned on the main
        // thread, where the rest of this class reads them.
        disposables.plusAssign(
            configRepository.liveConfig
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    loFiCoolDownInMillis = it.loFiAnimationToastCoolDownMillis
                    giftAudioEnabledForViewer = it.giftAudioEnabledForViewer
                    publicChatConfig = it.publicChatConfig
                }
        )

        // Places each pending animation in the guest or host queue by isForGuest; a null value is
        // ignored.
        currentAnimation.addSource(pendingAnimations) { animation ->
            if (animation?.animation != null) {
                if (animation.isForGuest) {
                    animationQueues.second.add(animation)
                } else {
                    animationQueues.first.add(animation)
                }
                // Start playing when the queue starts getting tasks, if it is idle.
                if (isPlaying.value == false) {
                    // setValue notifies the isPlaying source below at once while the mediator is
                    // active, so that source polls the queue just filled; if playback is already
                    // running the animation simply waits.
                    isPlaying.value = true
                }
            }
        }

        // True means take the head of the chosen queue as the current animation; false means the
        // last one ended or failed, and if work remains it sets true again, which re-enters this
        // block. E.g. with A in the host queue: true plays A, A ends, false finds both queues
        // empty and playback stays idle until the next pending animation.
        currentAnimation.addSource(isPlaying) { playing ->
            if (playing == true) {
                findNextQueue(animationQueues)?.run {
                    // Queue.remove throws on an empty queue, but findNextQueue returns only a
                    // non-empty queue or null.
                    remove()?.let { currentAnimation.value = it }
                }
            } else if (animationQueues.first.isNotEmpty() || animationQueues.second.isNotEmpty()) {
                isPlaying.value = true
            }
        }
    }

    /**
     * When only one queue has items, it is chosen. When both do, their heads are compared and the
     * one ordered first wins, with ties going to the host queue. When both are empty it returns
     * null.
     */
    private fun findNextQueue(pair: Pair<PriorityQueue<GiftAnimation>, PriorityQueue<GiftAnimation>>): PriorityQueue<GiftAnimation>? {
        return if (pair.first.isEmpty() || pair.second.isEmpty()) {
            when {
                pair.first.isNotEmpty() -> pair.first
                pair.second.isNotEmpty() -> pair.second
                else -> null
            }
        } else if (pair.first.peek().compareTo(pair.second.peek()) > 0) pair.second else pair.first
    }

    /**
     * True only when guest details are present and the gift's destination id equals the guest's
     * id; null details give false.
     */
    private fun isGuestRecipient(snsGiftMessage: SnsGiftMessage, userDetails: SnsUserDetails?) =
        userDetails?.let { snsGiftMessage.destinationUserId == it.tmgUserId } ?: false


    fun postChatMessage(
        chatMessage: ChatMessage,
        multiplier: Int
    ) {
        // With suppression on, messages whose multiplier is below the threshold are dropped; e.g.
        // a threshold of 5 drops multipliers 1 to 4 and posts 5 and above.
        if (publicChatConfig.isGiftMessageSuppressionEnabled) {
            if (publicChatConfig.maxGiftMessagesInChatThreshold > multiplier) {
                return
            }
        }
        chatMessageEvents.value = LiveDataEvent(chatMessage)
    }

    fun notifyQueueEmpty() {
        queueEmptySubject.onNext(Unit)
    }

    /**
     * This method creates a callback that dispatches the [GiftMessage] when the animation reaches [VideoGiftProduct.giftRevealAnimationStartIndex].
     */
    @MainThread
    fun createAnimationStartedCallback(): (GiftMessage, Int) -> Unit =
        { giftMessage, framePlayed ->
            if (giftMessage.gift.giftRevealAnimationStartIndex == framePlayed) {
                // if guest, treat it as normal message
                if (giftMessage.isForGuest) {
                    chatMessageEvents.value = LiveDataEvent(giftMessage.chatGiftMessage)
                } else {
                    // The host path emits only to the battle stream and not to chat, unlike
                    // postGiftMessage.
                    battleMessageEvents.value = LiveDataEvent(giftMessage)
                }
            }
        }

    /**
     * This method creates a callback that releases the queued messages with the same key as the [GiftMessage]
     * when the animation reaches [VideoGiftProduct.giftRevealAnimationStartIndex].
     */
    fun createBattleAnimationCallback(): (GiftMessage, Int) -> Unit =
        { giftMessage, framePlayed ->
            if (giftMessage.gift.giftRevealAnimationStartIndex == framePlayed) {
                // Each reveal releases one parked message, the head of this key's queue; two
                // identical battle gifts post one per reveal, and the key is dropped after the
                // second.
                val key = buildMessageKey(giftMessage)
                pendingMessages.pollKeyedQueue(key) {
                    postGiftMessage(it)
                }
            }
        }

    /**
     * Removes queued guest animations from the list
     */
    fun clearAudioQueue() {
        // Clears only the guest queue; host animations and the animation already taken as current
        // are untouched.
        animationQueues.second.clear()
    }

    /**
     * Removes guest related animations from the list
     */
    fun removeGuestAnimations(guestId: String) {
        // Drops queued guest animations addressed to this guest; an animation already taken as
        // current is not affected.
        animationQueues.second.removeAll {
            it.receiverUserId == guestId
        }
    }

    fun setBroadcastAudioEnabled(enabled: Boolean) {
        broadcastAudioEnabled = enabled
    }

    @MainThread
    private fun startAnimation(media: AnimationMedia, message: GiftMessage) {
        // A message is parked only while queueing is on and the gift has a reveal frame; otherwise
        // it is posted at once.
        if (queueingEnabled && message.gift.hasRevealAnimation) {
            // Hide the gift message until the animation start event comes in
            val key = buildMessageKey(message)
            // add returns a Boolean, never null, so the run block executes only when no queue
            // exists for this key yet; ArrayDeque keeps arrival order for pollKeyedQueue.
            pendingMessages[key]?.add(message) ?: run {
                val messageQueue = ArrayDeque<GiftMessage>()
                messageQueue.add(message)

                pendingMessages[key] = messageQueue
            }
        } else {
            postGiftMessage(message)
        }

        // The start event is emitted only when the gift has a destination user, while the message
        // is parked or posted either way.
        message.snsGiftMessage.destinationUserId?.let { userId ->
            animationStartEvents.value = LiveDataEvent(
                GiftAnimation(
                    message.gift.id,
                    userId,
                    media,
                    message.isForGuest
                )
            )
        }
    }

    @MainThread
    private fun postGiftMessage(message: GiftMessage) {
        // Emits to both the chat stream and the gift message stream, chat first.
        chatMessageEvents.value = LiveDataEvent(message.chatGiftMessage)
        giftMessageEvents.value = LiveDataEvent(message)
    }

    /**
     * Uses the same guest or battle routing as the reveal callback, for gifts that need no reveal
     * wait.
     */
    private fun dispatchGiftMessage(message: GiftMessage) {
        // if guest, treat it as normal message
        if (message.isForGuest) {
            chatMessageEvents.value = LiveDataEvent(message.chatGiftMessage)
        } else {
            battleMessageEvents.value = LiveDataEvent(message)
        }
    }

    fun clearQueuedMessages() {
        // Parked messages are discarded without being posted, and queueing is switched back on.
        pendingMessages.clear()
        setQueueingEnabled(true)
    }

    fun setQueueingEnabled(shouldQueue: Boolean) {
        queueingEnabled = shouldQueue

        // Turning queueing off flushes every parked message in map iteration order and then
        // empties the map; turning it on affects only later messages.
        if (!shouldQueue) {
            for ((_, messages) in pendingMessages) {
                for (message in messages) {
                    postGiftMessage(message)
                }
            }

            pendingMessages.clear()
        }
    }

    override fun onAnimationEnded(media: AnimationMedia) {
        (media.tag as? ((AnimationMedia, Boolean) -> Unit))?.invoke(media, true)
        isPlaying.value = false
    }

    override fun onAnimationFailed(
        media: AnimationMedia,
        throwable: Throwable?
    ) {
        // Failure only resets playback to move the queue on; the tag callback is not invoked, so
        // no index is reported for this media.
        isPlaying.value = false
    }

    override fun onAnimationStarted(media: AnimationMedia) {
        (media.tag as? ((AnimationMedia, Boolean) -> Unit))?.invoke(media, false)
    }

    /**
     * Combines sender, recipient, product and the award's winning id; Kotlin's nullable String
     * plus turns a null part into the text null.
     */
    private fun buildMessageKey(message: GiftMessage): String {
        val fromId = message.snsGiftMessage.senderNetworkUserId
        val toId = message.snsGiftMessage.destinationUserId
        val productId = message.gift.id
        val winningId = message.snsGiftMessage.giftAward?.winningId

        return concatKeys(fromId, toId, productId, winningId)
    }

    fun concatKeys(sender: String?, recipient: String?, product: String?, award: String?): String {
        return sender + recipient + product + award
    }

    /**
     * Battle animations do not enter the playback queues; startAnimation emits them through
     * animationStartLiveData, and if no media can be built the message is posted right away.
     */
    private fun startBattleAnimation(giftMessage: GiftMessage) {
        val media = resolveAnimationMedia(giftMessage, createBattleAnimationCallback())

        if (media != null) {
            startAnimation(media, giftMessage)
        } else {
            postGiftMessage(giftMessage)
        }
    }

    fun onGiftReceived(
        chatGiftMessage: GiftChatMessage,
        snsGiftMessage: SnsGiftMessage,
        guestDetails: SnsUserDetails?,
        isBroadcasting: Boolean,
        product: VideoGiftProduct
    ) {
        // Gifts without text or a participant are ignored entirely: no animation and no message.
        if (snsGiftMessage.text.isNullOrEmpty() || snsGiftMessage.participant == null) {
            return
        }
        // Because of &&, the cooldown is checked only for lo-fi products; when it has elapsed the
        // helper records the showing before the notice event is emitted.
        if (product.isLoFiAnimationUsedForThisDevice && loFiAnimationMessagePreferenceHelper.isIntervalElapsed(
                loFiCoolDownInMillis
            )
        ) {
            loFiAnimationMessagePreferenceHelper.recordShown()
            loFiEvents.setValue(LiveDataEvent(true))
        }

        // withAudio follows the broadcaster's own audio setting while broadcasting, and the
        // config's viewer flag otherwise.
        val giftMessage = GiftMessage(
            chatGiftMessage = chatGiftMessage,
            snsGiftMessage = snsGiftMessage,
            gift = product,
            guest = guestDetails,
            isBroadcasting = isBroadcasting,
            isForGuest = isGuestRecipient(snsGiftMessage, guestDetails),
            withAudio = if (isBroadcasting) broadcastAudioEnabled else giftAudioEnabledForViewer
        )

        val award = snsGiftMessage.giftAward
        // Only awards from battles take the battle path; gifts with no award or another source go
        // to the regular queue.
        if (award?.source == GiftSource.BATTLES) {
            startBattleAnimation(giftMessage)
        } else {
            startGiftAnimation(giftMessage)
        }
    }

    @MainThread
    private fun startGiftAnimation(giftMessage: GiftMessage) {
        // Without a reveal frame no callback is passed, so the media is built with no tag.
        val callback = if (giftMessage.gift.hasRevealAnimation) {
            // Hold the gift message back until the animation hits its reveal frame
            createAnimationStartedCallback()
        } else {
            null
        }

        // Determine which view to display the animation in
        val receiver = giftMessage.snsGiftMessage.destinationUserId
        val media = resolveAnimationMedia(giftMessage, callback)

        if (media != null) {
            // Queue the animation for playback
            if (receiver != null) {
                // The animation is queued only when the gift has a destination user.
                pendingAnimations.value = GiftAnimation(
                    giftMessage.gift.id,
                    receiver,
                    media,
                    giftMessage.isForGuest
                )
            }

            // Gifts with a reveal frame are dispatched later by the tag callback; the others are
            // dispatched now, while their animation is still queued.
            if (!giftMessage.gift.hasRevealAnimation) {
                dispatchGiftMessage(giftMessage)
            }
        } else {
            // With no media nothing will play, so the queue-empty signal is sent and the message
            // goes out immediately.
            notifyQueueEmpty()
            dispatchGiftMessage(giftMessage)
        }
    }
}

/**
 * Returns the position of this media's URL in the list, or -1 when it is absent; any other media
 * type reports 0.
 */
private fun AnimationMedia.indexOfMediaUrl(urls: List<String?>): Int {
    return when (this) {
        is UrlAnimationMedia -> urls.indexOfFirst {
            it == url
        }
        is SequenceAnimationMedia -> urls.indexOfFirst {
            it == animationUrl
        }
        is CustomizableAnimationMedia -> urls.indexOfFirst {
            it == url
        }
        else -> 0
    }
}

private fun resolveAnimationMedia(
    message: BroadcastAnimationsViewModel.GiftMessage,
    onAnimationStartIndexed: ((BroadcastAnimationsViewModel.GiftMessage, Int) -> Unit)?
): AnimationMedia? {
    // A winning id selects that option's sequence; if there is no winning id, or that sequence
    // cannot be built, it falls back to createGiftMedia.
    return message.snsGiftMessage.giftAward?.winningId?.let {
        createSequenceMedia(
            product = message.gift,
            message = message,
            withSound = message.withAudio,
            optionId = it,
            onAnimationStartIndexed = onAnimationStartIndexed
        )
    } ?: createGiftMedia(
        product = message.gift,
        message = message,
        withSound = message.withAudio,
        onAnimationStartIndexed = onAnimationStartIndexed
    )
}

/**
 * A start index of 0 or less means the gift has no reveal frame to wait for.
 */
private val VideoGiftProduct.hasRevealAnimation: Boolean
    get() = giftRevealAnimationStartIndex > 0

private fun createGiftMedia(
    product: VideoGiftProduct,
    message: BroadcastAnimationsViewModel.GiftMessage,
    withSound: Boolean,
    onAnimationStartIndexed: ((BroadcastAnimationsViewModel.GiftMessage, Int) -> Unit)?
): AnimationMedia? {
    // Only premium products animate. They prefer a sequence, then the Lottie URL; a non-premium
    // gift or one with neither gives null. Priority is the purchase amount converted to Int.
    return if (product.isPremium) {
        createSequenceMedia(
            product = product,
            message = message,
            withSound = withSound,
            optionId = null,
            onAnimationStartIndexed = onAnimationStartIndexed
        ) ?: product.lottieAnimationUrl?.let {
            // Customizable gifts overlay custom text and the sender's avatar and name; missing
            // values become empty strings.
            if (message.snsGiftMessage.type == "customizable-gift") {
                CustomizableAnimationMedia(
                    url = it,
                    customText = message.snsGiftMessage.customizableText.orEmpty(),
                    userImageUrl = message.chatGiftMessage.participantAvatarUrl.orEmpty(),
                    userName = message.chatGiftMessage.participantName.orEmpty(),
                    soundUri = if (withSound) product.soundUrl else null,
                    tag = onAnimationStartIndexed?.let { callback ->
                        createStartIndexCallback(message, listOf(it), callback)
                    },
                    priority = product.purchaseValue.amount.toInt()
                )
            } else {
                UrlAnimationMedia(
                    url = it,
                    soundUri = if (withSound) product.soundUrl else null,
                    tag = onAnimationStartIndexed?.let { callback ->
                        createStartIndexCallback(message, listOf(it), callback)
                    },
                    priority = product.purchaseValue.amount.toInt()
                )
            }
        }
    } else {
        null
    }
}

private fun createSequenceMedia(
    product: VideoGiftProduct,
    message: BroadcastAnimationsViewModel.GiftMessage,
    withSound: Boolean,
    optionId: String?,
    onAnimationStartIndexed: ((BroadcastAnimationsViewModel.GiftMessage, Int) -> Unit)?
): SequenceAnimationMedia? {
    // Returns null when the product offers no sequential resources for these options; the tag
    // indexes against the animation URLs in sequence order.
    return product.sequentialMediaResource(withSound = withSound, winningOptionId = optionId)?.let { values ->
        SequenceAnimationMedia(
            resources = values,
            tag = onAnimationStartIndexed?.let { callback ->
                createStartIndexCallback(
                    message,
                    values.map { it.animationUrl },
                    callback
                )
            },
            priority = product.purchaseValue.amount.toInt()
        )
    }
}

private fun createStartIndexCallback(
    message: BroadcastAnimationsViewModel.GiftMessage,
    urls: List<String?>,
    onAnimationStartIndexed: (BroadcastAnimationsViewModel.GiftMessage, Int) -> Unit
): (AnimationMedia, Boolean) -> Unit {
    // Turns player reports into an index: on start, the media's URL position; on end, that
    // position plus one. E.g. a single-URL media reports 0 on start and 1 on end, so a reveal
    // index of 1 is matched when it ends.
    return { media: AnimationMedia, sequenceFirst: Boolean ->
        onAnimationStartIndexed(
            message,
            media.indexOfMediaUrl(urls) + if (sequenceFirst) 1 else 0
        )
    }
}

/**
 * Hands the head of the queue stored under [key] to [block], dropping the entry once the queue is empty.
 * Returns the queue that was found, or null if there was none.
 */
private fun <T> ArrayMap<String, Queue<T>>.pollKeyedQueue(key: String, block: (T) -> Unit): Queue<T>? {
    // Queues leave the map as soon as they empty and are created with one element, so a stored
    // queue always holds an item and remove() here has one to return.
    return get(key)?.also {
        block(it.remove())
        if (it.isEmpty()) {
            remove(key)
        }
    }
}
