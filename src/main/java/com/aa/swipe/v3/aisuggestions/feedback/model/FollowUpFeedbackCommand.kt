package com.aa.swipe.v3.aisuggestions.feedback.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Instructions sent to the view; dismissal lives here rather than in FollowUpFeedbackState.
 */
sealed class FollowUpFeedbackCommand : MviCommand() {
    /** Tell the view to dismiss the sheet. */
    data object Dismiss : FollowUpFeedbackCommand()
}
