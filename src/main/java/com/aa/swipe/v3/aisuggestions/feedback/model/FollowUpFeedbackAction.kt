package com.aa.swipe.v3.aisuggestions.feedback.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Dismissed reports a user dismissal; FollowUpFeedbackCommand.Dismiss is the outgoing request to
 * close.
 */
sealed class FollowUpFeedbackAction : MviAction() {
    /** User edited the comment text. */
    data class CommentChanged(val comment: String) : FollowUpFeedbackAction()

    /** User asked to submit the comment. */
    data object Submit : FollowUpFeedbackAction()

    /** User dismissed the sheet. */
    data object Dismissed : FollowUpFeedbackAction()
}
