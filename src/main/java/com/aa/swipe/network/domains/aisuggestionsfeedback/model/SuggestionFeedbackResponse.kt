/*
 * One survey answer, stored as text and keyed by numeric question id.
 */
package com.aa.swipe.network.domains.aisuggestionsfeedback.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionFeedbackResponse(
    val questionId: Int,
    val answer: String
)
