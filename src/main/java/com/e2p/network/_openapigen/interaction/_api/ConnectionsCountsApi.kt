package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.ConnectionsCountResponseConnectionType

import nv.w_2

import rv.f_2
import rv.t_2

interface ConnectionsCountsApi {

    /**
     * Both arguments default to null, so either may be omitted. Being suspend, this must be called
     * from a coroutine.
     */
    @KotlinxSerializationApi
    @f_2("/api/connections/counts")
    suspend fun getConnectionsCounts(
        @t_2("Connection") connectionTypes: List<ConnectionsCountResponseConnectionType>? = null,
        @t_2("MaxResults") maxResults: Int? = null
    ): w_2<ConnectionsCountCollectionResponseOfConnectionsCountGetResponseItem>

}
