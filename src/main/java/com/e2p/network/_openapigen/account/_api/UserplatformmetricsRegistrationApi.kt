package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface UserplatformmetricsRegistrationApi {

    /**
     * UserId is nullable and defaults to null, so this compiles when called with no arguments.
     */
    @f_2("/api/userplatformmetrics/registration")
    @KotlinxSerializationApi
    suspend fun getUserplatformmetricsRegistration(
        @t_2("UserId")
        userId: Int? = null,
    ): w_2<RegistrationPlatformRegistrationPlatformGetResponse>
}
