/*
 * Fetches the brand survey and sends a chosen answer through SwipeService, returning its
 * RetrofitResult unchanged. The fetch waits 250 ms before calling the service.
 */
package com.aa.swipe.onboarding.survey

import com.aa.swipe.model.survey.Survey
import com.aa.swipe.model.survey.SurveyAnswer
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.SwipeService
import kotlinx.coroutines.delay

class BrandSurveyRepo(private val swipeService: SwipeService) {

    suspend fun getBrandSurvey(): RetrofitResult<Survey> {
        delay(250)
        return swipeService.getSurvey()
    }

    suspend fun sendAnswer(
        surveyId: Int?,
        questionId: Int?,
        answer: SurveyAnswer
    ): RetrofitResult<Void> {
        return swipeService.sendBrandSurveyAnswer(
            surveyId = surveyId,
            questionId,
            answerId = answer.id,
            answer.order,
            answer.response.value as String
        )
    }
}
