/*
 * Declares a Retrofit service for one GET endpoint that turns a user id, ordering, inclusion
 * options, location and paging into optional query parameters, returning the raw Response holding
 * a SearchMoreLikeThisPresentationGetResponse.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.presentation._enum.InteractionsSummaryResponseInteractionEventType
import com.e2p.network._openapigen.presentation._enum.SortOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationSearchMorelikethisApi {
    /**
     * Because the call returns Response rather than the bare body, HTTP error statuses reach the
     * caller instead of being thrown. Retrofit sends each list argument as one repeated query key
     * per element, so two interaction types give two IncludeInteractionStatus pairs, and an empty
     * or null list adds none.
     */
    @GET("/api/presentation/search/morelikethis")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchMorelikethis(
        @Query("UserId") userId: String? = null,
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("IncludeIsPrimaryPhotoLiked") includeIsPrimaryPhotoLiked: Boolean? = null,
        @Query("IncludeInteractionStatus") includeInteractionStatus: List<InteractionsSummaryResponseInteractionEventType>? = null,
        @Query("IncludeSelfAttributeType") includeSelfAttributeType: List<AttributeType>? = null,
        @Query("CountryCode") countryCode: Int? = null,
        @Query("StateCode") stateCode: Int? = null,
        @Query("CityCode") cityCode: Int? = null,
        @Query("PostalCode") postalCode: String? = null,
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Distance") distance: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchMoreLikeThisPresentationGetResponse>
}
