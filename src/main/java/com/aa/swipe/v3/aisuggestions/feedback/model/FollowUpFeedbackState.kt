package com.aa.swipe.v3.aisuggestions.feedback.model

import androidx.annotation.StringRes
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviState

/**
 * State for the follow-up feedback sheet.
 *
 * @property comment current text input.
 * @property isSubmitting true while the submission is in-flight; disables submit.
 * @property placeholderResId the comment placeholder, which differs by whether the suggestion was liked.
 */
data class FollowUpFeedbackState(
    val comment: String = "",
    val isSubmitting: Boolean = false,
    @StringRes val placeholderResId: Int = R.string.suggestion_feedback_sheet_comment_placeholder_negative
) : MviState() {
    /** Submit is allowed when a non-blank comment exists and no submit is in-flight. */
    val canSubmit: Boolean
        get() = comment.isNotBlank() && !isSubmitting

    companion object {
        /**
         * Only the placeholder depends on sentiment. The comment starts empty and isSubmitting
         * starts false, so canSubmit stays false until non-blank text is entered.
         */
        fun fromLiked(liked: Boolean): FollowUpFeedbackState = FollowUpFeedbackState(
            placeholderResId = if (liked) {
                R.string.suggestion_feedback_sheet_comment_placeholder_positive
            } else {
                // Same as the constructor default, so a state built without fromLiked shows the
                // negative placeholder.
                R.string.suggestion_feedback_sheet_comment_placeholder_negative
            }
        )
    }
}
