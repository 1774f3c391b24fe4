package app.chat

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reports whether chat is enabled, wrapped in a MutableStateFlow of Boolean.
 */
interface ChatEnablement {
    fun isEnabled(): MutableStateFlow<Boolean>
}
