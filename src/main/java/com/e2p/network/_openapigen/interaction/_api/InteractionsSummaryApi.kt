package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.InteractionsSummaryResponseInteractionEventType

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Interface for the /api/interactionsSummary endpoint (GET).
 */
public interface InteractionsSummaryApi {
    /**
     * All three filters are optional and default to null; UserId, Interaction and MaxResults are
     * wire names that must match the endpoint exactly.
     */
    @KotlinxSerializationApi
    @f_2("/api/interactionsSummary")
    public suspend fun getInteractionsSummary(
        @t_2("UserId") userId: List<String>? = null,
        @t_2("Interaction") interaction: List<InteractionsSummaryResponseInteractionEventType>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<InteractionsSummaryCollectionResponseOfInteractionsSummaryGetResponseItem>
}
