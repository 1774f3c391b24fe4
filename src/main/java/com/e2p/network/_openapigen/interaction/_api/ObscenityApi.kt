/*
 * Declares a Retrofit suspending GET on /api/obscenity whose Response wrapper exposes the HTTP
 * status before the body is read.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface ObscenityApi {
    @GET("/api/obscenity")
    @KotlinxSerializationApi
    suspend fun getObscenity(): Response<ObscenityGetResponse>
}
