/*
 * Contract for the moderation overlay: exposes its state, checks and screens drafts, and confirms
 * or dismisses an intercept.
 */
package app.messages3

import kotlinx.coroutines.flow.StateFlow

interface MessageModerator {
    val state: StateFlow<MessagesOverlayState>

    fun getPendingText(): String?

    fun clearDraft()

    fun checkDraft(draftText: String): ModerationIntercept

    suspend fun screenMessage(text: String, shouldScreen: Boolean): ModerationResult

    fun confirmIntercept()

    fun dismissIntercept()
}
