package app.chat

import lu.B_2

/**
 * Reports whether chat is enabled, wrapped in a B_2 of Boolean.
 */
interface ChatEnablement {
    fun isEnabled(): B_2<Boolean>
}
