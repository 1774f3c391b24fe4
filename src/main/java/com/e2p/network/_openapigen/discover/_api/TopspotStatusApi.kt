package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Service for the status of the topSpot service
 */
public interface TopspotStatusApi {
    /**
     * Shares its path with postTopspotStatus; only the optional IncludeCounts flag is sent here.
     */
    @f_2("/api/topspot/status")
    @KotlinxSerializationApi
    public suspend fun getTopspotStatus(
        @t_2("IncludeCounts") includeCounts: Boolean? = null,
    ): w_2<TopSpotStatusV2ApiResult>

    /**
     * Both status calls return the same result type.
     */
    @o_2("/api/topspot/status")
    @KotlinxSerializationApi
    public suspend fun postTopspotStatus(@a_2 request: TopSpotStatusV2PostRequest):
            w_2<TopSpotStatusV2ApiResult>
}
