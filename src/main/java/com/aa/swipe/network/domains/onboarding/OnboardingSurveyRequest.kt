/*
 * Carries a survey's answers, as a list of question DTOs, for kotlinx serialization; the list
 * stays null until set.
 */
package com.aa.swipe.network.domains.onboarding

import com.aa.swipe.network.domains.onboarding.dto.SurveyQuestionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @deprecated Use [DirectSurveyRequest]
 */
@Deprecated("Use DirectSurveyRequest")
@Serializable
class OnboardingSurveyRequest {
    /**
     * Encoded and decoded under the name Responses rather than surveyQuestions.
     */
    @SerialName("Responses")
    var surveyQuestions: List<SurveyQuestionDto>? = null
}
