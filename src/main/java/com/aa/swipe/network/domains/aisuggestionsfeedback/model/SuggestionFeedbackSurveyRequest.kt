/*
 * Survey payload tying a recipient user and content reference to a language, numeric action type
 * and answers.
 */
package com.aa.swipe.network.domains.aisuggestionsfeedback.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionFeedbackSurveyRequest(
    val recipientUserId: String,
    val contentReferenceId: String,
    val language: String,
    val actionType: Int,
    val responses: List<SuggestionFeedbackResponse>
)
