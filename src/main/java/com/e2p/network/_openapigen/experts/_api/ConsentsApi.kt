/*
 * Declares a Retrofit endpoint that sends a user consent request as the JSON body of a POST to
 * /consents.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers must check the returned Response for success, because Retrofit puts HTTP error codes
 * there instead of throwing.
 */
public interface ConsentsApi {
  /**
   * Provide user consent
   * @param request UserConsentsPostRequest
   * @return Unit
   */
  @KotlinxSerializationApi
  @POST("/consents")
  public suspend fun postConsents(@Body request: UserConsentsPostRequest):
      Response<Unit>
}
