/*
 * Models a survey feedback submission as a kotlinx-serializable value, where only the recipient
 * user id is required and other fields default to null.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionFeedbackSurveyPostRequest @JvmOverloads constructor (
    val recipientUserId: String,
    val contentReferenceId: String? = null,
    val language: String? = null,
    val actionType: com.e2p.network._openapigen.infrastructure._enum.SuggestionFeedbackSurveySurveyActionType? = null,
    val responses: List<com.e2p.network._openapigen.infrastructure._api.SuggestionFeedbackSurveySurveyQuestionAnswer>? = null
)
