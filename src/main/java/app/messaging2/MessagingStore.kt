package app.messaging2

import apicall.Dispatcher
import com.aa.swipe.network.retrofit.ApiResponse
import app.chat.ChatEvent
import app.chat.ChatEventSource
import app.chat.ChatRepository
import app.conversation.model.ConnectionState
import app.conversation.model.Message2
import app.conversation.model.MessageStatus
import app.conversation.model.MessageThread
import chat.mapping.ConversationMessageMapper
import com.e2p.network._openapigen.eepresentation._api.EepresentationMessageshistoryApi
import com.e2p.network._openapigen.interaction._api.MatchesMarkAsViewedPostRequest
import com.e2p.network._openapigen.interaction._api.MatchesMarkasviewedApi
import com.e2p.network._openapigen.interaction._api.MessagesApi
import drafts.db.DraftDao
import drafts.db.DraftMessageEntity
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * Messaging store.
 *
 * Holds the messages and paging state of the active conversation and performs
 * messaging operations (loading history, sending, drafts, read state).
 */
class MessagingStore(
    private val messagesApi: MessagesApi,
    private val matchesHistoryApi: EepresentationMessageshistoryApi,
    private val matchesMarkasviewedApi: MatchesMarkasviewedApi,
    private val messageMapper: ConversationMessageMapper,
    private val draftMessageDao: DraftDao,
    private val clock: Clock,
    realTimeNotificationRepository: ChatEventSource,
    private val applicationScope: CoroutineScope
) : ChatRepository {

    /**
     * Collection lives as long as applicationScope, not as long as any caller of this store.
     */
    init {
        // Apply read receipts from real-time notifications to outgoing messages.
        realTimeNotificationRepository
            .events()
            .filterIsInstance<ChatEvent.ReadReceiptReceived>()
            .onEach { event -> markOutgoingAsRead(event.conversationId) }
            .launchIn(applicationScope)
    }

    // State flows (shared with consumers)
    private val _messages = MutableStateFlow<List<Message2>>(emptyList())
    override val messages: StateFlow<List<Message2>> = _messages.asStateFlow()

    private val _conversationInfo = MutableStateFlow<MessageThread?>(null)
    override val conversationInfo: StateFlow<MessageThread?> = _conversationInfo.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    override val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _header = MutableStateFlow<ConnectionState?>(null)
    override val header: StateFlow<ConnectionState?> = _header.asStateFlow()

    private val _shouldScreenMessages = MutableStateFlow(false)
    override val shouldScreenMessages: StateFlow<Boolean> = _shouldScreenMessages.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    override val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    // Active conversation state
    private var recipientId: String? = null
    private var currentUserId: String? = null
    /**
     * This is the index of the last history page merged into messages.
     */
    private var pageIndex: Int = 0

    // Mutexes for preventing race conditions
    private val loadMutex = Mutex()
    private val loadMoreMutex = Mutex()
    private val sendMutex = Mutex()

    override suspend fun saveDraft(conversationId: String, text: String) {
        try {
            draftMessageDao.upsert(
                DraftMessageEntity(
                    conversationId = conversationId,
                    text = text,
                    updatedAtMillis = clock.now().toEpochMilliseconds()
                )
            )
        } catch (e: Exception) {
            Logger.error(e, "[MessagingStore] Exception saving draft for $conversationId")
        }
    }

    override suspend fun loadDraft(conversationId: String): String? {
        return try {
            draftMessageDao.findByConversationId(conversationId)?.text
        } catch (e: Exception) {
            Logger.error(e, "[MessagingStore] Exception reading draft for $conversationId")
            null
        }
    }

    override suspend fun clearDraft(conversationId: String) {
        try {
            draftMessageDao.deleteByConversationId(conversationId)
        } catch (e: Exception) {
            Logger.error(e, "[MessagingStore] Exception clearing draft for $conversationId")
        }
    }

    /**
     * Only a FAILED message in the current list can be retried. It returns null with no active
     * conversation, an unknown id or any other status. The message keeps its id and is resent to
     * the conversation it was first sent in.
     */
    override suspend fun retryMessage(messageId: String): Message2? {
        if (recipientId == null) return null
        val failedMessage = _messages.value.firstOrNull { it.id == messageId } ?: return null
        if (failedMessage.status != MessageStatus.FAILED) return null

        // Monotonic timestamp for the resend attempt: never older than the latest message.
        val retryTimestamp = latestTimestampFor(failedMessage.conversationId)

        // Mark the message as pending again with the new timestamp.
        updateMessage(
            tempId = messageId,
            status = MessageStatus.PENDING,
            timestamp = retryTimestamp
        )

        // Resend to the message's original recipient.
        return sendMessageAsync(tempId = messageId, text = failedMessage.text, recipientUserId = failedMessage.conversationId)
    }

    /**
     * Load a conversation and populate message state.
     * Sets recipientId and currentUserId for subsequent operations.
     *
     * @param conversationId The other user's userId - used as the messaging identifier
     * @param currentUserId Current authenticated user's ID
     * @return true if successful, false otherwise
     */
    override suspend fun loadConversation(conversationId: String, currentUserId: String): Boolean {
        // This only serialises loadConversation calls. loadMoreMessages uses its own mutex.
        return loadMutex.withLock {
            _isLoading.value = true

            // Clear previous conversation state if switching conversations
            if (recipientId != conversationId) {
                // Preserve any optimistic outgoing (local) messages across conversation switches.
                _messages.update { messages -> messages.filter { it.isPendingOrFailed() } }
                // The per-conversation state resets only when the conversation changes. Reloading
                // the same conversation keeps hasMore and pageIndex until the response replaces
                // them.
                _conversationInfo.value = null
                _header.value = null
                _shouldScreenMessages.value = false
                _isLoadingMore.value = false
                _hasMore.value = true
                pageIndex = 0
            }

            // Set active conversation context
            // Note: conversationInfo is set from history API response below
            this.recipientId = conversationId
            this.currentUserId = currentUserId

            try {
                // conversationId is the other user's userId
                val userId = conversationId
                val otherUserId = conversationId

                // This always fetches the newest 50 messages (page 0, descending) and merges them
                // into what is already held.
                val result = Dispatcher.safeApiCall {
                    matchesHistoryApi.getEepresentationMessageshistory(
                        userId = userId,
                        orderByDescending = true,
                        page = 0,
                        pageSize = 50
                    )
                }

                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        // Map and sort messages using mapper
                        val (conversation, messageList) = messageMapper.toConversationAndMessages(
                            result.value,
                            currentUserId,
                            otherUserId
                        )

                        // Populate view state from API response
                        _conversationInfo.value = conversation

                        // Merge loaded history with current optimistic local messages to avoid clobbering timestamps
                        // or dropping locally-added PENDING/FAILED messages.
                        _messages.update { currentMessages ->
                            val currentById = currentMessages.associateBy { it.id }

                            // A server copy of one of our own messages keeps the local timestamp,
                            // so a confirmed send does not jump to a new position when history is
                            // reloaded.
                            val merged = messageList.map { msg ->
                                val existing = currentById[msg.id]
                                if (existing != null && existing.isFromMe) {
                                    msg.copy(timestamp = existing.timestamp)
                                } else {
                                    msg
                                }
                            }

                            // Local PENDING or FAILED messages that the page does not contain are
                            // kept. Once sendMessageRequest swaps in the confirmed id, a sent
                            // message matches by id and is not duplicated.
                            val loadedIds = messageList.mapTo(HashSet()) { it.id }
                            val preservedLocal = currentMessages.filter {
                                it.isPendingOrFailed() && it.id !in loadedIds
                            }

                            (merged + preservedLocal)
                                .sortedWith(messageComparator)
                        }
                        _header.value = messageMapper.toMessagesPage(result.value)
                        _shouldScreenMessages.value = result.value.shouldScreenMessagesForInappropriateLanguage
                        // Example: pageIndex 0, pageSize 50 and totalItems 120 give 50 < 120, so
                        // there is more. At pageIndex 2, 150 is not below 120, so paging ends.
                        _hasMore.value = hasMorePages(
                            result.value.pageIndex,
                            result.value.pageSize,
                            result.value.totalItems
                        )
                        // pageIndex comes from the response, not the request, and is set only on
                        // success.
                        pageIndex = result.value.pageIndex

                        // isLoading is cleared on every exit path, including exceptions.
                        _isLoading.value = false
                        true
                    }
                    is ApiResponse.ApiError -> {
                        Logger.warn("[MessagingStore] Client error loading conversation: ${result.errorMessage}")
                        _isLoading.value = false
                        false
                    }
                    else -> {
                        Logger.warn("[MessagingStore] Error loading conversation: $result")
                        _isLoading.value = false
                        false
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "[MessagingStore] Exception loading conversation")
                _isLoading.value = false
                false
            }
        }
    }

    /**
     * Mark the current conversation as viewed.
     * Uses recipientId (set on loadConversation) and the current time.
     *
     * @return true if successful, false otherwise
     */
    override suspend fun markConversationAsViewed(): Boolean {
        // Without an active conversation no request is made.
        val recipient = recipientId ?: run {
            Logger.info("[MessagingStore] markConversationAsViewed skipped - no active conversation")
            return false
        }

        return try {
            val request = MatchesMarkAsViewedPostRequest(
                userId = recipient,
                viewedDate = clock.now(),
                categoryMatchIds = null
            )

            // This call is not wrapped in Dispatcher.safeApiCall. Thrown exceptions are handled by
            // the catch below.
            val result = matchesMarkasviewedApi.postMatchesMarkasviewed(request)

            if (result.isSuccess) {
                Logger.info("[MessagingStore] Successfully marked conversation as viewed for user=$recipient")
                true
            } else {
                Logger.warn("[MessagingStore] Failed to mark conversation as viewed: ${result.errorMessage}")
                false
            }
        } catch (e: Exception) {
            Logger.error(e, "[MessagingStore] Exception marking conversation as viewed")
            false
        }
    }

    /**
     * Handle incoming real-time message from notification.
     * Appends the message if it belongs to the current conversation.
     * Idempotent - will not add duplicate messages.
     *
     * @param message The incoming message from real-time notification
     * @return true if the message was added or already present, false if it does not belong to the current conversation
     */
    override fun handleIncomingMessage(message: Message2): Boolean {
        // The fields are read once so the checks below use one consistent snapshot.
        val currentConversationId = recipientId
        val currentUser = currentUserId

        if (currentConversationId == null || currentUser == null) {
            Logger.info("[MessagingStore] Cannot handle incoming message - not in a conversation")
            return false
        }

        // Check if this message belongs to the current conversation.
        val isCurrentConversation = message.conversationId == currentConversationId &&
            (message.senderId == currentConversationId || message.senderId == currentUser)
        // A message counts only when its conversation is the active one and it was sent by either
        // participant.
        if (!isCurrentConversation) {
            Logger.info("[MessagingStore] Message ${message.id} (conversation=${message.conversationId}) from ${message.senderId} does not belong to current conversation with $currentConversationId")
            return false
        }

        val now = clock.now()
        var isDuplicate = false

        // The new message is appended at the end without re-sorting. Duplicates are detected by
        // id.
        _messages.update { current ->
            // Check for duplicate
            if (current.any { it.id == message.id }) {
                isDuplicate = true
                current
            } else {
                // Add message to list
                var nextMessages = current + message

                // A message from the other user means our latest outgoing messages were read
                if (!message.isFromMe) {
                    // The same instant is used for every message marked read by this arrival.
                    nextMessages = markLastMessageRead(nextMessages, now)
                }
                nextMessages
            }
        }

        // A duplicate still counts as handled and returns true, so callers cannot tell it apart
        // from a new message.
        if (isDuplicate) {
            Logger.info("[MessagingStore] Message ${message.id} already exists, skipping")
            return true
        }

        Logger.info("[MessagingStore] Added incoming message ${message.id} from ${message.senderId}")
        return true
    }

    /**
     * Send a message in the current conversation.
     * Adds optimistically and updates state after API response.
     *
     * @param text Message text to send
     * @return The sent message, or null if sending failed
     */
    override suspend fun sendMessage(text: String): Message2? {
        val recipient = recipientId
        val current = currentUserId

        if (recipient == null || current == null) {
            Logger.warn("[MessagingStore] Cannot send message: recipient=$recipient, current=$current")
            return null
        }

        // Add optimistically
        val tempId = UUID.randomUUID().toString()
        // The random UUID is non-numeric, so among messages with equal timestamps this one sorts
        // after server messages.
        val optimisticMessage = Message2(
            id = tempId,
            text = text,
            senderId = current,
            conversationId = recipient,
            timestamp = clock.now(),
            isFromMe = true,
            status = MessageStatus.PENDING
        )

        // The message is shown before the request starts and stays PENDING until
        // sendMessageRequest settles it.
        _messages.update { it + optimisticMessage }

        // Run the API request in applicationScope so it isn't cancelled with the caller.
        return sendMessageAsync(tempId, text, recipient)
    }

    /**
     * Load more (older) messages in the current conversation.
     *
     * @return true if the next page was loaded, false if no more messages, already loading or on error
     */
    override suspend fun loadMoreMessages(): Boolean {
        return loadMoreMutex.withLock {
            val conversationId = recipientId
            val current = currentUserId

            if (conversationId == null || current == null) {
                Logger.warn("[MessagingStore] Cannot load more messages: recipient=$conversationId, current=$current")
                return@withLock false
            }

            // Don't load if already loading or no more messages
            if (_isLoadingMore.value || !_hasMore.value) {
                // Returning false here does not change isLoadingMore or hasMore.
                return@withLock false
            }

            _isLoadingMore.value = true
            // pageIndex is the zero-based index of the last page loaded. Page 0 comes from
            // loadConversation.
            val nextPage = pageIndex + 1

            try {
                // conversationId is the other user's userId
                val userId = conversationId
                val otherUserId = conversationId

                val result = Dispatcher.safeApiCall {
                    matchesHistoryApi.getEepresentationMessageshistory(
                        userId = userId,
                        orderByDescending = true,
                        page = nextPage,
                        pageSize = 50
                    )
                }

                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        if (recipientId != conversationId) {
                            _isLoadingMore.value = false
                            return@withLock false
                        }
                        val (_, newMessages) = messageMapper.toConversationAndMessages(
                            result.value,
                            current,
                            otherUserId
                        )

                        // Prepend older messages
                        // Note : we don't update the conversation info
                        if (newMessages.isNotEmpty() ){
                            // Older pages are prepended as returned, without re-sorting. pageIndex
                            // advances only when the page had messages, so an empty page asks for
                            // the same index next time.
                            _messages.update { newMessages + it }
                            // Update pagination state
                            pageIndex = result.value.pageIndex
                        }

                        _header.value = messageMapper.toMessagesPage(result.value)
                        _shouldScreenMessages.value = result.value.shouldScreenMessagesForInappropriateLanguage
                        _hasMore.value = hasMorePages(
                            result.value.pageIndex,
                            result.value.pageSize,
                            result.value.totalItems
                        )
                        _isLoadingMore.value = false
                        true
                    }
                    is ApiResponse.ApiError -> {
                        Logger.warn("[MessagingStore] Client error loading more messages: ${result.errorMessage}")
                        _isLoadingMore.value = false
                        false
                    }
                    else -> {
                        Logger.warn("[MessagingStore] Error loading more messages: $result")
                        _isLoadingMore.value = false
                        false
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "[MessagingStore] Exception loading more messages")
                _isLoadingMore.value = false
                false
            }
        }
    }

    /**
     * These are the local states that have not been confirmed by the server.
     */
    private fun Message2.isPendingOrFailed(): Boolean =
        status == MessageStatus.PENDING || status == MessageStatus.FAILED

    /**
     * Every sent outgoing message in the conversation that is not READ becomes READ. Pending and
     * failed messages are left as they are. An existing recipientReadDate is kept. It always
     * returns true.
     */
    private suspend fun markOutgoingAsRead(conversationId: String): Boolean {
        val now = clock.now()
        var changed = 0

        // The lambda may be retried, so changed is reset to 0 on each attempt and reflects only
        // the attempt that was stored.
        _messages.update { messages ->
            changed = 0
            messages.map { msg ->
                if (!msg.isFromMe || msg.conversationId != conversationId) return@map msg
                if (msg.status == MessageStatus.READ || msg.isPendingOrFailed()) return@map msg

                changed++
                msg.copy(
                    status = MessageStatus.READ,
                    hasRecipientRead = true,
                    recipientReadDate = msg.recipientReadDate ?: now
                )
            }
        }

        Logger.info("[MessagingStore] Marked $changed outgoing messages as read in conversation=$conversationId")
        return true
    }

    /**
     * Walks from the newest message backwards, skipping incoming ones, and stops at the first
     * outgoing message already READ or hasRecipientRead. Example: [me1 READ, me2 SENT, them, me3
     * SENT] marks me3 and me2 as read, then stops at me1.
     */
    private fun markLastMessageRead(messages: List<Message2>, readTimestamp: Instant): List<Message2> {
        val updated = messages.toMutableList()
        for (i in updated.indices.reversed()) {
            if (updated[i].isFromMe) {
                // Pending and failed messages were never delivered, so they are left as they are.
                if (updated[i].isPendingOrFailed()) continue
                // Stop at the first outgoing message already known to be read.
                if (updated[i].status == MessageStatus.READ) break
                if (updated[i].hasRecipientRead == true) break
                updated[i] = updated[i].copy(
                    status = MessageStatus.READ,
                    hasRecipientRead = true,
                    recipientReadDate = readTimestamp
                )
            }
        }
        return updated
    }

    /**
     * For a latest message at 10:00:00.000 and a clock reading 09:59:59.900, this gives
     * 10:00:00.001, so a retried message still sorts after every existing message. With no
     * messages in the conversation it is simply now.
     */
    private fun latestTimestampFor(conversationId: String): Instant {
        val latest = _messages.value
            .asSequence()
            .filter { it.conversationId == conversationId }
            .map { it.timestamp }
            .maxByOrNull { it }

        if (latest == null) return clock.now()

        return maxOf(clock.now(), latest + 1.toDuration(DurationUnit.MILLISECONDS))
    }

    private suspend fun sendMessageAsync(tempId: String, text: String, recipientUserId: String): Message2? {
        // The request runs in applicationScope, so cancelling the caller only abandons the await.
        // The post still completes and still moves the optimistic message to SENT or FAILED.
        return applicationScope.async {
            sendMessageRequest(tempId, text, recipientUserId)
        }.await()
    }

    private suspend fun sendMessageRequest(tempId: String, text: String, recipientUserId: String): Message2? {
        // Sends are serialised. Mutex is fair, so posts go out in the order the lock was
        // requested.
        return sendMutex.withLock {
            try {
                val request = messageMapper.buildMessagePostRequest(text, recipientUserId)
                val result = Dispatcher.safeApiCall { messagesApi.postMessages(request) }

                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        // The server id may be absent, in which case the temporary UUID stays as
                        // the message id.
                        val confirmedId = result.value.id?.toString()

                        // The fallback is returned to the caller only and is not inserted into
                        // messages. It is used when no message with tempId is left in the list.
                        val updatedMessage = updateMessage(
                            tempId = tempId,
                            newId = confirmedId,
                            status = MessageStatus.SENT
                        )
                        // Return message with confirmed status
                        updatedMessage ?: Message2(
                            id = confirmedId ?: tempId,
                            text = text,
                            senderId = currentUserId ?: "",
                            conversationId = recipientUserId,
                            timestamp = clock.now(),
                            isFromMe = true,
                            status = MessageStatus.SENT
                        )
                    }
                    is ApiResponse.ApiError -> {
                        // FAILED makes the message eligible for retryMessage.
                        updateMessage(tempId = tempId, status = MessageStatus.FAILED)
                        Logger.warn("[MessagingStore] Client error sending message: ${result.errorMessage}")
                        null
                    }
                    else -> {
                        updateMessage(tempId = tempId, status = MessageStatus.FAILED)
                        Logger.warn("[MessagingStore] Error sending message: $result")
                        null
                    }
                }
            } catch (e: Exception) {
                updateMessage(tempId = tempId, status = MessageStatus.FAILED)
                Logger.error(e, "[MessagingStore] Exception sending message")
                null
            }
        }
    }

    private fun updateMessage(
        tempId: String,
        newId: String? = null,
        status: MessageStatus,
        timestamp: Instant? = null
    ): Message2? {
        var updatedMessage: Message2? = null
        // The update lambda can run more than once under contention, so updatedMessage is reset on
        // each attempt and only the final attempt's copy is returned. If no message has tempId,
        // the list is unchanged and null is returned.
        _messages.update { messages ->
            updatedMessage = null
            messages.map {
                if (it.id == tempId) {
                    // Don't revert an already read message to another state.
                    val twinStatus = if (it.status == MessageStatus.READ) {
                        it.status
                    } else {
                        status
                    }
                    it.copy(
                        id = newId ?: it.id,
                        timestamp = timestamp ?: it.timestamp,
                        status = twinStatus,
                    )
                        .also { updatedMessage = it }
                } else {
                    it
                }
            }
        }
        return updatedMessage
    }

    companion object {
        // Tie-breaker for stable ordering when timestamps are identical.
        // Numeric server ids sort by value; non-numeric (local) ids sort last.
        private val messageComparator: Comparator<Message2> = compareBy<Message2> { it.timestamp }
            .thenBy { msg -> msg.id.toLongOrNull() ?: Long.MAX_VALUE }

        private fun hasMorePages(pageIndex: Int, pageSize: Int, totalItems: Int): Boolean {
            // A non-positive page size means nothing more can be paged, which prevents endless
            // empty requests.
            if (pageSize <= 0) return false
            // This is the number of items covered through the current page. It is 1-based, hence
            // the +1.
            val currentCount = (pageIndex + 1) * pageSize
            return currentCount < totalItems
        }
    }
}
