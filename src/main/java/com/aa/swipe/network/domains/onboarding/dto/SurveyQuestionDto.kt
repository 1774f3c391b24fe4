/*
 * Serializable holder pairing a survey question id with its answers; both default to null, so
 * either may be absent from the input.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import kotlinx.serialization.Serializable

@Serializable
data class SurveyQuestionDto(
    val questionId: Int? = null,
    val answers: List<SurveyAnswer>? = null
)
