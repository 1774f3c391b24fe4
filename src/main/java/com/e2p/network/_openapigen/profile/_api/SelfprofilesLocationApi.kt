package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

interface SelfprofilesLocationApi {
    /**
     * Takes the same optional "UserId" and "MaxResults" keys as SelfprofilesApi, but no height
     * unit.
     */
    @KotlinxSerializationApi
    @f_2("/api/selfprofiles/location")
    suspend fun getSelfprofilesLocation(
        @t_2("UserId") userIds: List<String>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<SelfLocationGetResponse>

    /**
     * Success returns Unit, so callers learn only whether the location was accepted, not what was
     * stored.
     */
    @KotlinxSerializationApi
    @o_2("/api/selfprofiles/location")
    suspend fun postSelfprofilesLocation(
        @a_2 request: SelfLocationPostRequest,
    ): w_2<Unit>
}
