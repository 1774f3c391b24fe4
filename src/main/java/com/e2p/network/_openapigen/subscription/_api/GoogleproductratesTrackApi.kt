/*
 * Declares a Retrofit suspend call posting a rate card tracking request as the body.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

public interface GoogleproductratesTrackApi {
  /**
   * Response<Unit> carries only status and headers.
   */
  @KotlinxSerializationApi
  @POST("/api/googleproductrates/track")
  public suspend fun postGoogleproductratesTrack(@Body
      request: TrackGoogleRateCardPostRequest): Response<Unit>?
}
