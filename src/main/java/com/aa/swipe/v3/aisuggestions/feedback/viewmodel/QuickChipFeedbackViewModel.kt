/*
 * Tracks the quick helpful/not-helpful rating and logs a viewed event when it is created. The
 * first thumb tap marks hasRated, logs the rating and emits OpenFollowUpSheet with the context and
 * choice, which opens the follow-up step. Later taps do nothing. Dismissed logs abandonment only
 * when no rating was made.
 */
package com.aa.swipe.v3.aisuggestions.feedback.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.events.logEvent
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackAction
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackCommand
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackState
import feedback.getFeedbackContext

class QuickChipFeedbackViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<QuickChipFeedbackState>(
        initialState = QuickChipFeedbackState(),
    ) {
    private val feedbackContext = savedStateHandle.getFeedbackContext()

    /**
     * Logged once per view model instance, tagged with the context's blockType.
     */
    init {
        eventTrackingManager.logEvent(
            AnalyticsEvent.AI_SUGGESTION_FEEDBACK_VIEWED,
            mapOf("profileElement" to feedbackContext.blockType),
        )
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            QuickChipFeedbackAction.ThumbsUpTapped -> submitRating(true)
            QuickChipFeedbackAction.ThumbsDownTapped -> submitRating(false)
            QuickChipFeedbackAction.Dismissed -> trackAbandoned()
        }
    }

    fun trackAbandoned() {
        if (state.value.hasRated) return
        eventTrackingManager.logEvent(AnalyticsEvent.AI_SUGGESTION_FEEDBACK_ABANDONED)
    }

    suspend fun submitRating(liked: Boolean) {
        if (state.value.hasRated) return
        // Set before logging and the command, so a second tap handled later returns at the guard
        // and opens no second sheet.
        updateState(state.value.copy(hasRated = true))
        // true maps to "helpful" and false to "notHelpful", the same values the follow-up
        // submission logs.
        trackRating(if (liked) "helpful" else "notHelpful")
        dispatchCommand(QuickChipFeedbackCommand.OpenFollowUpSheet(feedbackContext, liked))
    }

    fun trackRating(rating: String) {
        eventTrackingManager.logEvent(
            AnalyticsEvent.AI_SUGGESTION_FEEDBACK_RATED,
            mapOf("rating" to rating),
        )
    }
}
