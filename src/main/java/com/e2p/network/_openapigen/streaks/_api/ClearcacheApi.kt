package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface ClearcacheApi {
    /**
     * siteCode and userId both default to null, so a no-argument call compiles; the result may be
     * null.
     */
    @KotlinxSerializationApi
    @f_2("/services/streaks/clearcache")
    public suspend fun getClearcache(
        @t_2("siteCode")
        siteCode: Int? = null,
        @t_2("userId")
        userId: Int? = null,
    ): w_2<Unit>?
}
