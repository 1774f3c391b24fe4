/*
 * Declares a Retrofit service for one paged GET endpoint that takes ordering and inclusion options
 * but no location or user id, returning a SearchMutualPresentationGetResponse inside a Retrofit
 * Response.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.presentation._enum.InteractionsSummaryResponseInteractionEventType
import com.e2p.network._openapigen.presentation._enum.SortOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationSearchMutualApi {
    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path segment of the base URL, and null arguments are omitted from the query.
     */
    @GET("/api/presentation/search/mutual")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchMutual(
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("IncludeIsPrimaryPhotoLiked") includeIsPrimaryPhotoLiked: Boolean? = null,
        @Query("IncludeInteractionStatus") includeInteractionStatus: List<InteractionsSummaryResponseInteractionEventType>? = null,
        @Query("IncludeSelfAttributeType") includeSelfAttributeType: List<AttributeType>? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchMutualPresentationGetResponse>
}
