package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

public interface DiscoversurveysApi {
    /**
     * MaxResults defaults to null, so callers may pass no arguments.
     */
    @f_2("/api/discoversurveys")
    @KotlinxSerializationApi
    public suspend fun getDiscoversurveys(@t_2("MaxResults") MaxResults: Int? = null): w_2<DiscoverSurveysGetResponse>

    /**
     * Shares the getter's path; its result wraps Unit, not data.
     */
    @o_2("/api/discoversurveys")
    @KotlinxSerializationApi
    public suspend fun postDiscoversurveys(@a_2 `discoverSurveysPostRequest`: DiscoverSurveysPostRequest): w_2<Unit>
}
