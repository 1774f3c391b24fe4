/*
 * Contract for sending throttled typing signals and for showing and timing out the incoming
 * indicator.
 */
package app.messages3

import kotlinx.coroutines.flow.StateFlow

interface TypingIndicatorPresenter {
    val state: StateFlow<MessagesTypingState>
    fun reset()
    fun stopTyping()
    fun sendTypingIndicator(text: String, recipientUserId: String)
    fun onTypingIndicatorViewed()
    fun cancel()
}
