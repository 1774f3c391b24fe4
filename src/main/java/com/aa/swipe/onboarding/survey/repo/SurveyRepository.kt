/*
 * Wraps the onboarding service for the survey screen: one suspend call fetches the registration
 * survey configuration and another posts a single chosen answer. Both return the service's
 * ApiResponse as they get it.
 */
package com.aa.swipe.onboarding.survey.repo

import com.aa.swipe.network.domains.onboarding.dto.PostSurveyDto
import com.aa.swipe.network.domains.onboarding.dto.SurveyQuestionDto
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.network.domains.onboarding.service.OnboardingRepository
import com.aa.swipe.network.retrofit.ApiResponse
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class SurveyRepository(
    private val onboardingService: OnboardingRepository
) {
    suspend fun fetchSurvey(): ApiResponse<SurveyAnswerResult> {
        // Each fetch first suspends for 250 ms before it calls the service, without blocking the
        // thread.
        delay(250L.milliseconds)
        return onboardingService.fetchRegistrationSurveyConfig()
    }

    suspend fun submitAnswer(
        questionId: Int?,
        dto: SurveyAnswer
    ): ApiResponse<Void> {
        // The one answer is wrapped in a single-question, single-answer payload, and a null
        // questionId is passed through as is.
        return onboardingService.submitSurvey(
            PostSurveyDto(listOf(SurveyQuestionDto(questionId, listOf(dto))))
        )
    }
}
