package com.aa.swipe.network.affinitynetwork

import okhttp3.ResponseBody
import com.aa.swipe.network.affinitynetwork.model.AuthPhoneNumberPutResponseDto
import com.aa.swipe.network.affinitynetwork.model.DramerenEligibilityResponse
import com.aa.swipe.network.affinitynetwork.model.EvaluateDramerenStatusResponse
import com.aa.swipe.network.affinitynetwork.model.MatchesBySectionGroupPostRequestDto
import com.aa.swipe.network.affinitynetwork.model.OnboardingConfigResponseDto
import com.aa.swipe.network.affinitynetwork.model.PrivacyConsentsResponseDto
import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateDto
import com.aa.swipe.network.affinitynetwork.model.ProfileQualityCheckResponseDto
import com.aa.swipe.network.affinitynetwork.model.SelfAttributesConfigResponseDto
import com.aa.swipe.network.domains.dordaria.model.CategoriesConfigResponse
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestRequest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestResponse
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestSearchRequest
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestResponse
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestsRequest
import com.aa.swipe.network.domains.events.model.EventDetailResponse
import com.aa.swipe.network.domains.events.model.EventGuestsResponse
import com.aa.swipe.network.domains.events.model.EventInterestRequest
import com.aa.swipe.network.domains.events.model.EventPostCommentsResponse
import com.aa.swipe.network.domains.events.model.EventPostResponse
import com.aa.swipe.network.domains.events.model.EventsResponse
import com.aa.swipe.network.domains.events.model.MetrosResponse
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPostRequest
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPostResponse
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPutRequest
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesBySectionGroupPostResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingStackGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeCategoryResponse
import com.e2p.network._openapigen.affinitypresentation._api.SearchTelraNexPostTelraNexRequest
import com.e2p.network._openapigen.affinitypresentation._api.SpotlightSearchGetAffinitySpotlightSearchResponse
import com.e2p.network._openapigen.affinitypresentation._api.StickerSearchPostStickerSearchRequest
import com.e2p.network._openapigen.affinitypresentation._api.StickerSearchPostStickerSearchResponse
import kotlinx.serialization.json.JsonObject
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints are grouped by the headers they send. Spotlight, profile, pending likes, swiper stack
 * and sticker search all carry "X-Requires-Geo: true". Only swiper stack and sticker search also
 * carry "X-Allows-Geo-Update: true". Every event call pins "Accept-Version: 2" and every social
 * playbook call pins "Accept-Version: 1". A new method added to a group should copy that group's
 * header strings exactly, or it will not be treated like its neighbours. The header values are
 * plain strings, so a typo still compiles.
 */
interface AffinityNetworkApi {

    /**
     * Search for spotlight profiles. Returns profiles that match the search criteria.
     */
    @GET("/api/affinity/search/spotlight")
    @Headers("X-Requires-Geo: true")
    @KotlinxSerializationApi
    suspend fun getSpotlight(
        @Query("PageIndex") pageIndex: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("PageOffset") pageOffset: Int?,
        @Query("MaxResults") maxResults: Int?,
    ): Response<SpotlightSearchGetAffinitySpotlightSearchResponse>

    /**
     * Get an individual's profile.
     */
    @GET("/api/affinity/profile")
    @Headers("X-Requires-Geo: true")
    @KotlinxSerializationApi
    suspend fun getAffinityProfile(
        @Query("UserId") userId: String,
        @Query("IsPrivateView") isPrivateView: Boolean,
        @Query("IncludeInteractionSummary") includeInteractionSummary: Boolean? = null,
        @Query("Intent") intent: Int? = null,
        @Query("includeBadgeStrip") includeBadgeStrip: Boolean? = null,
    ): Response<JsonObject>

    /**
     * /api/marketing/privacyConsents
     */
    @GET("/api/marketing/privacyConsents")
    suspend fun getPrivacyConsents(): Response<PrivacyConsentsResponseDto>

    /**
     * Get the onboarding configuration for the current user.
     */
    @GET("/api/affinity/profile/onboardingconfig")
    suspend fun getOnboardingConfig(): Response<OnboardingConfigResponseDto>

    /**
     * Get the profile quality check for the current user.
     */
    @GET("/api/affinity/profile/qualitycheck")
    suspend fun getProfileQualityCheck(): Response<ProfileQualityCheckResponseDto>

    /**
     * Get the categories and attributes configuration of the current user for the given feature.
     */
    @GET("/api/affinity/profile/self/attributesconfig")
    suspend fun getSelfAttributesConfig(
        @Query("feature") feature: Int,
    ): Response<SelfAttributesConfigResponseDto>

    /**
     * Update the current user's social seek attributes
     */
    @PUT("/api/affinity/socialprofile/seekattributes")
    suspend fun updateSocialSeekAttributes(
        @Body attributes: List<ProfileAttributeUpdateDto>,
    ): Response<Unit>

