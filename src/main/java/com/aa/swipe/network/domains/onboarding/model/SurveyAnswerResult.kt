package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.Serializable

/**
 * The registration survey's answers as the brand survey screen reads them (OnboardingMapper builds it
 * from the survey config response).
 */
@Serializable
data class SurveyAnswerResult(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<SurveyAnswer>,
)
