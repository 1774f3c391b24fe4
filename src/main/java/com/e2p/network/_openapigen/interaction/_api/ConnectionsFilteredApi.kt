package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.ExcludeInteractionType
import com.e2p.network._openapigen.interaction._enum.InteractionType

import nv.w_2

import rv.f_2
import rv.t_2

interface ConnectionsFilteredApi {

    /**
     * All seven filters default to null, so callers set only what they need. Pass them by name:
     * two parameters share List<InteractionType> and three share Boolean?, so positional calls
     * swap silently.
     */
    @KotlinxSerializationApi
    @f_2("/api/connections/filtered")
    suspend fun getConnectionsFiltered(
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("InteractionTypes") interactionTypes: List<InteractionType>? = null,
        @t_2("IncludeDeletedInteractionsForTypes") includeDeletedInteractionsForTypes: List<InteractionType>? = null,
        @t_2("ExcludeMutualConnections") excludeMutualConnections: Boolean? = null,
        @t_2("ExcludeInteractionTypes") excludeInteractionTypes: List<ExcludeInteractionType>? = null,
        @t_2("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,
        @t_2("IncludeCanSendLikes") includeCanSendLikes: Boolean? = null
    ): w_2<ConnectionsFilteredGetResponse>

}
