/*
 * Handles the follow-up step after a rating, reading the feedback context and the liked flag from
 * SavedStateHandle. Comment edits only update state. Submit and Dismissed both set isSubmitting
 * and call submitWithComment, so whichever arrives first is the only one sent. Submit sends the
 * typed comment and then emits the Dismiss command, while Dismissed sends no comment and emits
 * nothing.
 */
package com.aa.swipe.v3.aisuggestions.feedback.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.events.logEvent
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import aisuggestions.feedback.SuggestionFeedbackSubmitter
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackAction
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackCommand
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackState
import feedback.getFeedbackContext
import feedback.getFeedbackLiked
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FollowUpFeedbackViewModel(
    savedStateHandle: SavedStateHandle,
    private val submitChipFeedbackUseCase: SuggestionFeedbackSubmitter,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<FollowUpFeedbackState>(
        initialState = FollowUpFeedbackState.fromLiked(savedStateHandle.getFeedbackLiked()),
    ) {
    private val feedbackContext = savedStateHandle.getFeedbackContext()
    private val liked = savedStateHandle.getFeedbackLiked()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is FollowUpFeedbackAction.CommentChanged -> {
                updateState(state.value.copy(comment = action.comment))
            }
            FollowUpFeedbackAction.Submit -> submitFeedback()
            FollowUpFeedbackAction.Dismissed -> dismissFeedback()
        }
    }

    private suspend fun dismissFeedback() {
        // Nothing here resets isSubmitting, so after either path has started, later Submit or
        // Dismissed actions return here without sending again.
        if (state.value.isSubmitting) return
        updateState(state.value.copy(isSubmitting = true))
        submitWithComment(null)
    }

    private suspend fun submitFeedback() {
        if (state.value.isSubmitting) return
        updateState(state.value.copy(isSubmitting = true))
        // A blank comment such as "   " becomes null, so the event logs hasComment "false" and
        // commentLength "0".
        val comment = state.value.comment.ifBlank { null }
        submitWithComment(comment)
        dispatchCommand(FollowUpFeedbackCommand.Dismiss)
    }

    // Runs to completion even if the calling scope is cancelled.
    suspend fun submitWithComment(comment: String?) =
        withContext(NonCancellable) {
            // The analytics event below is logged only after this call returns; if the call
            // throws, no event is logged.
            submitChipFeedbackUseCase.submitFeedback(feedbackContext, liked, comment)
            eventTrackingManager.logEvent(
                AnalyticsEvent.AI_SUGGESTION_FEEDBACK_SUBMITTED,
                mapOf(
                    "rating" to if (liked) "helpful" else "notHelpful",
                    "hasComment" to (comment != null).toString(),
                    "commentLength" to (comment?.length ?: 0).toString(),
                ),
            )
        }
}
