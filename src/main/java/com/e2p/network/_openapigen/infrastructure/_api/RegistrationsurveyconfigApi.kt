package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

internal interface RegistrationsurveyconfigApi {
    @KotlinxSerializationApi
    @f_2(
        "/api/registrationsurveyconfig",
    )
    /**
     * Sent under the name "MaxResults", not the Kotlin name material; null is the default.
     */
    suspend fun getRegistrationsurveyconfig(
        @t_2("MaxResults")
        material: Int? = null,
    ): w_2<RegistrationSurveyConfigGetResponse>
}
