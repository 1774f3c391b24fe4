/*
 * Retrofit endpoint that GETs a filtered list of connections; every filter is an optional query
 * parameter, so a call with no arguments sends none and the server decides the defaults.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.ExcludeInteractionType
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface ConnectionsFilteredApi {

    @KotlinxSerializationApi
    @GET("/api/connections/filtered")
    suspend fun getConnectionsFiltered(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("InteractionTypes") interactionTypes: List<InteractionType>? = null,
        @Query("IncludeDeletedInteractionsForTypes") includeDeletedInteractionsForTypes: List<InteractionType>? = null,
        @Query("ExcludeMutualConnections") excludeMutualConnections: Boolean? = null,
        @Query("ExcludeInteractionTypes") excludeInteractionTypes: List<ExcludeInteractionType>? = null,
        @Query("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,
        @Query("IncludeCanSendLikes") includeCanSendLikes: Boolean? = null
    ): Response<ConnectionsFilteredGetResponse>

}
