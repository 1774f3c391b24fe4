package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.HeightUnit
import nv.w_2
import rv.a_2
import rv.f_2
import rv.n_2
import rv.s_2
import rv.t_2

interface SelfprofilesIdApi {
    /**
     * The query key here is lowercase "heightUnit", unlike "HeightUnit" in SelfprofilesApi; keep
     * each spelling as is.
     */
    @KotlinxSerializationApi
    @f_2("/api/selfprofiles/{id}")
    suspend fun getSelfprofilesId(
        @s_2("id") id: String,
        @t_2("heightUnit") heightUnit: HeightUnit? = null,
    ): w_2<SelfProfilesGetResponse>

    /**
     * Shares the path with the read above; a null operations list is allowed, and success returns
     * Unit, not a profile.
     */
    @KotlinxSerializationApi
    @n_2("/api/selfprofiles/{id}")
    suspend fun patchSelfprofilesId(
        @s_2("id") id: String,
        @a_2 operations: List<OperationOfSelfProfilesGetResponse>? = null,
    ): w_2<Unit>
}
