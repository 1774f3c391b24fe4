package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.n_2
import rv.s_2
import rv.t_2

interface SeeksocialprofilesIdApi {

    /**
     * distanceUnit is a plain Int here but the DistanceUnit enum on the collection endpoint, so
     * the two calls take different types.
     */
    @KotlinxSerializationApi
    @f_2("/api/seeksocialprofiles/{id}")
    suspend fun getSeeksocialprofilesId(@s_2("id") id: String, @t_2("distanceUnit") distanceUnit: Int? = null): w_2<SeekSocialProfilesGetResponse>

    /**
     * Same path as the getter. Operations defaults to null, so the body list may be left out.
     */
    @KotlinxSerializationApi
    @n_2("/api/seeksocialprofiles/{id}")
    suspend fun patchSeeksocialprofilesId(@s_2("id") id: String, @a_2 operations: List<OperationOfSeekSocialProfilesGetResponse>? = null): w_2<Unit>

}
