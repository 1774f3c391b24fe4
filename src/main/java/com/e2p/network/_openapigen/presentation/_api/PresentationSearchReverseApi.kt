/*
 * Declares a Retrofit service for one paged GET endpoint with the same option set as the mutual
 * search, though IncludeInteractionStatus comes before IncludeIsPrimaryPhotoLiked in the parameter
 * list.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.presentation._enum.InteractionsSummaryResponseInteractionEventType
import com.e2p.network._openapigen.presentation._enum.SortOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationSearchReverseApi {
    /**
     * Retrofit appends queries in parameter order, but the server reads named keys, so the swapped
     * order matters only to Kotlin callers passing arguments by position. The body decodes to
     * SearchReversePresentationGetResponse.
     */
    @GET("/api/presentation/search/reverse")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchReverse(
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("IncludeInteractionStatus") includeInteractionStatus: List<InteractionsSummaryResponseInteractionEventType>? = null,
        @Query("IncludeIsPrimaryPhotoLiked") includeIsPrimaryPhotoLiked: Boolean? = null,
        @Query("IncludeSelfAttributeType") includeSelfAttributeType: List<AttributeType>? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchReversePresentationGetResponse>
}
