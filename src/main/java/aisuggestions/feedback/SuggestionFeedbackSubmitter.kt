package aisuggestions.feedback

import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackResponse
import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepository
import feedback.AiSuggestionFeedbackContext

class SuggestionFeedbackSubmitter(
    private val repository: SuggestionFeedbackRepository,
) {
    /**
     * Submits feedback for the AI suggestion described by [context].
     *
     * @param context the suggestion the feedback is about.
     * @param liked whether the user liked the suggestion (goes to question 25).
     * @param comment optional free-text feedback (goes to question 26); blank / null are omitted.
     * @return the result of the repository submission.
     */
    suspend fun submitFeedback(
        context: AiSuggestionFeedbackContext,
        liked: Boolean,
        comment: String?,
    ): Boolean {
        val responses = buildList {
            // The liked answer is always sent, as the string "true" or "false".
            add(SuggestionFeedbackResponse(QUESTION_ID_LIKED, liked.toString()))
            // Null or blank comments are dropped; any other comment is sent unchanged, whitespace
            // included.
            val trimmedComment = comment?.takeIf(String::isNotBlank)
            if (trimmedComment != null) {
                add(SuggestionFeedbackResponse(QUESTION_ID_OPTIONAL_TEXT, trimmedComment))
            }
        }
        // Arguments are positional, so their order must match the request's constructor.
        val request = SuggestionFeedbackSurveyRequest(
            context.recipientUserId,
            context.contentReferenceId,
            context.language,
            ACTION_TYPE_COMPLETED,
            responses,
        )
        return repository.submitSurvey(request)
    }

    /**
     * Question and action ids are fixed numbers sent as they are with every submission.
     */
    private companion object {
        const val QUESTION_ID_LIKED = 25
        const val QUESTION_ID_OPTIONAL_TEXT = 26

        const val ACTION_TYPE_COMPLETED = 4
    }
}
