/*
 * Keeps one chat screen's state. Live, battle and level configs and the current user id are loaded
 * once at creation into nullable fields. loadChat and subscribeToChatQuery follow a chat's data,
 * and the caller's setters (live state, broadcast video, battle mode, battle streamers) feed
 * decisions made later. Incoming messages, participants and gifts become LiveData events; messages
 * that need limiting or decoration go through filterMessage, postGiftMessageData and the
 * chatMessages subject. A participants map, filled from message and participant events, backs
 * findParticipant and the bouncer check when a profile is opened.
 */
package io.wondrous.sns.chat

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.BouncerJoinChatMessage
import io.wondrous.sns.GiftChatMessage
import io.wondrous.sns.JoinChatMessage
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.TopGifterJoinChatMessage
import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.ShoutoutsConfig
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoGiftMessage
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.ui.GiftChatMessageData
import time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The broadcast chat behind ChatMessagesFragment: loads a chat by name, follows its messages,
 * participants and gifts through [ChatRepository], and holds the settings the chat list reads
 * while it runs (auto scroll, level badges, shoutouts, gift limits).
 */
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val profileRepository: ProfileRepository,
    private val giftsRepository: GiftsRepository,
    configRepository: ConfigRepository,
    private val giftMessageUseCase: GiftMessageUseCase,
    private val clock: Clock
) : RxViewModel() {

    /**
     * Kept apart from trackDisposable so a chat's subscriptions can be cleared and replaced for
     * another chat without stopping the config and user subscriptions; a cleared
     * CompositeDisposable stays usable.
     */
    private val chatSubscription = CompositeDisposable()

    /**
     * Keyed by participant object id, in insertion order. A later event for the same id replaces
     * the value but keeps its place, so the user-id scan in findParticipant returns the earliest
     * inserted match.
     */
    private val participants = LinkedHashMap<String, SnsChatParticipant>()

    /** When the recent gift messages were let into the list, oldest first. */
    private val giftMessageTimes = ArrayDeque<Long>()

    /**
     * Each stays null until its source first emits, and the settings getters fall back to false
     * meanwhile, so before loading no gift limits, badges or auto scroll apply.
     */
    private var liveConfig: LiveConfig? = null
    private var battlesConfig: BattlesConfig? = null
    private var levelsConfig: LevelsConfig? = null
    private var currentUserId: String? = null

    private var broadcastVideo: SnsVideo? = null
    private var isLive = false
    private var isBattleMode = false
    private var battleStreamers: List<BattleStreamer> = emptyList()

    private val chat = MutableLiveData<SnsChat>()
    private val snsMessages = MutableLiveData<Pair<SnsChatMessage, ChatMessageOptions>>()
    private val videoGifts = MutableLiveData<VideoGiftMessage>()
    private val participantBans = MutableLiveData<SnsChatParticipant>()
    private val participantsRemoved = MutableLiveData<SnsChatParticipant>()
    private val systemMessages = MutableLiveData<ChatMessage>()

    private val chatMessages = PublishSubject.create<ChatMessage>()
    private val chatTips = PublishSubject.create<Boolean>()
    private val participantsToShow = PublishSubject.create<ParticipantToShow>()

    /**
     * The last system message posted to the list; the list shows it again when the chat is
     * reloaded, and clearMessages forgets it.
     */
    var restoredMessage: ChatMessage? = null
        private set

    val shoutoutsConfig: LiveData<ShoutoutsConfig> = LiveDataUtils.toLiveData(
        configRepository.liveConfig.map { it.shoutoutsConfig }.subscribeOn(Schedulers.io())
    )

    init {
        configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveConfig = it }, {})
            .trackDisposable()
        configRepository.battlesConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ battlesConfig = it }, {})
            .trackDisposable()
        configRepository.levelsConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ levelsConfig = it }, {})
            .trackDisposable()
        profileRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currentUserId = it.objectId }, {})
            .trackDisposable()
    }

    fun getChatLiveData(): LiveData<SnsChat> = chat

    fun getSnsMessageEvents(): LiveData<Pair<SnsChatMessage, ChatMessageOptions>> = snsMessages

    fun getVideoGiftEvents(): LiveData<VideoGiftMessage> = videoGifts

    fun getParticipantBanEvents(): LiveData<SnsChatParticipant> = participantBans

    fun getParticipantRemovedEvents(): LiveData<SnsChatParticipant> = participantsRemoved

    fun getSystemMessageEvents(): LiveData<ChatMessage> = systemMessages

    fun getChatMessageEvents(): Observable<ChatMessage> = chatMessages

    /** Emits whether the tip may mention gifts; only the broadcaster gets tips. */
    fun getChatTipEvents(): Observable<Boolean> = chatTips

    fun getParticipantToShowEvents(): Observable<ParticipantToShow> = participantsToShow

    fun loadChat(chatName: String) {
        chatRepository.getChatByName(chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                if (loaded != null) {
                    chat.value = loaded
                    // The tip goes only to the broadcaster of a live broadcast, so setLiveState,
                    // setBroadcastVideo and the current user id must already be in place when the
                    // chat arrives; otherwise this load sends no tip.
                    if (isLive && isCurrentUser(broadcastVideo?.userDetails?.user?.objectId)) {
                        chatTips.onNext(liveConfig?.liveOnboardingConfig?.viewerGiftingEnabled ?: false)
                    }
                }
            }, {})
            .trackDisposable()
    }

    /**
     * Follows the chat's messages, participants and gifts until [unsubscribeChat]; a new call
     * replaces the previous subscription.
     */
    fun subscribeToChatQuery(chatName: String) {
        // Clears the previous chat's subscriptions first, so calling this twice never delivers
        // each event twice.
        chatSubscription.clear()

        chatRepository.messageEvents(chatName)
            .filter { it.type == ChatEvent.EventType.CREATE && it.`object` != null }
            .map { it.`object`!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                message.participant?.let { rememberParticipant(it) }
                // Messages of this chat carry no source group; only gifts pass one along.
                snsMessages.value = Pair.create(message, optionsFor(null))
            }, {})
            .let { chatSubscription.add(it) }

        // Every event type passes as long as it carries a participant; onParticipantEvent decides
        // what to do by type.
        chatRepository.participantEvents(chatName)
            .filter { it.`object` != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event -> onParticipantEvent(event.type, event.`object`!!) }, {})
            .let { chatSubscription.add(it) }

        chatRepository.giftEvents(chatName)
            .filter { it.type == ChatEvent.EventType.CREATE && it.`object` != null }
            .map { it.`object`!! }
            .concatMapMaybe { gift ->
                val source = gift.giftAward?.source
                // A gift with an award source is looked up by that source and its text; any other
                // is looked up by text alone as a video gift. A failed lookup just drops that
                // gift, and concatMapMaybe keeps the remaining gifts in arrival order.
                val product = if (source != null) giftsRepository.getGift(source, gift.text) else giftsRepository.getVideoGift(gift.text)
                product.map { VideoGiftMessage(it, gift, optionsFor(gift.sourceGroupName)) }
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ videoGifts.value = it }, {})
            .let { chatSubscription.add(it) }
    }

    fun unsubscribeChat() {
        chatSubscription.clear()
        // The participants belong to the followed chat, so they are forgotten along with its
        // subscriptions.
        participants.clear()
    }

    private fun onParticipantEvent(type: ChatEvent.EventType, participant: SnsChatParticipant) {
        when (type) {
            // A participant who leaves is dropped quietly, while a deleted one is also reported to
            // the list.
            ChatEvent.EventType.LEAVE -> participants.remove(participant.objectId)
            ChatEvent.EventType.DELETE -> {
                participants.remove(participant.objectId)
                participantsRemoved.value = participant
            }
            else -> {
                // Any other event type adds or updates the participant, and a banned participant
                // is also reported as a ban.
                rememberParticipant(participant)
                if (participant.isBanned) {
                    participantBans.value = participant
                }
            }
        }
    }

    private fun rememberParticipant(participant: SnsChatParticipant) {
        participants[participant.objectId] = participant
    }

    /**
     * Built per message, so boss and VIP animations follow the live config at that moment and stay
     * off while it isn't loaded.
     */
    private fun optionsFor(sourceGroupName: String?): ChatMessageOptions =
        ChatMessageOptions(
            sourceGroupName = sourceGroupName,
            bossVipAnimationsEnabled = liveConfig?.joinNotificationsConfig?.isBossVipAnimationsEnabled ?: false
        )

    /** Looks a participant of the current chat up by object id or user id. */
    fun findParticipant(id: String): SnsChatParticipant? =
        participants[id] ?: participants.values.firstOrNull { it.userId == id }

    /**
     * False for a null id and while currentUserId hasn't loaded yet.
     */
    fun isCurrentUser(userId: String?): Boolean = userId != null && userId == currentUserId

    fun setBroadcastVideo(video: SnsVideo?) {
        broadcastVideo = video
    }

    fun setLiveState(isLive: Boolean) {
        this.isLive = isLive
    }

    fun setBattleMode(isBattleMode: Boolean) {
        this.isBattleMode = isBattleMode
    }

    fun setBattleStreamers(streamers: List<BattleStreamer>?) {
        battleStreamers = streamers.orEmpty()
    }

    fun isBattleSupported(): Boolean = battlesConfig?.canShowBattlesEndChatMessage ?: false

    /** The gift pill with the gift's value is the streamer's own gift message layout. */
    fun isStreamerLayoutEnabled(): Boolean = liveConfig?.isGiftValuePillEnabled ?: false

    fun shouldAutoScroll(): Boolean = liveConfig?.isChatNotifyNewCommentsEnabled ?: false

    fun shouldShowLevelBadge(): Boolean = levelsConfig?.enabledForViewerChat ?: false

    fun shouldShowViewerLevel(): Boolean = levelsConfig?.enabledGiftLevelBadgeForViewer ?: false

    /** Gift messages from these users go ahead of the others: the current user and the battle's streamers. */
    fun getPrioritizedUserIds(): List<String> =
        listOfNotNull(currentUserId) + battleStreamers.map { it.userId }

    /**
     * Whether the message goes into the list. Gift messages are limited to the configured count
     * per timeframe (the battle's limits while in battle mode); everything else passes.
     */
    fun filterMessage(message: ChatMessage): Boolean {
        if (message !is GiftChatMessage) {
            return true
        }
        // Battle mode uses the battle's limits, otherwise the live config's; if either the count
        // or the timeframe is missing, gifts aren't limited.
        val allowed = if (isBattleMode) battlesConfig?.staticGiftsAllowedInChat else liveConfig?.staticGiftsAllowedInChat
        val timeframeSeconds = if (isBattleMode) battlesConfig?.staticGiftsInChatTimeframeInSeconds else liveConfig?.staticGiftsInChatTimeframeInSeconds
        if (allowed == null || timeframeSeconds == null) {
            return true
        }
        val now = clock.elapsedRealtime()
        // Sliding window: entries at least one timeframe old are dropped first. With 3 allowed per
        // 10 s and gifts at 0, 2 and 4 s, a gift at 5 s finds 3 entries and is refused; a gift at
        // 10 s drops the 0 s entry and is let in.
        while (giftMessageTimes.isNotEmpty() && now - giftMessageTimes.first() >= TimeUnit.SECONDS.toMillis(timeframeSeconds.toLong())) {
            giftMessageTimes.removeFirst()
        }
        // A refused gift isn't recorded, so only gifts that reached the list count toward the
        // limit.
        if (giftMessageTimes.size >= allowed) {
            return false
        }
        giftMessageTimes.addLast(now)
        return true
    }

    fun clearMessages() {
        // Restarts the gift limit window, so new gifts pass until the count is reached again.
        giftMessageTimes.clear()
        restoredMessage = null
    }

    /** Shows the chat again from its start: the list is cleared and the chat's notices posted anew. */
    fun resetChat() {
        // Setting the same chat again makes its observers receive it once more; without a loaded
        // chat nothing happens.
        chat.value?.let { chat.value = it }
    }

    /** Posts the chat's stored messages, as if they had just arrived. */
    fun refreshChat() {
        // Needs a loaded chat for its name; before loadChat succeeds this does nothing.
        val chatName = chat.value?.name ?: return
        chatRepository.getChatMessages(chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                messages.forEach { message ->
                    message.participant?.let { rememberParticipant(it) }
                    snsMessages.value = Pair.create(message, optionsFor(null))
                }
            }, {})
            .trackDisposable()
    }

    /**
     * Joins are shown as configured: bouncers, top gifters and other viewers each have their own
     * switch.
     */
    fun addViewerJoinedMessage(message: SnsChatMessage, text: String, options: ChatMessageOptions) {
        // Without the live config, no join message is shown.
        val config = liveConfig?.joinNotificationsConfig ?: return
        val participant = message.participant
        val joinMessage = when {
            // Checked in order: a bouncer who also has the topGifter badge is treated as a
            // bouncer, and a disabled switch drops the join instead of falling through to the next
            // kind.
            participant?.isBouncer == true -> if (config.isBouncerEnabled) BouncerJoinChatMessage(message, text, options) else null
            participant?.hasBadgeType("topGifter") == true -> if (config.isTopGifterEnabled) TopGifterJoinChatMessage(message, text, options) else null
            else -> if (config.isViewerEnabled) JoinChatMessage(message, text, options) else null
        }
        if (joinMessage != null) {
            // Only joins that are actually shown become the restored message.
            restoredMessage = joinMessage
            systemMessages.value = joinMessage
        }
    }

    /**
     * A gift message reaches the list once its decoration is known: the broadcaster's first gifts
     * (no lifetime diamonds yet) are decorated while the decoration period lasts.
     */
    fun postGiftMessageData(data: GiftChatMessageData) {
        val message = data.message
        // When the current user isn't the broadcaster, or the message isn't a
        // ParticipantChatMessage, it skips decoration and goes to the list at once.
        if (!data.isCurrentUserBroadcaster || message !is ParticipantChatMessage) {
            chatMessages.onNext(message)
            return
        }
        // Only the first decoration emitted is used; if the lookup fails, the message still
        // reaches the list undecorated.
        giftMessageUseCase.observeGiftMessageDecoration(data.lifetimeDiamonds)
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ decorate ->
                message.decorateMessage(decorate)
                chatMessages.onNext(message)
            }, { chatMessages.onNext(message) })
            .trackDisposable()
    }

    /** A gift message names its sender by participant object id. */
    fun onGiftClicked(participantObjectId: String) {
        val chatName = chat.value?.name ?: return
        chatRepository.getParticipant(participantObjectId, chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ participant -> participant?.let { onParticipantSelected(it, null) } }, {})
            .trackDisposable()
    }

    /**
     * A participant of another chat (a battle opponent's) is read from that chat first. The mini
     * profile opens with bouncer tools when the current user is a bouncer here.
     */
    fun onParticipantSelected(participant: SnsChatParticipant, sourceGroupName: String?) {
        // Read from this chat's participants map, so it stays false until the current user has
        // appeared in a message or participant event.
        val isBouncer = participants.values.firstOrNull { isCurrentUser(it.userId) }?.isBouncer ?: false
        // A participant of this chat, or one with no source group, is shown without a lookup.
        if (sourceGroupName == null || sourceGroupName == chat.value?.name) {
            participantsToShow.onNext(ParticipantToShow(participant, isBouncer))
            return
        }
        // The other chat's copy is shown when found; when it is missing or the lookup fails, the
        // participant passed in is shown instead.
        chatRepository.getParticipant(participant.objectId, sourceGroupName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found -> participantsToShow.onNext(ParticipantToShow(found ?: participant, isBouncer)) },
                { participantsToShow.onNext(ParticipantToShow(participant, isBouncer)) })
            .trackDisposable()
    }

    override fun onCleared() {
        // The chat subscriptions aren't registered with trackDisposable, so they are cleared here
        // as the view model goes away.
        chatSubscription.clear()
        super.onCleared()
    }
}
