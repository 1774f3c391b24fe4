/*
 * Implements SwipeService by running each SwipeApi call inside the inherited getResult helper,
 * which yields a RetrofitResult. Each method first adapts its arguments: decisions turn the event
 * origin into JSON with the injected Moshi, survey answers are packed into a DTO, and rate-card
 * requests are split into separate arguments.
 */
package com.aa.swipe.retrofit

import com.aa.swipe.api.RegisterDecisionDTO
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.survey.BrandSurveyAnswerDTO
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.EventOriginJsonAdapter
import com.aa.swipe.model.RateCard
import com.aa.swipe.model.survey.Survey
import com.squareup.moshi.Moshi
import javax.inject.Inject
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult

/**
 * Moshi is kept as a property because registerDecision builds an EventOriginJsonAdapter from it on
 * every call.
 */
class SwipeRetrofitService @Inject constructor(service: SwipeApi, val moshi: Moshi) :
    RetrofitService<SwipeApi>(service), SwipeService {

    override suspend fun registerDecision(
        dto: RegisterDecisionDTO,
        eventOrigin: EventOrigin
    ): RetrofitResult<DecisionResult> {

        return getResult {
            // the event origin is sent serialized as a JSON string
            val jsonValue = EventOriginJsonAdapter(moshi).toJson(eventOrigin)
            service.registerSwipeResponseAsync(dto, jsonValue)
        }
    }

    override suspend fun getSurvey(): RetrofitResult<Survey> {
        return getResult { service.getSurvey() }
    }

    override suspend fun sendBrandSurveyAnswer(
        surveyId: Int?,
        questionId: Int?,
        answerId: Int?,
        responseOrder: Int?,
        response: String?
    ): RetrofitResult<Void> {
        // This is the only getResult call here that passes true; with a Void result type there is
        // no body value to hand back.
        return getResult(true) {
            // All five answer fields are nullable and go into the DTO unchanged, in parameter
            // order.
            val surveyDTO = BrandSurveyAnswerDTO(
                surveyId,
                questionId,
                answerId,
                responseOrder,
                response
            )
            service.sendSurveyAnswer(surveyDTO)
        }
    }

    override suspend fun getIAPRateCard(request: RateCardRequest): RetrofitResult<RateCard> {
        return getResult {
            // The request object is unpacked into four positional arguments, so their order must
            // match the API method.
            service.getIAPRateCard2(
                request.sourceEvent,
                request.sourceOrigin,
                request.type,
                request.sourceImpressionId
            )
        }
    }

    override suspend fun getCommunityXp(campaignId: String): RetrofitResult<List<CommunityXpResponse?>?> {
        return getResult {
            service.getCommunityXp2(campaignId)
        }
    }
}
