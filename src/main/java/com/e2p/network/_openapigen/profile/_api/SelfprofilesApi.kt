package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.HeightUnit
import nv.w_2
import rv.f_2
import rv.t_2

interface SelfprofilesApi {
    /**
     * Query keys are capitalised here and must match the server exactly; every filter defaults to
     * null, so callers pass only what they need.
     */
    @KotlinxSerializationApi
    @f_2("/api/selfprofiles")
    suspend fun getSelfprofiles(
        @t_2("UserId") userIds: List<String>? = null,
        @t_2("HeightUnit") heightUnit: HeightUnit? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<SelfProfilesCollectionResponseOfSelfProfilesGetResponse>
}
