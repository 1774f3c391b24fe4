/*
 * Backs a single conversation screen. The constructor builds the starting view state from the
 * assisted arguments, the input limit and the contextual message types, and handleAction turns
 * back and header-profile taps into navigation effects. The other members are stateless flow
 * helpers. Four loading and connection flows go into requestFlags, and that result, together with
 * the messages and thread flows, goes into snapshots. Chat events are filtered down to this thread
 * or to connection events, and the two sort helpers order message lists.
 */
package app.messages2

import app.base.viewmodel.BaseViewModel
import app.chat.ChatEvent
import app.chat.messaging.ConversationParticipantsProvider
import app.chat.messaging.MessageInputLimits
import app.gate.StateChangeListener
import app.messages.list.MessageListData
import app.ui.action.UiAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toImmutableSet
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.chat.messaging.MessagingDateTimeFormatter
import app.conversation.model.ConnectionState
import app.conversation.model.Message
import app.conversation.model.MessageStatus
import app.conversation.model.MessageThread

/**
 * A null recipientHandle becomes an empty name and label but "?" as the header userHandle.
 * charactersRemaining starts equal to maxLength (a limit of 500 gives 500 left), so the composer
 * begins empty. Read receipts and contextual taps start disabled. The contextual types are copied
 * into an immutable set, so duplicates collapse.
 */
@HiltViewModel(assistedFactory = ConversationViewModel.Factory::class)
class ConversationViewModel @AssistedInject constructor(
    @Assisted("conversationId") private val threadId: String,
    @Assisted("currentUserId") private val currentUserId: String,
    @Assisted("currentUserAvatarUrl") currentUserAvatarUrl: String?,
    @Assisted("currentUserHandle") currentUserHandle: String?,
    @Assisted("recipientProfileImage") recipientProfileImage: String?,
    @Assisted("recipientHandle") recipientHandle: String?,
    @Assisted private val suppressEmptyState: Boolean,
    private val dateTimeFormatter: MessagingDateTimeFormatter,
    messageInputLimits: MessageInputLimits,
    contextualTypes: ConversationParticipantsProvider,
    router: StateChangeListener,
) : BaseViewModel<MessagesViewState, StateChangeListener>(
    router,
    MessagesViewState(
        recipientName = recipientHandle ?: "",
        recipientAvatarUrl = recipientProfileImage,
        headerViewState = MessageListData(
            label = recipientHandle ?: "",
            avatarUrl = recipientProfileImage,
            conversationId = threadId,
            userHandle = recipientHandle ?: "?",
            isVerified = false,
        ),
        senderAvatarUrl = currentUserAvatarUrl,
        currentUserHandle = currentUserHandle,
        charactersRemaining = messageInputLimits.maxLength,
        maxMessageLength = messageInputLimits.maxLength,
        isReadReceiptEnabled = false,
        isContextualMessageTappable = false,
        enabledContextualMessageTypes = contextualTypes.getContextualTypes().toImmutableSet(),
    )
) {

    // The @Assisted names must match the constructor's exactly, because several parameters share
    // the String or String? type and Dagger tells them apart only by these identifiers.
    // suppressEmptyState is the only Boolean, so it needs no name.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("conversationId") conversationId: String,
            @Assisted("currentUserId") currentUserId: String,
            @Assisted("currentUserAvatarUrl") currentUserAvatarUrl: String?,
            @Assisted("currentUserHandle") currentUserHandle: String?,
            @Assisted("recipientProfileImage") recipientProfileImage: String?,
            @Assisted("recipientHandle") recipientHandle: String?,
            suppressEmptyState: Boolean,
        ): ConversationViewModel
    }

    // Back leaves the conversation; the header's profile button opens the recipient, whose id is
    // the conversation id.
    override suspend fun handleAction(action: UiAction) {
        // Any other action type is ignored.
        when (action) {
            is ScreenEvent.BackClicked -> sendCommand(ScreenEffect.NavigateBack)
            is ScreenEvent.HeaderProfileClicked -> sendCommand(ScreenEffect.ShowProfileDrawer(threadId))
            else -> Unit
        }
    }

    // Failed messages first, then by numeric id and time, newest first; ids that are not numbers sort as the newest.
    val messageOrder: Comparator<Message> =
        compareByDescending<Message> { it.status == MessageStatus.FAILED }
            .thenByDescending { it.id.toLongOrNull() ?: Long.MAX_VALUE }
            .thenByDescending { it.timestamp }
            .thenByDescending { it.id.toLongOrNull() ?: Long.MAX_VALUE }

    // Bound to the injected formatter, so callers can format times without holding it.
    val formatTime: (Instant) -> String = dateTimeFormatter::formatTime

    /**
     * Oldest first, the opposite direction of messageOrder; the sort is stable, so messages with
     * equal timestamp keep their input order.
     */
    val sortByTime: (List<Message>) -> List<Message> = { messages ->
        messages.sortedBy { it.timestamp }
    }

    // combine emits nothing until each of the three flows has emitted once. After that, any change
    // in one flow produces a new snapshot built from the latest values of all three.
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

    // Like snapshots, this waits for all four flows to emit once, then re-emits on any change.
    // Grouping the four here keeps each combine call at five flows or fewer, within its typed
    // overloads.
    fun requestFlags(
        isLoading: Flow<Boolean>,
        isLoadingMore: Flow<Boolean>,
        hasMoreMessages: Flow<Boolean>,
        connectionState: Flow<ConnectionState>
    ): Flow<RequestFlags> = combine(isLoading, isLoadingMore, hasMoreMessages, connectionState) { loading, loadingMore, hasMore, state ->
        RequestFlags(loading, loadingMore, hasMore, state)
    }

    // Empty sets are dropped, so collectors never receive one, and the first emission waits for a
    // non-empty set.
    fun nonEmpty(ids: Flow<Set<String>>): Flow<Set<String>> = ids.filter { it.isNotEmpty() }

    // Only new-message events that belong to this conversation's thread.
    fun threadEvents(events: Flow<ChatEvent>): Flow<ChatEvent.MessageReceived> =
        events.filterIsInstance<ChatEvent.MessageReceived>().filter { it.conversationId == threadId }

    // Unlike threadEvents, this has no conversation filter, so connection events from any source
    // pass through.
    fun connectedEvents(events: Flow<ChatEvent>): Flow<ChatEvent.Connected> =
        events.filterIsInstance<ChatEvent.Connected>()

    // Emits the isSending value of every state, repeats included, since map does not drop
    // duplicates.
    fun sendingStates(states: Flow<ComposerState>): Flow<Boolean> = states.map { it.isSending }

    // Intermediate bundle produced by requestFlags and unpacked again into RepositorySnapshot.
    data class RequestFlags(
        val isLoading: Boolean,
        val isLoadingMore: Boolean,
        val hasMoreMessages: Boolean,
        val connectionState: ConnectionState
    )

    // The latest messages and thread, with the four RequestFlags fields copied alongside them.
    data class RepositorySnapshot(
        val messages: List<Message>,
        val thread: MessageThread,
        val hasMoreMessages: Boolean,
        val connectionState: ConnectionState,
        val isLoadingMore: Boolean,
        val isLoading: Boolean
    )
}
