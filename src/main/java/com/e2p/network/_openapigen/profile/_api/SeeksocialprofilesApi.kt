package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.DistanceUnit
import nv.w_2
import rv.f_2
import rv.t_2

interface SeeksocialprofilesApi {

    /**
     * Every parameter defaults to null, so the call works with no arguments. UserId takes several
     * ids as a list. Query names are capitalised here, unlike the lowercase distanceUnit key on
     * the single-profile endpoint.
     */
    @KotlinxSerializationApi
    @f_2("/api/seeksocialprofiles")
    suspend fun getSeeksocialprofiles(@t_2("UserId") userId: List<String>? = null, @t_2("DistanceUnit") distanceUnit: DistanceUnit? = null, @t_2("MaxResults") maxResults: Int? = null): w_2<SeekSocialProfilesCollectionResponseOfSeekSocialProfilesGetResponse>

}
