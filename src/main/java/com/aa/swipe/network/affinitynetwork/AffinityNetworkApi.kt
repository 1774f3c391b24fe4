package com.aa.swipe.network.affinitynetwork

import Cu.J_2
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
import nv.w_2
import rv.a_2
import rv.b_2
import rv.f_2
import rv.i_2
import rv.k_2
import rv.o_2
import rv.p_2
import rv.s_2
import rv.t_2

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
    @f_2("/api/affinity/search/spotlight")
    @k_2("X-Requires-Geo: true")
    suspend fun getSpotlight(
        @t_2("PageIndex") pageIndex: Int?,
        @t_2("PageSize") pageSize: Int?,
        @t_2("PageOffset") pageOffset: Int?,
        @t_2("MaxResults") maxResults: Int?,
    ): w_2<SpotlightSearchGetAffinitySpotlightSearchResponse>

    /**
     * Get an individual's profile.
     */
    @f_2("/api/affinity/profile")
    @k_2("X-Requires-Geo: true")
    suspend fun getAffinityProfile(
        @t_2("UserId") userId: String,
        @t_2("IsPrivateView") isPrivateView: Boolean,
        @t_2("IncludeInteractionSummary") includeInteractionSummary: Boolean? = null,
        @t_2("Intent") intent: Int? = null,
        @t_2("includeBadgeStrip") includeBadgeStrip: Boolean? = null,
    ): w_2<JsonObject>

    /**
     * /api/marketing/privacyConsents
     */
    @f_2("/api/marketing/privacyConsents")
    suspend fun getPrivacyConsents(): w_2<PrivacyConsentsResponseDto>

    /**
     * Get the onboarding configuration for the current user.
     */
    @f_2("/api/affinity/profile/onboardingconfig")
    suspend fun getOnboardingConfig(): w_2<OnboardingConfigResponseDto>

    /**
     * Get the profile quality check for the current user.
     */
    @f_2("/api/affinity/profile/qualitycheck")
    suspend fun getProfileQualityCheck(): w_2<ProfileQualityCheckResponseDto>

    /**
     * Get the categories and attributes configuration of the current user for the given feature.
     */
    @f_2("/api/affinity/profile/self/attributesconfig")
    suspend fun getSelfAttributesConfig(
        @t_2("feature") feature: Int,
    ): w_2<SelfAttributesConfigResponseDto>

    /**
     * Update the current user's social seek attributes
     */
    @p_2("/api/affinity/socialprofile/seekattributes")
    suspend fun updateSocialSeekAttributes(
        @a_2 attributes: List<ProfileAttributeUpdateDto>,
    ): w_2<Unit>

    /**
     * Update the current user's dating seek attributes
     */
    @p_2("/api/affinity/profile/seekattributes")
    suspend fun updateDatingSeekAttributes(
        @a_2 attributes: List<ProfileAttributeUpdateDto>,
    ): w_2<Unit>

    /**
     * The method name says category, but the path and both the request and response types are
     * keyed by section group. Go by the path and the DTOs when changing what this returns. Unlike
     * the other matches calls, this one sends no "X-Requires-Geo" header.
     */
    @o_2("/api/affinity/matches/groupbysection")
    suspend fun getMatchesByCategory(
        @a_2 request: MatchesBySectionGroupPostRequestDto,
    ): w_2<AffinityMatchesBySectionGroupPostResponse>

    /**
     * Store some attributes for the current user
     */
    @p_2("/api/affinity/profile/selfattributes")
    suspend fun updateProfileAttributes(
        @a_2 attributes: List<ProfileAttributeUpdateDto>,
    ): w_2<Void>

    /**
     * Get the profile attribute categories configuration
     */
    @f_2("/api/affinity/profile/attributesconfig")
    suspend fun getProfileAttributesConfig(
        @t_2("Usage") usage: Int? = null,
        @t_2("AttributeIds") attributeIds: List<Int>? = null,
    ): w_2<ProfileAttributeCategoryResponse>

    /**
     * ============================================================================
     * Matches / Stacks
     * ============================================================================
     */

    /**
     * Get pending likes (people who liked you).
     */
    @f_2("/api/affinity/matches/receivedPending/stack")
    @k_2("X-Requires-Geo: true")
    suspend fun getPendingLikesStack(
        @t_2("UserId") userId: String,
        @t_2("SortOrder") sortOrder: Int,
    ): w_2<AffinityMatchesReceivedPendingStackGetResponse>

    /**
     * Perform a search for a swiper stack.
     */
    @o_2("/api/affinity/search/telranex")
    @k_2("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun postTelraNex(
        @a_2 request: SearchTelraNexPostTelraNexRequest,
    ): w_2<J_2>

    /**
     * Perform a sticker search.
     */
    @o_2("/api/affinity/search/sticker")
    @k_2("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun postStickerSearch(
        @a_2 request: StickerSearchPostStickerSearchRequest,
    ): w_2<StickerSearchPostStickerSearchResponse>

    /**
     * ============================================================================
     * Events
     * ============================================================================
     */

    /**
     * Returns the event with the specified ID.
     * @param eventId The id of the event to retrieve.
     */
    @f_2("/api/irl/events/{eventId}")
    @k_2("Accept-Version: 2")
    suspend fun getEvent(
        @s_2("eventId") eventId: String,
    ): w_2<EventDetailResponse>

    /**
     * Returns a paginated list of users for the specified event.
     *
     * @param eventId The event id.
     */
    @f_2("/api/irl/events/{eventId}/users")
    @k_2("Accept-Version: 2")
    suspend fun getEventGuests(
        @s_2("eventId") eventId: String,
        @t_2("pool") pool: Int?,
        @t_2("pageSize") pageSize: Int?,
        @t_2("nextToken") nextToken: String?,
    ): w_2<EventGuestsResponse>

    /**
     * GetEvents
     *
     * @param pageSize 100 by default
     */
    @f_2("/api/irl/events")
    @k_2("Accept-Version: 2")
    suspend fun getEvents(
        @t_2("markets") marketIds: List<String>? = null,
        @t_2("nextToken") nextToken: String? = null,
        @t_2("pageSize") pageSize: Int = 100,
        @t_2("startBefore") startBefore: String? = null,
        @t_2("startAfter") startAfter: String? = null,
        @t_2("endAfter") endAfter: String? = null,
        @t_2("endBefore") endBefore: String? = null,
        @t_2("nearby") nearby: Boolean? = null,
        @t_2("includeInterestedState") includeInterestedState: Boolean = true,
        @t_2("includePreviewUsers") includePreviewUsers: Boolean = true,
    ): w_2<EventsResponse>

    /**
     * GetInterestedEvents
     * Returns the events a user has marked interest in
     */
    @f_2("/api/irl/events/interested")
    @k_2("Accept-Version: 2")
    suspend fun getInterestedEvents(
        @t_2("nextToken") nextToken: String? = null,
        @t_2("pageSize") pageSize: Int = 10,
        @t_2("endAfter") endAfter: String? = null,
        @t_2("includePreviewUsers") includePreviewUsers: Boolean = true,
    ): w_2<EventsResponse>

    /**
     * GetMetros
     */
    @f_2("/api/irl/markets")
    @k_2("Accept-Version: 2")
    suspend fun getMetros(): w_2<MetrosResponse>

    /**
     * Requests an SMS code for a phone number login
     *
     * POST /api/auth/phoneNumber
     */
    @o_2("/api/auth/phoneNumber")
    suspend fun requestSmsCode(
        @i_2("Authorization") authorization: String,
        @a_2 request: AuthPhoneNumberPostRequest,
    ): w_2<AuthPhoneNumberPostResponse>

    /**
     * Validates the SMS code of a phone number login
     *
     * PUT /api/auth/phoneNumber
     */
    @p_2("/api/auth/phoneNumber")
    suspend fun validateSmsCode(
        @i_2("Authorization") authorization: String,
        @a_2 request: AuthPhoneNumberPutRequest,
    ): w_2<AuthPhoneNumberPutResponseDto>

    /**
     * Add or remove interest for an event.
     * @param eventId The id of the event to update.
     */
    @k_2("Accept-Version: 2")
    @o_2("/api/irl/events/{eventId}/interest")
    suspend fun setEventInterest(
        @s_2("eventId") eventId: String,
        @a_2 request: EventInterestRequest,
    ): w_2<Unit>

    /**
     * ============================================================================
     * Currently Into / Interests
     * ============================================================================
     */

    /**
     * Deletes the given self current interests.
     * @param interestIdsToDelete List of interest IDs to delete.
     */
    @b_2("services/dordaria/api/selfcurrentinterests")
    suspend fun deleteSelfCurrentInterests(
        @t_2("interestIds") interestIdsToDelete: List<String>,
    ): w_2<Void>

    /**
     * Returns a list of current interests.
     */
    @o_2("services/dordaria/api/currentinterests")
    suspend fun getCurrentInterests(
        @a_2 request: CurrentInterestRequest,
    ): w_2<CurrentInterestResponse>

    /**
     * Returns a list of current interests that match a search.
     */
    @o_2("services/dordaria/api/currentinterests/search")
    suspend fun getCurrentInterestsSearch(
        @a_2 request: CurrentInterestSearchRequest,
    ): w_2<CurrentInterestResponse>

    /**
     * Returns a list of self current interests.
     * @param userIds List of user IDs to retrieve current interests for.
     */
    @f_2("services/dordaria/api/selfcurrentinterests")
    suspend fun getSelfCurrentInterests(
        @t_2("userIds") userIds: List<String>,
    ): w_2<SelfCurrentInterestResponse>

    /**
     * Adds or updates self current interests.
     */
    @o_2("services/dordaria/api/selfcurrentinterests")
    suspend fun updateSelfCurrentInterests(
        @a_2 request: SelfCurrentInterestsRequest,
    ): w_2<Void>

    /**
     * Gets categories and corresponding interests.
     */
    @f_2("services/dordaria/api/categoriesconfig")
    suspend fun getDordaRiaCategories(): w_2<CategoriesConfigResponse>

    /**
     * POST behaviorregistry/api/v1/drameren/self/optin
     */
    @o_2("services/behaviorregistry/api/v1/drameren/self/optin")
    suspend fun optIn(): w_2<Void>

    /**
     * POST behaviorregistry/api/v1/drameren/self/optout
     */
    @o_2("services/behaviorregistry/api/v1/drameren/self/optout")
    suspend fun optOut(): w_2<Void>

    /**
     * GET behaviorregistry/api/v1/drameren/self/eligibility
     */
    @f_2("services/behaviorregistry/api/v1/drameren/self/eligibility")
    suspend fun getEligibility(): w_2<DramerenEligibilityResponse>

    /**
     * POST behaviorregistry/api/v1/drameren/self/evaluatestatus
     */
    @o_2("services/behaviorregistry/api/v1/drameren/self/evaluatestatus")
    suspend fun evaluateStatus(): w_2<EvaluateDramerenStatusResponse>

    // ========== Social Playbook ==========

    @f_2("/services/evvetra/v1/api/Post/{postId}")
    @k_2("Accept-Version: 1")
    suspend fun getPost(
        @s_2("postId") postId: Long,
    ): w_2<EventPostResponse>

    /**
     * With no arguments, this asks for page index 0 with a page size of 1, so it returns at most
     * the first comment. Listing more comments needs an explicit pageSize. The post id is a String
     * here, while getPost takes a Long for the same path segment, so callers moving between the
     * two must convert it.
     */
    @f_2("/services/evvetra/v1/api/Post/{postId}/comments")
    @k_2("Accept-Version: 1")
    suspend fun getComments(
        @s_2("postId") postId: String,
        @t_2("pageIndex") pageIndex: Int = 0,
        @t_2("pageSize") pageSize: Int = 1,
    ): w_2<EventPostCommentsResponse>

    /**
     * likePost and unlikePost use the same path and the same "Accept-Version: 1" header. They
     * differ only in the annotation that carries the path: o_2 here, b_2 on unlikePost. Changing
     * either annotation or the path on just one of them breaks the pairing. This method returns
     * w_2<Unit>, so callers get only the w_2 wrapper and no response payload.
     */
    @k_2("Accept-Version: 1")
    @o_2("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun likePost(
        @s_2("postId") postId: String,
    ): w_2<Unit>

    /**
     * This is the counterpart to likePost and uses the same path. Keep the two paths identical so
     * unlikePost removes the same like that likePost added. The id is a String, as in likePost and
     * getComments.
     */
    @b_2("/services/evvetra/v1/api/Post/{postId}/like")
    @k_2("Accept-Version: 1")
    suspend fun unlikePost(
        @s_2("postId") postId: String,
    ): w_2<Unit>
}
