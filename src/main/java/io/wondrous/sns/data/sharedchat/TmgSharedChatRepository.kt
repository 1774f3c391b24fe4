/*
 * Backs shared chat by combining the remote chat API, a local DAO and storage, and the
 * authenticated realtime inbox topic. Realtime messages are parsed, stored locally with a computed
 * message count and read state, and then converted for callers. The paged inbox list reads request
 * conversations from the DAO, while a boundary callback loads more from the API.
 * requestInboxRefresh only has an effect after inboxRequests has created that callback. Chat
 * suggestions are kept in memory per context and type, and mute and mark-as-read calls update the
 * server before the local rows.
 */
package io.wondrous.sns.data.sharedchat

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import cache.CacheRef
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.model.TmgConversationIdRead
import io.wondrous.sns.api.tmg.sharedchat.model.TmgMuteConversationItem
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUserIdRead
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMarkAsReadRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMuteConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequestBody
import io.wondrous.sns.data.SharedChatRepository
import io.wondrous.sns.data.inbox.store.InboxBoundaryCallback
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestion
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionContext
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionType
import io.wondrous.sns.data.sharedchat.store.SharedChatDao
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatLocalStorage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatUserRef
import io.wondrous.sns.data.tmg.converter.TmgConverter
import time.Clock
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgSharedChatRepository @Inject constructor(
    private val api: TmgSharedChatApi,
    private val converter: TmgConverter,
    private val dao: SharedChatDao,
    private val localStorage: TmgSharedChatLocalStorage,
    private val realtimeApi: RealtimeApi,
    private val gson: Gson
) : SharedChatRepository {

    /**
     * Replaced by every inboxRequests call and read by requestInboxRefresh, so a refresh always
     * targets the most recently built paged list; it is cleared when that list is cancelled or
     * fails.
     */
    private var boundaryCallback: InboxBoundaryCallback? = null

    /**
     * Keyed by "messageType-inboxContext", for example "first-match", with one CacheRef per key.
     */
    private val suggestionCache = HashMap<String, CacheRef<List<ChatSuggestion>>>()

    /**
     * Makes a single API call with a null argument and converts it to a one-shot Flowable, so it
     * never re-emits. The API's second-based timestamps become Dates, so 90 seconds becomes 90,000
     * ms.
     */
    override fun chatList(): Flowable<List<SharedChatConversation>> = api.getChatList(null)
        .map { response ->
            response.items.map { item ->
                val participants = item.participants.map { converter.convertUserDetails(it) as Profile }
                val lastMessage = converter.toSharedChatMessage(item.lastMessage, item.conversationId)
                // A conversation counts as read when its last message is either the last reply or
                // the last message marked read.
                SharedChatConversation(
                    id = item.conversationId,
                    name = item.conversationName,
                    participants = participants,
                    lastMessage = lastMessage,
                    topPick = Date(TimeUnit.SECONDS.toMillis(item.topPick)),
                    matched = Date(TimeUnit.SECONDS.toMillis(item.matched)),
                    isRead = item.lastReplyId == lastMessage.messageId
                            || item.lastReadMessageId == lastMessage.messageId
                )
            }
        }
        .toFlowable()
        .subscribeOn(Schedulers.io())

    override fun chatSuggestions(
        context: ChatSuggestionContext,
        type: ChatSuggestionType?
    ): Single<List<ChatSuggestion>> {
        // The `when` is exhaustive over the enum, so adding a context without a mapping fails to
        // compile.
        val inboxContext = when (context) {
            ChatSuggestionContext.CHAT -> "chat"
            ChatSuggestionContext.MATCH -> "match"
            ChatSuggestionContext.PROFILE -> "profile"
        }
        // A null type, or any type without a mapping, sends no message type to the API.
        val messageType = when (type) {
            ChatSuggestionType.FIRST_RESPONSE -> "reply"
            ChatSuggestionType.FIRST_MESSAGE -> "first"
            else -> null
        }

        // Kotlin renders a null messageType as "null", so an untyped CHAT request uses the key
        // "null-chat".
        val cacheKey = "$messageType-$inboxContext"
        val cacheRef = suggestionCache[cacheKey]
        val cachedValue = cacheRef?.get()
        // An empty cached list is treated like a miss, so an empty server answer is fetched again
        // on the next call instead of being served.
        return if (cachedValue.isNullOrEmpty()) {
            return api.getChatSuggetsions(inboxContext, messageType)
                .map { it.suggestions.map { ChatSuggestion(it.id, it.text) } }
                .doOnSuccess { response ->
                    if (cachedValue == null) {
                        // Used when no value came back from the cache. The new ref gets a Clock
                        // and 600,000 ms (10 minutes), and it replaces any ref already stored
                        // under the key.
                        val newCacheRef = CacheRef<List<ChatSuggestion>>(Clock(), TimeUnit.MINUTES.toMillis(10))
                        newCacheRef.put(response)
                        suggestionCache[cacheKey] = newCacheRef
                    } else {
                        // Reached only when the cache held an empty list; the existing ref is
                        // refilled instead of being replaced.
                        cacheRef?.put(response)
                    }
                }
        } else {
            // Served from memory without calling the API.
            Single.just(cachedValue)
        }
    }

    /**
     * Runs the deletes in sequence: conversations, then messages, then user refs. Each step starts
     * only after the previous one completes, and an error stops the rest.
     */
    override fun deleteAllChatRecords(includeProfiles: Boolean): Completable {
        val baseDelete = dao.deleteAllConversations()
            .andThen(dao.deleteAllMessages())
            .andThen(dao.deleteAllUserRefs())
        return if (includeProfiles) {
            // Stored members are cleared last, and only on request.
            baseDelete.andThen(localStorage.clearMembers())
        } else {
            baseDelete
        }
    }

    /**
     * Deletes local data only, keyed by conversation id, in the same order as
     * deleteAllChatRecords.
     */
    override fun deleteConversations(vararg requests: SharedChatConversation): Completable {
        val requestIds = requests.map { it.id }
        return dao.deleteConversationsByIds(requestIds)
            .andThen(dao.deleteMessagesByConversationIds(requestIds))
            .andThen(dao.deleteUserRefsByConversationIds(requestIds))
    }

    /**
     * Same local cascade as above, but matched by sender ids.
     */
    override fun deleteConversations(vararg senderIds: String): Completable {
        val ids = senderIds.toList()
        return dao.deleteConversationsBySenderIds(ids)
            .andThen(dao.deleteMessagesBySenderIds(ids))
            .andThen(dao.deleteUserRefsBySenderIds(ids))
    }

    /**
     * Each subscription opens the "/inbox" topic, parses every payload as JSON and drops anything
     * that is not a shared chat message. Each kept message is stored before it is converted and
     * emitted.
     */
    override fun messages(): Flowable<SharedChatRealtimeMessage> = realtimeApi.authenticatedTopic("/inbox")
        .map {
            gson.fromJson(it.message, TmgRealtimeMessage::class.java)
        }
        .ofType(TmgRealtimeSharedChatMessage::class.java)
        .flatMap { realtimeMessage ->
            if (realtimeMessage.message.senderId == realtimeMessage.sharedChatData.profile.userId) {
                // When the sender is the profile's own user, the stored count is incremented, and
                // a missing count starts at 0. For example, 4 stored becomes 5, saved as unread.
                dao.getMessageCount(realtimeMessage.conversationId)
                    .switchIfEmpty(Maybe.just(0))
                    .toSingle(0)
                    .flatMapPublisher {
                        persistMessage(realtimeMessage, it + 1, false)
                    }
            } else {
                // For any other sender, the count resets to 1 and the stored read flag is kept.
                // The flag is stored as an int where 1 means read, and a missing row means unread.
                dao.getReadState(realtimeMessage.conversationId)
                    .switchIfEmpty(Maybe.just(0))
                    .toSingle(0)
                    .map { it == 1 }
                    .flatMapPublisher { isRead ->
                        persistMessage(realtimeMessage, 1, isRead)
                    }
            }
        }
        .map { converter.convertRealtimeMessage(it) }
        .ofType(SharedChatRealtimeMessage::class.java)

    /**
     * Mutes on the server first, with the same duration, which may be null, for every
     * conversation; local rows are deleted only if that call succeeds.
     */
    override fun muteRequests(duration: Long?, vararg requests: SharedChatConversation): Completable =
        api.muteConversations(TmgMuteConversationsRequest(requests.map { TmgMuteConversationItem(it.id, duration) }))
            .andThen(deleteConversations(*requests))

    /**
     * Always sends a "text" message to the recipient's key string, with optional location and
     * feature source passed through.
     */
    override fun sendMessage(
        recipientId: TmgUserId,
        text: String,
        location: String?,
        source: String?
    ): Completable =
        api.sendMessage(
            TmgSendMessageRequest(
                userId = recipientId.toKeyString(),
                type = "text",
                body = TmgSendMessageRequestBody(
                    text = text
                ),
                clientSourceLocation = location,
                featureSource = source

            )
        )

    /**
     * Completes empty when the DAO has no conversation for this sender.
     */
    override fun getConversationFromSender(senderId: String): Maybe<SharedChatConversation> =
        dao.getConversationsForSender(senderId)
            .map(converter::toSharedChatConversation)

    /**
     * Pages of 50 with a prefetch distance of 10, so the boundary callback is asked for more when
     * the list nears its end. Placeholders are off, so the list size is just the rows loaded.
     */
    override fun inboxRequests(): Flowable<PagedList<SharedChatConversation>> {
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(50)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .build()
        boundaryCallback = InboxBoundaryCallback(api, localStorage, converter)

        return dao.getRequestConversations()
            .map(converter::toSharedChatConversation)
            .let {
                RxPagedListBuilder(it, pagedListConfig)
                    .setBoundaryCallback(boundaryCallback)
                    .setFetchScheduler(Schedulers.io())
                    .buildFlowable(BackpressureStrategy.LATEST)
                    .retryWhen {
                        // A NullPointerException or IllegalArgumentException triggers an inbox
                        // refresh and then a resubscription. Any other error is passed on and ends
                        // the stream.
                        errors: Flowable<Throwable> -> errors.switchMap { err ->
                            when (err) {
                                is NullPointerException, is IllegalArgumentException -> {
                                    requestInboxRefresh()
                                        .subscribeOn(Schedulers.io())
                                        .andThen(Flowable.just(Unit))
                                }
                                else -> Flowable.error<Unit>(err)
                            }
                        }
                    }
                    .doOnCancel { boundaryCallback?.clear()}
                    .doOnError { boundaryCallback?.clear() }
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Marks conversations read on the server, then in the DAO; the local update is skipped if the
     * request fails.
     */
    override fun markConversationsAsRead(vararg conversationIds: String): Completable {
        val request = conversationIds.map { TmgConversationIdRead(it) }
        return api.markConversationsAsRead(TmgMarkAsReadRequest(request))
            .andThen(dao.markConversationsRead(conversationIds.toList()))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same two steps, keyed by user ids instead of conversation ids.
     */
    override fun markConversationsAsReadFromUserId(vararg userIds: String): Completable {
        val request = userIds.map { TmgUserIdRead(it) }
        return api.markConversationsAsRead(TmgMarkAsReadRequest(request))
            .andThen(dao.markConversationsReadBySenderIds(userIds.toList()))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Completes immediately when inboxRequests has not been called yet.
     */
    override fun requestInboxRefresh(): Completable = boundaryCallback?.refreshRequests() ?: Completable.complete()

    /**
     * Builds one member, one user ref, one message and one conversation from the realtime message,
     * then hands them to local storage in a single call.
     */
    private fun persistMessage(
        realtimeMessage: TmgRealtimeSharedChatMessage,
        messageCount: Int,
        isRead: Boolean
    ): Flowable<TmgRealtimeSharedChatMessage> {
        val participant = realtimeMessage.sharedChatData.profile

        val conversations = listOf(converter.toMemberPartial(participant))
        val refs = listOf(TmgSharedChatUserRef(realtimeMessage.conversationId, participant.userId))
        val chatMessages = listOf(converter.toDbSharedChatMessage(realtimeMessage.message, realtimeMessage.conversationId))
        val sharedChatConversations = listOf(converter.toSharedChatConversation(realtimeMessage, messageCount, isRead))
        localStorage.saveSharedChatData(
            sharedChatConversations,
            conversations,
            chatMessages,
            refs
        )
        // Re-emits the original message unchanged so that messages() can convert it.
        return Flowable.just(realtimeMessage)
    }

    /**
     * The filter runs after persistence, so messages for other conversations are still stored by
     * this stream.
     */
    override fun messages(conversationId: String): Flowable<SharedChatRealtimeMessage> =
        messages()
            .filter { it.conversationId == conversationId }

    companion object
}
