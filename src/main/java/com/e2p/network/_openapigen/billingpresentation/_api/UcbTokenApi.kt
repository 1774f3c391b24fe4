/*
 * Retrofit endpoint that posts a UcbTokenRequest body and returns a raw Response of Unit, so
 * callers check the status code rather than read a payload.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface UcbTokenApi {
    @POST("/api/ucb/token")
    @KotlinxSerializationApi
    public suspend fun postUcbToken(@Body `request`: UcbTokenRequest): Response<Unit>
}
