package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

interface SelfprofilevisibilityApi {
    /**
     * Both query values default to null; "OtherUserId" is one String, unlike the user id lists in
     * the other profile calls.
     */
    @KotlinxSerializationApi
    @f_2("/api/selfprofilevisibility")
    suspend fun getSelfprofilevisibility(
        @t_2("IncludePrivateModeStatus") includePrivateModeStatus: Boolean? = null,
        @t_2("OtherUserId") otherUserId: String? = null,
    ): w_2<SelfProfileVisibilityGetResponse>

    /**
     * Success returns Unit; the updated visibility does not come back.
     */
    @KotlinxSerializationApi
    @p_2("/api/selfprofilevisibility")
    suspend fun putSelfprofilevisibility(
        @a_2 request: SelfProfileVisibilityPutRequest,
    ): w_2<Unit>
}
