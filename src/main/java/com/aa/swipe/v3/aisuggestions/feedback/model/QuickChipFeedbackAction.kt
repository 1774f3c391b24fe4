package com.aa.swipe.v3.aisuggestions.feedback.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Dismissed reports that the follow-up sheet closed, not a rating choice.
 */
sealed class QuickChipFeedbackAction : MviAction() {
    /** Thumbs-up tapped. */
    data object ThumbsUpTapped : QuickChipFeedbackAction()

    /** Thumbs-down tapped. */
    data object ThumbsDownTapped : QuickChipFeedbackAction()

    /** Follow-up sheet was dismissed. */
    data object Dismissed : QuickChipFeedbackAction()
}
