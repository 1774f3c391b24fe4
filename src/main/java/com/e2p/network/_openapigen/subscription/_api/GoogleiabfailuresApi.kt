/*
 * Declares a Retrofit suspend call posting a failure report.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

public interface GoogleiabfailuresApi {
  /**
   * Response<Unit> exposes only status and headers; no body is decoded.
   */
  @KotlinxSerializationApi
  @POST("/api/googleiabfailures")
  public suspend fun postGoogleiabfailures(@Body
      request: GoogleIABFailuresPostRequest): Response<Unit>
}
