package com.aa.swipe.v3.aisuggestions.feedback.model

import com.aa.swipe.mvi.vm.MviCommand
import feedback.AiSuggestionFeedbackContext

/**
 * liked is the same Boolean that FollowUpFeedbackState.fromLiked takes to choose the placeholder.
 */
sealed class QuickChipFeedbackCommand : MviCommand() {
    /** Ask the view to open the follow-up sheet for [context] with [liked] signaling sentiment. */
    data class OpenFollowUpSheet(
        val context: AiSuggestionFeedbackContext,
        val liked: Boolean
    ) : QuickChipFeedbackCommand()
}
