/*
 * Declares a Retrofit endpoint that POSTs the enrich request and returns the raw Response, so
 * callers must check the HTTP status before reading the body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthEnrichTokenApi {
  @KotlinxSerializationApi
  @POST("/api/auth/enrichToken")
  public suspend fun postAuthEnrichToken(
    @Body request: AuthEnrichTokenAuthEnrichPostRequest,
  ): Response<AuthEnrichTokenAuthEnrichResponse>
}
