package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.p_2

/**
 * All three calls share one path and one result type, and post and put send the same request type.
 */
public interface SessionTrackingApi {
    @KotlinxSerializationApi
    @o_2("/api/session/tracking")
    public suspend fun postSessionTracking(@a_2 `request`:
            SessionTrackingApiRequest): w_2<SessionTrackingParams>

    @KotlinxSerializationApi
    @p_2("/api/session/tracking")
    public suspend fun putSessionTracking(@a_2 `request`:
            SessionTrackingApiRequest): w_2<SessionTrackingParams>

    @KotlinxSerializationApi
    @f_2("/api/session/tracking")
    public suspend fun getSessionTracking(): w_2<SessionTrackingParams>
}
