package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface AuthConfigApi {
    @KotlinxSerializationApi
    @f_2("/api/auth/config")
    public suspend fun getAuthConfig(@t_2("phoneCountryCode") phoneCountryCode: Int? = null):
            w_2<AuthConfigGetResponse>?
}
