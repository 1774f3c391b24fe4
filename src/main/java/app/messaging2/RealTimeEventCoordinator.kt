/*
 * Turns raw real-time network events into ChatEvents and republishes them on a shared flow for
 * chat consumers. The init block starts collecting the client's event flow in the given scope as
 * soon as the object is built. Each event is mapped, and only non-null results are emitted. Typing
 * and read events whose sender or reader is the current user are dropped. Connection state is also
 * exposed as a boolean that is true while the socket is Open.
 */
package app.messaging2

import app.chat.ChatEvent
import app.chat.ChatEventSource
import com.e2p.network.rtn.RealTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import realtime.events.RealTimeEventClient
import realtime.events.SocketState
import timber.log.Timber
import user.GetUserIdUseCase

class RealTimeEventCoordinator(
    private val networkRepository: RealTimeEventClient,
    private val coordinator: RtnCoordinator,
    private val getUserId: GetUserIdUseCase,
    private val scope: CoroutineScope,
) : ChatEventSource {

    companion object

    /**
     * Holds up to 10 extra events so emit need not wait on slow collectors; once the buffer is
     * full, emit suspends the collecting loop. There is no replay, so subscribers see only events
     * emitted after they subscribe.
     */
    private val _events = MutableSharedFlow<ChatEvent>(extraBufferCapacity = 10)
    override fun events(): Flow<ChatEvent> = _events.asSharedFlow()

    /**
     * Starts as false and collects the client's connection state only while this flow has
     * subscribers.
     */
    val isConnected: StateFlow<Boolean> = networkRepository.connectionState
        .map { it is SocketState.Open }
        .stateIn(scope, SharingStarted.WhileSubscribed(), false)

    init {
        networkRepository.eventFlow
            .onEach { networkEvent ->
                Timber.tag("RTN-Typing")
                    .d(
                        "Network event received: type=%s",
                        networkEvent::class.simpleName,
                    )

                // Unmapped and self-originated events map to null and are skipped here, so they
                // never reach _events.
                val chatEvent = mapEvent(networkEvent) ?: return@onEach

                _events.emit(chatEvent)
            }
            .launchIn(scope)
    }

    /**
     * Picks a ChatEvent for each supported event type, and returns null for any event that should
     * be dropped.
     */
    private fun mapEvent(networkEvent: RealTimeEvent): ChatEvent? { return when (networkEvent) {
        is RealTimeEvent.MessageEvent -> {
            ChatEvent.MessageReceived(
                senderId = networkEvent.senderUserId,
                senderName = networkEvent.senderFirstName,
                senderAvatarUrl = networkEvent.senderPhotoUri,
                messageText = networkEvent.messageText,
                conversationId = networkEvent.senderUserId,
                messageId = networkEvent.messageId,
            )
        }

        is RealTimeEvent.TypingEvent -> {
            // If the user id lookup throws, the id becomes empty. The blank check below then lets
            // the event through instead of suppressing it.
            val currentUserId = runCatching { getUserId.execute() }.getOrDefault("")

            if (currentUserId.isNotBlank() &&
                networkEvent.senderUserId == currentUserId
            ) {
                Timber.tag("RTN-Typing")
                    .d(
                        "Suppressing self-typing event: senderUserId=%s currentUserId=%s",
                        networkEvent.senderUserId,
                        currentUserId,
                    )

                return null
            }

            Timber.tag("RTN-Typing")
                .d(
                    "Mapping TypingEvent: senderUserId=%s recipientUserId=%s -> conversationId=%s",
                    networkEvent.senderUserId,
                    networkEvent.recipientUserId,
                    networkEvent.senderUserId,
                )

            // Both conversationId and senderId take the sender's id; recipientUserId is only
            // logged.
            ChatEvent.TypingStarted(
                conversationId = networkEvent.senderUserId,
                senderId = networkEvent.senderUserId,
            )
        }

        is RealTimeEvent.InteractionReadEvent -> {
            // This follows the same rule as typing: a failed lookup gives an empty id, so the
            // receipt is kept.
            val currentUserId = runCatching { getUserId.execute() }.getOrDefault("")

            if (currentUserId.isNotBlank() &&
                networkEvent.readByUserId == currentUserId
            ) {
                Timber.tag("RTN-Typing")
                    .d(
                        "Suppressing self read receipt: readByUserId=%s",
                        networkEvent.readByUserId,
                    )

                return null
            }

            Timber.tag("RTN-Typing")
                .d(
                    "Mapping InteractionReadEvent: readByUserId=%s interactionId=%d",
                    networkEvent.readByUserId,
                    networkEvent.interactionId,
                )

            // The reader's id keys the conversation. interactionId becomes lastReadMessageId as a
            // string, so 42 becomes "42".
            ChatEvent.ReadReceiptReceived(
                conversationId = networkEvent.readByUserId,
                senderId = networkEvent.readByUserId,
                lastReadMessageId = networkEvent.interactionId.toString(),
            )
        }

        else -> {
            // Any other event type is logged by class name and dropped.
            Timber.tag("RTN-Typing")
                .d(
                    "Dropping unmapped network event: type=%s",
                    networkEvent::class.simpleName,
                )

            null
        }
    } }
}
