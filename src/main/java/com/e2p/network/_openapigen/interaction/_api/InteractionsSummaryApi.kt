/*
 * Declares a Retrofit suspend GET that fetches a collection of interaction summaries, narrowed by
 * optional query filters.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.InteractionsSummaryResponseInteractionEventType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



/**
 * Interface for the /api/interactionsSummary endpoint (GET).
 */
public interface InteractionsSummaryApi {
    /**
     * Retrofit sends each list as a repeated query key, for example UserId=a&UserId=b, and leaves
     * out any key whose argument is null. Called with only the defaults, the request has no
     * filters.
     */
    @KotlinxSerializationApi
    @GET("/api/interactionsSummary")
    public suspend fun getInteractionsSummary(
        @Query("UserId") userId: List<String>? = null,
        @Query("Interaction") interaction: List<InteractionsSummaryResponseInteractionEventType>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<InteractionsSummaryCollectionResponseOfInteractionsSummaryGetResponseItem>
}
