/*
 * Wraps generated interaction and member-complaint API clients behind suspend methods that return
 * ApiResponse values. Each method gets its client from a Provider when it is called, maps the
 * caller's DTO or arguments to the generated request type, and runs the call inside executeCall
 * from BaseRetrofitService. Most calls then turn the body into an app model with mapResult, while
 * calls that expect no content rebuild the reply as Response<Void> through toVoidResponse. Like
 * and dislike results also pass through decodeThrottledResult, so a 429 reply can still carry a
 * decoded result. The methods share only the injected providers and keep no mutable state between
 * calls.
 */
package com.aa.swipe.network.domains.interactions.service

import okhttp3.ResponseBody.Companion.toResponseBody
import javax.inject.Provider
import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.interactions.model.MatchMessage
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumableStatus
import com.aa.swipe.network.domains.interactions.model.UpdateMessageConsentRequest
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.interaction._api.SellerexApi
import com.e2p.network._openapigen.interaction._api.InteractionsConsentsApi
import com.e2p.network._openapigen.interaction._api.LikesplusApi
import com.e2p.network._openapigen.interaction._api.LikespluspurchasesStatusApi
import com.e2p.network._openapigen.interaction._api.MatchesApi
import com.e2p.network._openapigen.interaction._api.MatchesMarkasviewedApi
import com.e2p.network._openapigen.interaction._api.MatchesPopularusersApi
import com.e2p.network._openapigen.interaction._api.MessagesApi
import com.e2p.network._openapigen.interaction._api.ObscenityApi
import com.e2p.network._openapigen.interaction._api.SeewholikesyouconsumableStatusApi
import com.e2p.network._openapigen.interaction._api.UserdislikesApi
import com.e2p.network._openapigen.interaction._api.UserdislikesRewindApi
import com.e2p.network._openapigen.interaction._api.UserlikesApi
import com.e2p.network._openapigen.support._api.MembercomplaintsApi
import app.date.InstantConverter
import kotlinx.serialization.json.Json
import app.interactions.mapper.likesPlusToRegisterDecision
import app.interactions.mapper.toSelleRexPostRequest
import app.interactions.mapper.toLikesPlusPostRequest
import app.interactions.mapper.toMatchMessage
import app.interactions.mapper.toMatchesMarkAsViewedPostRequest
import app.interactions.mapper.toMemberComplaintsPostRequest
import app.interactions.mapper.toMessageConsentResponse
import app.interactions.mapper.toMessageConsentsPutRequest
import app.interactions.mapper.toMessagesPostRequest
import app.interactions.mapper.toOffensivePhrases
import app.interactions.mapper.toPopularUsers
import app.interactions.mapper.toPopularUsersMatchType
import app.interactions.mapper.toSwlyConsumableStatus
import app.interactions.mapper.toUserDislikesPostRequest
import app.interactions.mapper.toUserDislikesRewind
import app.interactions.mapper.toUserDislikesRewindPostRequest
import app.interactions.mapper.toUserLikesV2PostRequest
import app.interactions.mapper.userDislikesToRegisterDecision
import app.interactions.mapper.userLikesV2ToRegisterDecision
import retrofit2.Response

/**
 * The user-likes provider is handed to the base class instead of being stored as a field, so
 * registerLike reaches its client through getApi() while every other method uses its own provider
 * field.
 */
