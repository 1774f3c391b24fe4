/*
 * Builds feedback argument Bundles from a context and reads them back from a SavedStateHandle.
 * Both sides use the two key constants below.
 */
package feedback

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

const val FEEDBACK_CONTEXT_ARGUMENT = "feedbackContext"
const val FEEDBACK_LIKED_ARGUMENT = "feedbackLiked"

/**
 * Helpers to read and build the feedback route arguments.
 */

fun SavedStateHandle.getFeedbackContext(): AiSuggestionFeedbackContext =
    get<AiSuggestionFeedbackContext>(key = FEEDBACK_CONTEXT_ARGUMENT)
        ?: throw IllegalStateException("Missing feedbackContext argument")

/**
 * A stored false is returned as is, and only an absent key throws. A destination that calls this
 * must be opened with toFeedbackBundle, not toContextBundle.
 */
fun SavedStateHandle.getFeedbackLiked(): Boolean =
    get<Boolean>(key = FEEDBACK_LIKED_ARGUMENT)
        ?: throw IllegalStateException("Missing feedbackLiked argument")


fun AiSuggestionFeedbackContext.toContextBundle(): Bundle {
    return bundleOf(
        FEEDBACK_CONTEXT_ARGUMENT to this
    )
}

fun AiSuggestionFeedbackContext.toFeedbackBundle(liked: Boolean): Bundle {
    return bundleOf(
        FEEDBACK_CONTEXT_ARGUMENT to this,
        FEEDBACK_LIKED_ARGUMENT to liked
    )
}
