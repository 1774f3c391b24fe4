package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import nv.w_2
import rv.f_2
import rv.t_2

public interface TopspotimpressionsDistinctApi {
    /**
     * All paging arguments default to null, so callers may pass any subset; NextSinceDate takes a
     * kotlin.time.Instant.
     */
    @f_2("/api/topspotimpressions/distinct")
    @KotlinxSerializationApi
    public suspend fun getTopspotimpressionsDistinct(
        @t_2("NextSinceDate") nextSinceDate: Instant? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<TopSpotDistinctImpressionsGetResponse>
}