class InteractionsService(
    userlikesApi: Provider<UserlikesApi>,
    private val userdislikesApi: Provider<UserdislikesApi>,
    private val matchesMarkasviewedApi: Provider<MatchesMarkasviewedApi>,
    private val messagesApi: Provider<MessagesApi>,
    private val sellerexApi: Provider<SellerexApi>,
    private val matchesPopularusersApi: Provider<MatchesPopularusersApi>,
    private val likesplusApi: Provider<LikesplusApi>,
    private val likespluspurchasesStatusApi: Provider<LikespluspurchasesStatusApi>,
    private val membercomplaintsApi: Provider<MembercomplaintsApi>,
    private val matchesApi: Provider<MatchesApi>,
    private val obscenityApi: Provider<ObscenityApi>,
    private val userdislikesRewindApi: Provider<UserdislikesRewindApi>,
    private val seewholikesyouconsumableStatusApi: Provider<SeewholikesyouconsumableStatusApi>,
    private val interactionsConsentsApi: Provider<InteractionsConsentsApi>,
) : BaseRetrofitService<UserlikesApi>(userlikesApi) {
    companion object {
        /**
         * 429 is the HTTP Too Many Requests status; decodeThrottledResult acts only on responses
         * carrying this code.
         */
        private const val USER_THROTTLED_RESULT_CODE = 429
    }

    // Rebuilds the response without a body, keeping the headers and any error body.
    private fun <T> toVoidResponse(response: Response<T>): Response<Void> =
        if (response.isSuccessful) {
            // A successful response is rebuilt with no body, keeping only the raw response.
            Response.success(null, response.raw())
        } else {
            // When errorBody() is null, an empty body built in place is used instead, so error()
            // is never handed null.
            Response.error(
                response.errorBody() ?: "".toResponseBody(null),
                response.raw(),
            )
        }

    /**
     * Every Void-returning call passes expectsNoContent = true and wraps the raw response with
     * toVoidResponse, so callers never see the generated body type.
     */
    suspend fun blockUser(dto: BlockUserDto): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            // Provider.get() runs inside the block on each invocation, so the client is resolved
            // per call rather than when the service is built; the same pattern holds in every
            // method below.
            val api = sellerexApi.get()
            val request = dto.toSelleRexPostRequest()
            toVoidResponse(api.postSellerex(request))
        }

    /**
     * maxResults defaults to 1 when omitted; an explicit null is forwarded as null to
     * getInteractionsConsents.
     */
    suspend fun getMessageConsents(maxResults: Int? = 1): ApiResponse<MessageConsentResponse> =
        executeCall {
            val api = interactionsConsentsApi.get()
            api.getInteractionsConsents(maxResults)
        }.mapResult { it.toMessageConsentResponse() }

    suspend fun getObscenity(): ApiResponse<OffensivePhrases> =
        executeCall {
            // The call takes no arguments, and mapResult converts the returned body with
            // toOffensivePhrases.
            val api = obscenityApi.get()
            api.getObscenity()
        }.mapResult { it.toOffensivePhrases() }

    suspend fun getMatchesPopularUsers(
        matchType: String,
        lastViewedDate: String?,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
    ): ApiResponse<PopularUsers> =
        executeCall {
            val api = matchesPopularusersApi.get()
            // matchType is converted with toPopularUsersMatchType before sending, while the three
            // paging values and maxResults are passed through unchanged.
            api.getMatchesPopularusers(
                matchType.toPopularUsersMatchType(),
                lastViewedDate?.let {
                    // The date is parsed only when it is non-null, so a null lastViewedDate is
                    // sent as null and no parsing takes place; with(InstantConverter) brings
                    // parseInstant into scope.
                    with(InstantConverter) { it.parseInstant() }
                },
                maxResults,
                pageIndex,
                pageSize,
                pageOffset,
            )
        }.mapResult { it.toPopularUsers() }

    suspend fun getFenreRexConsumableStatus(): ApiResponse<SwlyConsumableStatus> =
        executeCall {
            val api = seewholikesyouconsumableStatusApi.get()
            // The !! asserts a non-null result, so a null from the generated call throws
            // NullPointerException inside the block given to executeCall.
            api.getSeewholikesyouconsumableStatus()!!
        }.mapResult { it.toSwlyConsumableStatus() }

    suspend fun rewindUserDislike(dto: UserDislikesRewindRequestDto): ApiResponse<UserDislikesRewind> =
        executeCall {
            val api = userdislikesRewindApi.get()
            // The rewind DTO is mapped to the generated post request, and the reply is turned into
            // UserDislikesRewind by mapResult.
            val request = dto.toUserDislikesRewindPostRequest()
            api.postUserdislikesRewind(request)
        }.mapResult { it.toUserDislikesRewind() }

    // A throttled like or dislike may carry its decision result in the error body.
    fun ApiResponse<RegisterDecisionResult>.decodeThrottledResult(): ApiResponse<RegisterDecisionResult> =
        if (
            code == USER_THROTTLED_RESULT_CODE &&
            data == null &&
            !message.isNullOrBlank()
        ) {
            // All three checks must hold: status 429, no mapped data, and non-blank error text.
            // For example, a 429 reply with null data and a JSON message is decoded, while a 429
            // reply that already has data, or any 200 reply, is returned as it is.
            val result =
                try {
                    Json.decodeFromString(RegisterDecisionResult.serializer(), message!!)
                } catch (e: Exception) {
                    // Any decode failure, such as malformed JSON, yields a null result, so the
                    // caller gets an error response with null data instead of an exception.
                    null
                }
            // The error text, error and 429 status are kept, so callers can still see that the
            // request was throttled even when a result was decoded.
            ApiResponse.error(message, result, error, code)
        } else {
            // Responses that fail the check are returned as the same instance, unchanged.
            this
        }

    /**
     * Unlike registerLike and registerDislike, this call does not run decodeThrottledResult, so a
     * 429 reply here keeps whatever mapResult produced.
     */
    suspend fun registerLikesPlus(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        executeCall {
            val api = likesplusApi.get()
            val request = dto.toLikesPlusPostRequest()
            api.postLikesplus(request)
        }.mapResult { it.likesPlusToRegisterDecision() }

    suspend fun markAsViewed(dto: MarkAsViewedDto): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            // The request is mapped from the DTO, and the generated reply is reduced to
            // Response<Void> before executeCall sees it.
            val api = matchesMarkasviewedApi.get()
            val request = dto.toMatchesMarkAsViewedPostRequest()
            toVoidResponse(api.postMatchesMarkasviewed(request))
        }

    suspend fun registerDislike(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        executeCall {
            val api = userdislikesApi.get()
            val request = dto.toUserDislikesPostRequest()
            api.postUserdislikes(request)
        }.mapResult { it.userDislikesToRegisterDecision() }
            .decodeThrottledResult()

    suspend fun registerLike(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        executeCall {
            // getApi() from BaseRetrofitService is the class's only way to reach the UserlikesApi
            // provider passed to the base constructor.
            val api = getApi()
            val request = dto.toUserLikesV2PostRequest()
            api.postUserlikes(request)
        }.mapResult { it.userLikesV2ToRegisterDecision() }
            .decodeThrottledResult()

    suspend fun reportUser(dto: ReportUserDto): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            val api = membercomplaintsApi.get()
            val request = dto.toMemberComplaintsPostRequest()
            // The !! on postMembercomplaints throws inside the executeCall block if the generated
            // call returns null, before toVoidResponse is reached.
            toVoidResponse(api.postMembercomplaints(request)!!)
        }

    suspend fun sendMessage(dto: SendMessageDto): ApiResponse<MatchMessage> =
        executeCall {
            val api = messagesApi.get()
            val request = dto.toMessagesPostRequest()
            // As in reportUser, the !! turns a null reply from postMessages into a
            // NullPointerException inside the executeCall block.
            api.postMessages(request)!!
        }.mapResult { it.toMatchMessage() }

    suspend fun unmatchUser(userId: String): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            val api = matchesApi.get()
            // userId is passed straight to deleteMatches; no DTO mapping or request body is
            // involved.
            toVoidResponse(api.deleteMatches(userId))
        }

    suspend fun updateMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean,
    ): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            val api = interactionsConsentsApi.get()
            // Only the accepted flag goes into the request body, wrapped in
            // UpdateMessageConsentRequest and then mapped; categoryId and consentId are sent as
            // separate arguments.
            val request = UpdateMessageConsentRequest(accepted).toMessageConsentsPutRequest()
            toVoidResponse(api.putInteractionsConsents(categoryId, consentId, request))
        }
}
