/*
 * Retrofit endpoint that POSTs with no request body to create a session; the Response wrapper
 * leaves HTTP status checks to the caller.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface SelfieverificationJalvoliaCreatesessionApi {
    @KotlinxSerializationApi
    @POST("/api/selfieverification/jalvolia/createsession")
    suspend fun postSelfieverificationJalvoliaCreatesession(
    ): Response<CreateSessionResponse>
}
