package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface AffinityusermappingApi {
    /**
     * Keep the "AffinityUserId" name string when renaming the parameter, since that string is what
     * the endpoint receives.
     */
    @f_2("/api/affinityusermapping")
    @KotlinxSerializationApi
    public suspend fun getAffinityusermapping(
        @t_2("AffinityUserId")
        affinityUserId: String? = null,
    ): w_2<AffinityUserMappingGetResponse>?
}
