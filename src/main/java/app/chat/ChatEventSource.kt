package app.chat

import lu.g_2

/**
 * Source of real-time chat events.
 */
interface ChatEventSource {
    /**
     * Every ChatEvent subtype comes through this one g_2.
     */
    fun events(): g_2<ChatEvent>
}
