/*
 * Declares the suspending network operations of the swipe feature, each returning a
 * RetrofitResult; SwipeRetrofitService is the Retrofit-backed implementation.
 */
package com.aa.swipe.retrofit

import com.aa.swipe.api.RegisterDecisionDTO
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.RateCard
import com.aa.swipe.model.survey.Survey
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult

interface SwipeService {
    suspend fun registerDecision(
        dto: RegisterDecisionDTO,
        eventOrigin: EventOrigin
    ): RetrofitResult<DecisionResult>

    suspend fun getSurvey(): RetrofitResult<Survey>

    /**
     * Every argument is nullable and the result carries Void, so success only signals that the
     * answer was sent.
     */
    suspend fun sendBrandSurveyAnswer(
        surveyId: Int?,
        questionId: Int?,
        answerId: Int?,
        responseOrder: Int?,
        response: String?,
    ): RetrofitResult<Void>

    suspend fun getIAPRateCard(request: RateCardRequest): RetrofitResult<RateCard>
    suspend fun getCommunityXp(campaignId: String): RetrofitResult<List<CommunityXpResponse?>?>
}
