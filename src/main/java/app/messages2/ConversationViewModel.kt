package app.messages2

import app.chat.ChatEvent
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.chat.messaging.MessagingDateTimeFormatter
import app.conversation.model.ConnectionState
import model.Message
import app.conversation.model.MessageStatus
import app.conversation.model.MessageThread

class ConversationViewModel(
    private val threadId: String,
    private val dateTimeFormatter: MessagingDateTimeFormatter
) {

    // Failed messages first, then by numeric id and time, newest first; ids that are not numbers sort as the newest.
    val messageOrder: Comparator<Message> =
        compareByDescending<Message> { it.status == MessageStatus.FAILED }
            .thenByDescending { it.id.toLongOrNull() ?: Long.MAX_VALUE }
            .thenByDescending { it.sentAt }
            .thenByDescending { it.id.toLongOrNull() ?: Long.MAX_VALUE }

    val formatTime: (Instant) -> String = dateTimeFormatter::formatMessageTime

    /**
     * Oldest first, the opposite direction of messageOrder; the sort is stable, so messages with
     * equal sentAt keep their input order.
     */
    val sortByTime: (List<Message>) -> List<Message> = { messages ->
        messages.sortedBy { it.sentAt }
    }

    /**
     * Nothing is emitted until messages, thread and flags have each emitted at least once; after
     * that, a change in any one re-emits with the latest values of the other two.
     */
    fun snapshots(
        messages: Flow<List<Message>>,
        thread: Flow<MessageThread>,
        flags: Flow<RequestFlags>
    ): Flow<RepositorySnapshot> = combine(messages, thread, flags) { messageList, currentThread, requestFlags ->
        RepositorySnapshot(
            messages = messageList,
            thread = currentThread,
            hasMoreMessages = requestFlags.hasMoreMessages,
            connectionState = requestFlags.connectionState,
            isLoadingMore = requestFlags.isLoadingMore,
            isLoading = requestFlags.isLoading
        )
    }

    /**
     * Like snapshots, no RequestFlags appears until all four flows have produced a value.
     */
    fun requestFlags(
        isLoading: Flow<Boolean>,
        isLoadingMore: Flow<Boolean>,
        hasMoreMessages: Flow<Boolean>,
        connectionState: Flow<ConnectionState>
    ): Flow<RequestFlags> = combine(isLoading, isLoadingMore, hasMoreMessages, connectionState) { loading, loadingMore, hasMore, state ->
        RequestFlags(loading, loadingMore, hasMore, state)
    }

    /**
     * Empty sets are dropped rather than forwarded, so collectors keep acting on the last
     * non-empty set.
     */
    fun nonEmpty(ids: Flow<Set<String>>): Flow<Set<String>> = ids.filter { it.isNotEmpty() }

    // Only new-message events that belong to this conversation's thread.
    fun threadEvents(events: Flow<ChatEvent>): Flow<ChatEvent.NewMessage> =
        events.filterIsInstance<ChatEvent.NewMessage>().filter { it.threadId == threadId }

    /**
     * Not limited to threadId, unlike threadEvents.
     */
    fun connectedEvents(events: Flow<ChatEvent>): Flow<ChatEvent.Connected> =
        events.filterIsInstance<ChatEvent.Connected>()

    /**
     * Repeated equal values pass through unchanged.
     */
    fun sendingStates(states: Flow<ComposerState>): Flow<Boolean> = states.map { it.isSending }

    data class RequestFlags(
        val isLoading: Boolean,
        val isLoadingMore: Boolean,
        val hasMoreMessages: Boolean,
        val connectionState: ConnectionState
    )

    data class RepositorySnapshot(
        val messages: List<Message>,
        val thread: MessageThread,
        val hasMoreMessages: Boolean,
        val connectionState: ConnectionState,
        val isLoadingMore: Boolean,
        val isLoading: Boolean
    )
}
