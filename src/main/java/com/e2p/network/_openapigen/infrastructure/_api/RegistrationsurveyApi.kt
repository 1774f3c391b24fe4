package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

internal interface RegistrationsurveyApi {
    @KotlinxSerializationApi
    @o_2(
        "/api/registrationsurvey",
    )
    /**
     * The result wraps Unit, so callers get no decoded payload back.
     */
    suspend fun postRegistrationsurvey(
        @a_2
        request: RegistrationSurveyPostRequest,
    ): w_2<Unit>
}