    /**
     * Update the current user's dating seek attributes
     */
    @PUT("/api/affinity/profile/seekattributes")
    suspend fun updateDatingSeekAttributes(
        @Body attributes: List<ProfileAttributeUpdateDto>,
    ): Response<Unit>

    /**
     * The method name says category, but the path and both the request and response types are
     * keyed by section group. Go by the path and the DTOs when changing what this returns. Unlike
     * the other matches calls, this one sends no "X-Requires-Geo" header.
     */
    @POST("/api/affinity/matches/groupbysection")
    @KotlinxSerializationApi
    suspend fun getMatchesByCategory(
        @Body request: MatchesBySectionGroupPostRequestDto,
    ): Response<AffinityMatchesBySectionGroupPostResponse>

    /**
     * Store some attributes for the current user
     */
    @PUT("/api/affinity/profile/selfattributes")
    suspend fun updateProfileAttributes(
        @Body attributes: List<ProfileAttributeUpdateDto>,
    ): Response<Void>

    /**
     * Get the profile attribute categories configuration
     */
    @GET("/api/affinity/profile/attributesconfig")
    @KotlinxSerializationApi
    suspend fun getProfileAttributesConfig(
        @Query("Usage") usage: Int? = null,
        @Query("AttributeIds") attributeIds: List<Int>? = null,
    ): Response<ProfileAttributeCategoryResponse>

    /**
     * ============================================================================
     * Matches / Stacks
     * ============================================================================
     */

    /**
     * Get pending likes (people who liked you).
     */
    @GET("/api/affinity/matches/receivedPending/stack")
    @Headers("X-Requires-Geo: true")
    suspend fun getPendingLikesStack(
        @Query("UserId") userId: String,
        @Query("SortOrder") sortOrder: Int,
    ): Response<AffinityMatchesReceivedPendingStackGetResponse>

    /**
     * Perform a search for a swiper stack.
     */
    @POST("/api/affinity/search/telranex")
    @Headers("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun postTelraNex(
        @Body request: SearchTelraNexPostTelraNexRequest,
    ): Response<ResponseBody>

    /**
     * Perform a sticker search.
     */
    @POST("/api/affinity/search/sticker")
    @Headers("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun postStickerSearch(
        @Body request: StickerSearchPostStickerSearchRequest,
    ): Response<StickerSearchPostStickerSearchResponse>

    /**
     * ============================================================================
     * Events
     * ============================================================================
     */

    /**
     * Returns the event with the specified ID.
     * @param eventId The id of the event to retrieve.
     */
    @GET("/api/irl/events/{eventId}")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getEvent(
        @Path("eventId") eventId: String,
    ): Response<EventDetailResponse>

    /**
     * Returns a paginated list of users for the specified event.
     *
     * @param eventId The event id.
     */
    @GET("/api/irl/events/{eventId}/users")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getEventGuests(
        @Path("eventId") eventId: String,
        @Query("pool") pool: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("nextToken") nextToken: String?,
    ): Response<EventGuestsResponse>

    /**
     * GetEvents
     *
     * @param pageSize 100 by default
     */
    @GET("/api/irl/events")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getEvents(
        @Query("markets") marketIds: List<String>? = null,
        @Query("nextToken") nextToken: String? = null,
        @Query("pageSize") pageSize: Int = 100,
        @Query("startBefore") startBefore: String? = null,
        @Query("startAfter") startAfter: String? = null,
        @Query("endAfter") endAfter: String? = null,
        @Query("endBefore") endBefore: String? = null,
        @Query("nearby") nearby: Boolean? = null,
        @Query("includeInterestedState") includeInterestedState: Boolean = true,
        @Query("includePreviewUsers") includePreviewUsers: Boolean = true,
    ): Response<EventsResponse>

    /**
     * GetInterestedEvents
     * Returns the events a user has marked interest in
     */
    @GET("/api/irl/events/interested")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getInterestedEvents(
        @Query("nextToken") nextToken: String? = null,
        @Query("pageSize") pageSize: Int = 10,
        @Query("endAfter") endAfter: String? = null,
        @Query("includePreviewUsers") includePreviewUsers: Boolean = true,
    ): Response<EventsResponse>

    /**
     * GetMetros
     */
    @GET("/api/irl/markets")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getMetros(): Response<MetrosResponse>

    /**
     * Requests an SMS code for a phone number login
     *
     * POST /api/auth/phoneNumber
     */
    @POST("/api/auth/phoneNumber")
    suspend fun requestSmsCode(
        @Header("Authorization") authorization: String,
        @Body request: AuthPhoneNumberPostRequest,
    ): Response<AuthPhoneNumberPostResponse>

    /**
     * Validates the SMS code of a phone number login
     *
     * PUT /api/auth/phoneNumber
     */
    @PUT("/api/auth/phoneNumber")
    suspend fun validateSmsCode(
        @Header("Authorization") authorization: String,
        @Body request: AuthPhoneNumberPutRequest,
    ): Response<AuthPhoneNumberPutResponseDto>

