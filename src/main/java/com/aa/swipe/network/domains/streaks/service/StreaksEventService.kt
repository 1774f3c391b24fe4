/*
 * Wraps the streaks and challenges endpoints as suspend calls that return ApiResponse. Each method
 * gets its generated API from a Provider inside the lambda passed to executeCall, so the instance
 * is obtained when the call runs. Domain requests are converted to generated request types before
 * sending, and responses are converted back to domain models through mapResult. The event API goes
 * to the base class and is reached through getApi(), while the other five APIs are held as fields.
 */
package com.aa.swipe.network.domains.streaks.service

import okhttp3.ResponseBody.Companion.toResponseBody

import javax.inject.Provider

import com.aa.swipe.network.domains.streaks.model.Challenge
import com.aa.swipe.network.domains.streaks.model.ChallengeCompleteRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartResponse
import com.aa.swipe.network.domains.streaks.model.ChallengesStatusResponse
import com.aa.swipe.network.domains.streaks.model.PostStreakRequest
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.streaks._api.ChallengeCompleteApi
import com.e2p.network._openapigen.streaks._api.ChallengeStartApi
import com.e2p.network._openapigen.streaks._api.ChallengesStatusApi
import com.e2p.network._openapigen.streaks._api.EventApi
import com.e2p.network._openapigen.streaks._api.StatusApi
import com.e2p.network._openapigen.streaks._api.StatusMarkasviewedApi

import retrofit2.Response

import com.aa.swipe.network.domains.streaks.model.StreakEventType

import streaks.toChallengeCompletePostRequest
import streaks.toChallengeFromCompleteResponse
import streaks.toChallengeStartPostRequest
import streaks.toChallengeStartResponse
import streaks.toChallengesStatusResponse
import streaks.toStreaksEventPostRequest
import streaks.toStreaksStatusResponse

/**
 * Only the EventApi provider is handed to BaseRetrofitService, so postEvent is the one method that
 * uses getApi().
 */
class StreaksEventService(
    eventApi: Provider<EventApi>,
    private val statusApi: Provider<StatusApi>,
    private val statusMarkasviewedApi: Provider<StatusMarkasviewedApi>,
    private val challengesStatusApi: Provider<ChallengesStatusApi>,
    private val challengeStartApi: Provider<ChallengeStartApi>,
    private val challengeCompleteApi: Provider<ChallengeCompleteApi>,
) : BaseRetrofitService<EventApi>(
    eventApi,
) {
    /**
     * Like postEvent, this passes true to executeCall and returns no data, so callers learn only
     * whether the post succeeded.
     */
    suspend fun markAsViewed(): ApiResponse<Void> =
        executeCall(true) {
            // toVoidResponse replaces a successful body with null but keeps the raw response, and
            // keeps the error body on failure.
            statusMarkasviewedApi.get().postStatusMarkasviewed().toVoidResponse()
        }

    /**
     * mapResult applies the conversion to the result of executeCall, turning the generated status
     * into StreaksStatusResponse.
     */
    suspend fun getStreaksStatus(): ApiResponse<StreaksStatusResponse> =
        executeCall { statusApi.get().getStatus() }.mapResult { it.toStreaksStatusResponse() }

    suspend fun getChallengesStatus(): ApiResponse<ChallengesStatusResponse> =
        executeCall { challengesStatusApi.get().getChallengesStatus() }.mapResult { it.toChallengesStatusResponse() }

    /**
     * The event type is wrapped in a PostStreakRequest and then converted to the generated request
     * type.
     */
    suspend fun postEvent(eventType: StreakEventType): ApiResponse<Void> =
        executeCall(true) {
            getApi()
                .postEvent(PostStreakRequest(eventType).toStreaksEventPostRequest())
                .toVoidResponse()
        }

    /**
     * The completion response is converted into a Challenge model, not a separate response type.
     */
    suspend fun completeChallenge(request: ChallengeCompleteRequest): ApiResponse<Challenge> =
        executeCall { challengeCompleteApi.get().postChallengeComplete(request.toChallengeCompletePostRequest()) }
            .mapResult { it.toChallengeFromCompleteResponse() }

    /**
     * The start request is converted on the way out, and the generated reply is mapped to
     * ChallengeStartResponse.
     */
    suspend fun startChallenge(request: ChallengeStartRequest): ApiResponse<ChallengeStartResponse> =
        executeCall { challengeStartApi.get().postChallengeStart(request.toChallengeStartPostRequest()) }
            .mapResult { it.toChallengeStartResponse() }

}

// Drops the body; an error response without an error body gets an empty one.
private fun <T> Response<T>.toVoidResponse(): Response<Void> =
    if (isSuccessful) Response.success(null, raw()) else Response.error(errorBody() ?: "".toResponseBody(), raw())
