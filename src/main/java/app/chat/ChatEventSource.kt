package app.chat

import kotlinx.coroutines.flow.Flow

/**
 * Source of real-time chat events.
 */
interface ChatEventSource {
    /**
     * Every ChatEvent subtype comes through this one Flow.
     */
    fun events(): Flow<ChatEvent>
}
