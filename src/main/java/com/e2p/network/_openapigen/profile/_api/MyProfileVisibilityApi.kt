package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2

interface MyProfileVisibilityApi {

    /**
     * Shares its path with putMyProfileVisibility; the returned status may be null.
     */
    @KotlinxSerializationApi
    @f_2("/api/my/profile/visibility")
    suspend fun getMyProfileVisibility(): w_2<ObsoleteMyProfileVisibilityGetResponse>

    /**
     * Yields Unit, so no status comes back from this call.
     */
    @KotlinxSerializationApi
    @p_2("/api/my/profile/visibility")
    suspend fun putMyProfileVisibility(
        @a_2 request: ObsoleteMyProfileVisibilityPutRequest
    ): w_2<Unit>
}
