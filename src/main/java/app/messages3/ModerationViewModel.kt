/*
 * Screens outgoing text with a moderation use case and keeps the state of a confirmation
 * intercept: a visibility flag, the held text, the matched terms and a focus counter.
 * screenMessage raises the intercept, and checkDraft, getPendingText, dismissIntercept and
 * clearDraft lower it. Each intercept action sends a tracking event carrying the flagged terms
 * joined into one parameter.
 */
package app.messages3

import app.analytics.EventTracker
import app.chat.messaging.ModerateMessageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal open class ModerationViewModel(
    private val moderationUseCase: ModerateMessageUseCase,
    private val trackingRepository: EventTracker,
) : MessageModerator {
    private val stateFlow = MutableStateFlow(MessagesOverlayState())
    override val state: StateFlow<MessagesOverlayState> = stateFlow.asStateFlow()

    /**
     * draftText is not read; an open intercept is hidden but its pending text and terms are kept.
     */
    override fun checkDraft(draftText: String): ModerationIntercept =
        if (state.value.showModerationIntercept) {
            stateFlow.value = state.value.copy(showModerationIntercept = false)
            ModerationIntercept.DismissedModerationIntercept
        } else {
            ModerationIntercept.ProceedWithBack
        }

    /**
     * The counter gives each call a new state value, so observers can refocus the input even when
     * nothing else changed.
     */
    override fun confirmIntercept() {
        stateFlow.value = state.value.copy(
            focusInputTrigger = state.value.focusInputTrigger + 1
        )
    }

    /**
     * With shouldScreen false the use case is not called and the text is approved at once.
     */
    override suspend fun screenMessage(text: String, shouldScreen: Boolean): ModerationResult {
        if (!shouldScreen) return ModerationResult.Approved
        val moderationResult = moderationUseCase.moderate(text)
        return if (moderationResult.shouldIntercept) {
            stateFlow.value = state.value.copy(
                showModerationIntercept = true,
                pendingModeratedMessage = text,
                flaggedTerms = moderationResult.matchedTerms,
            )
            trackingRepository.track("bodemessaging_areyousure_viewed", trackingParams())
            ModerationResult.RequiresInterceptConfirmation
        } else {
            ModerationResult.Approved
        }
    }

    /**
     * Returns the held text and clears it, so a second call returns null and sends no event.
     */
    override fun getPendingText(): String? {
        val pending = state.value.pendingModeratedMessage
        if (pending != null) {
            trackingRepository.track("bodemessaging_areyousure_send_tapped", trackingParams())
            stateFlow.value = state.value.copy(
                showModerationIntercept = false,
                pendingModeratedMessage = null,
                flaggedTerms = emptyList(),
            )
        }
        return pending
    }

    override fun dismissIntercept() {
        stateFlow.value = state.value.copy(
            showModerationIntercept = false,
            focusInputTrigger = state.value.focusInputTrigger + 1
        )
        trackingRepository.track("bodemessaging_areyousure_edit_tapped", trackingParams())
    }

    override fun clearDraft() {
        // Tracking runs before the clear so the parameters still hold the flagged terms.
        trackingRepository.track("bodemessaging_areyousure_delete_tapped", trackingParams())
        stateFlow.value = state.value.copy(
            showModerationIntercept = false,
            pendingModeratedMessage = null,
            flaggedTerms = emptyList(),
        )
    }

    /**
     * For terms ["x", "y"] the value is "x, y"; with no terms it is an empty string.
     */
    private fun trackingParams(): Map<String, Any> = mapOf(
        "offensive_content" to state.value.flaggedTerms.joinToString(),
    )
}
