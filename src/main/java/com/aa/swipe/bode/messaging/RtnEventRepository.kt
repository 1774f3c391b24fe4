/*
 * Adapts the real-time notification stream into chat events. Each notification is matched by type:
 * message and typing variants become MessageReceived or TypingStarted, and mapNotNull drops
 * everything else. The mapped flow is shared once in the supplied scope, so all collectors read
 * from a single upstream collection instead of each starting its own.
 */
package com.aa.swipe.bode.messaging

import app.chat.ChatEvent
import app.chat.ChatEventSource
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.realtime.RtnNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/**
 * [ChatEventSource] backed by the [RtnManager] real-time notification stream.
 *
 * Message and typing notifications are mapped to [ChatEvent]s; all other notifications
 * are dropped. The mapped stream is shared in [scope].
 */
class RtnEventRepository(
    private val rtnManager: RtnManager,
    private val scope: CoroutineScope,
) : ChatEventSource {
    /**
     * Eagerly starts collecting as soon as the repository is constructed, even with no
     * subscribers. With shareIn's default replay of zero, a collector does not receive events
     * emitted before it subscribed. The sender's user id fills both conversationExternalId and
     * senderExternalId, so all events from one sender carry the same conversation id.
     */
    override val events: Flow<ChatEvent> =
        rtnManager.notifications
            .mapNotNull { notification ->
                when (notification) {
                    is RtnNotification.Button2 -> {
                        // Real-time message delivery.
                        ChatEvent.MessageReceived(
                            conversationExternalId = notification.value.senderUserId,
                            senderName = notification.value.senderFirstName,
                            senderPhotoUrl = notification.value.senderPhotoUri,
                            messagePreview = notification.value.messageText,
                            senderExternalId = notification.value.senderUserId,
                            messageId = notification.value.messageId,
                        )
                    }

                    is RtnNotification.Divider -> {
                        // Typing notification.
                        ChatEvent.TypingStarted(
                            conversationExternalId = notification.value.senderUserId,
                            senderExternalId = notification.value.senderUserId,
                        )
                    }

                    else -> {
                        // Other notifications are not chat events.
                        null
                    }
                }
            }.shareIn(scope, SharingStarted.Eagerly)

    private val isConnected = MutableStateFlow(true)
}
