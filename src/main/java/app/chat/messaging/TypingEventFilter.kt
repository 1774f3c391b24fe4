package app.chat.messaging

import app.chat.ChatEvent
import timber.log.Timber

/**
 * Filter for typing events to determine if they should be accepted for display.
 *
 * This centralizes the logic for what makes a typing event "valid" for a specific
 * conversation thread, filtering out self-events and enforcing ID matching.
 *
 * ## Validation Rules
 * A typing event is valid if and only if ALL of the following are true:
 * 1. Not from self: `event.senderId != currentUserId` (currentUserId is always the viewer)
 * 2. It belongs to the route: `event.conversationId == routeConversationId`,
 *    `event.senderId == routeConversationId` or `event.senderId == recipientId`
 */
open class TypingEventFilter : EventRoutingPolicy {
    companion object {
        const val TAG = "RTN-Typing"
    }

    /**
     * Check if a typing event should be accepted for display.
     *
     * @param event The typing event to validate
     * @param routeConversationId The conversation ID in the navigation route
     * @param currentUserId The current user's ID (viewer)
     * @return true if the event should be displayed, false otherwise
     */
    override fun shouldRoute(
        event: ChatEvent.TypingStarted,
        routeConversationId: String,
        currentUserId: String,
        recipientId: String?,
    ): Boolean {
        // Self check gates the result, so own events are dropped even when an id matches the
        // route.
        val isFromSelf = event.senderId == currentUserId
        val matchesRouteConversation = event.conversationId == routeConversationId
        // Any one of the three matches is enough; all are computed so both logs can report them.
        val matchesSenderId = event.senderId == routeConversationId
        val matchesRecipientId = event.senderId == recipientId

        val accept =
            !isFromSelf &&
                (matchesRouteConversation || matchesSenderId || matchesRecipientId)

        // Log the decision for troubleshooting
        if (accept) {
            // Both outcomes are logged with every match flag, so a wrong show or drop can be
            // traced.
            Timber.tag(TAG).d(
                "Showing typing indicator: routeId=%s recipientId=%s event=%s (matchesRoute=%s matchesSender=%s matchesRecipient=%s)",
                routeConversationId,
                recipientId,
                event,
                matchesRouteConversation,
                matchesSenderId,
                matchesRecipientId,
            )
        } else {
            // The drop log also includes currentUserId, needed to see whether isSelf caused the
            // rejection.
            Timber.tag(TAG).d(
                "Dropping typing event: routeId=%s recipientId=%s currentUserId=%s event=%s " +
                    "(isSelf=%s matchesRoute=%s matchesSender=%s matchesRecipient=%s)",
                routeConversationId,
                recipientId,
                currentUserId,
                event,
                isFromSelf,
                matchesRouteConversation,
                matchesSenderId,
                matchesRecipientId,
            )
        }

        return accept
    }
}
