/*
 * Holds one question and its answer within a submission's responses list; both fields default to
 * null, so an empty pair can be built.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionFeedbackSurveySurveyQuestionAnswer @JvmOverloads constructor (
    val questionId: com.e2p.network._openapigen.infrastructure._enum.SuggestionFeedbackSurveySurveyQuestion? = null,
    val answer: String? = null
)