    /**
     * Add or remove interest for an event.
     * @param eventId The id of the event to update.
     */
    @Headers("Accept-Version: 2")
    @POST("/api/irl/events/{eventId}/interest")
    @KotlinxSerializationApi
    suspend fun setEventInterest(
        @Path("eventId") eventId: String,
        @Body request: EventInterestRequest,
    ): Response<Unit>

    /**
     * ============================================================================
     * Currently Into / Interests
     * ============================================================================
     */

    /**
     * Deletes the given self current interests.
     * @param interestIdsToDelete List of interest IDs to delete.
     */
    @DELETE("services/dordaria/api/selfcurrentinterests")
    suspend fun deleteSelfCurrentInterests(
        @Query("interestIds") interestIdsToDelete: List<String>,
    ): Response<Void>

    /**
     * Returns a list of current interests.
     */
    @POST("services/dordaria/api/currentinterests")
    @KotlinxSerializationApi
    suspend fun getCurrentInterests(
        @Body request: CurrentInterestRequest,
    ): Response<CurrentInterestResponse>

    /**
     * Returns a list of current interests that match a search.
     */
    @POST("services/dordaria/api/currentinterests/search")
    @KotlinxSerializationApi
    suspend fun getCurrentInterestsSearch(
        @Body request: CurrentInterestSearchRequest,
    ): Response<CurrentInterestResponse>

    /**
     * Returns a list of self current interests.
     * @param userIds List of user IDs to retrieve current interests for.
     */
    @GET("services/dordaria/api/selfcurrentinterests")
    @KotlinxSerializationApi
    suspend fun getSelfCurrentInterests(
        @Query("userIds") userIds: List<String>,
    ): Response<SelfCurrentInterestResponse>

    /**
     * Adds or updates self current interests.
     */
    @POST("services/dordaria/api/selfcurrentinterests")
    @KotlinxSerializationApi
    suspend fun updateSelfCurrentInterests(
        @Body request: SelfCurrentInterestsRequest,
    ): Response<Void>

    /**
     * Gets categories and corresponding interests.
     */
    @GET("services/dordaria/api/categoriesconfig")
    @KotlinxSerializationApi
    suspend fun getDordaRiaCategories(): Response<CategoriesConfigResponse>

    /**
     * POST behaviorregistry/api/v1/drameren/self/optin
     */
    @POST("services/behaviorregistry/api/v1/drameren/self/optin")
    suspend fun optIn(): Response<Void>

    /**
     * POST behaviorregistry/api/v1/drameren/self/optout
     */
    @POST("services/behaviorregistry/api/v1/drameren/self/optout")
    suspend fun optOut(): Response<Void>

    /**
     * GET behaviorregistry/api/v1/drameren/self/eligibility
     */
    @GET("services/behaviorregistry/api/v1/drameren/self/eligibility")
    suspend fun getEligibility(): Response<DramerenEligibilityResponse>

    /**
     * POST behaviorregistry/api/v1/drameren/self/evaluatestatus
     */
    @POST("services/behaviorregistry/api/v1/drameren/self/evaluatestatus")
    suspend fun evaluateStatus(): Response<EvaluateDramerenStatusResponse>

    // ========== Social Playbook ==========

    @GET("/services/evvetra/v1/api/Post/{postId}")
    @Headers("Accept-Version: 1")
    suspend fun getPost(
        @Path("postId") postId: Long,
    ): Response<EventPostResponse>

    /**
     * With no arguments, this asks for page index 0 with a page size of 1, so it returns at most
     * the first comment. Listing more comments needs an explicit pageSize. The post id is a String
     * here, while getPost takes a Long for the same path segment, so callers moving between the
     * two must convert it.
     */
    @GET("/services/evvetra/v1/api/Post/{postId}/comments")
    @Headers("Accept-Version: 1")
    suspend fun getComments(
        @Path("postId") postId: String,
        @Query("pageIndex") pageIndex: Int = 0,
        @Query("pageSize") pageSize: Int = 1,
    ): Response<EventPostCommentsResponse>

    /**
     * likePost and unlikePost use the same path and the same "Accept-Version: 1" header. They
     * differ only in the annotation that carries the path: POST here, DELETE on unlikePost. Changing
     * either annotation or the path on just one of them breaks the pairing. This method returns
     * Response<Unit>, so callers get only the Response wrapper and no response payload.
     */
    @Headers("Accept-Version: 1")
    @POST("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun likePost(
        @Path("postId") postId: String,
    ): Response<Unit>

    /**
     * This is the counterpart to likePost and uses the same path. Keep the two paths identical so
     * unlikePost removes the same like that likePost added. The id is a String, as in likePost and
     * getComments.
     */
    @DELETE("/services/evvetra/v1/api/Post/{postId}/like")
    @Headers("Accept-Version: 1")
    suspend fun unlikePost(
        @Path("postId") postId: String,
    ): Response<Unit>
}
