/*
 * Sends a tracking request body to the in-app product rates tracking endpoint via a suspending
 * Retrofit POST; the response has no decoded body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface IapproductratesTrackApi {
  @KotlinxSerializationApi
  @POST("/api/iapproductrates/track")
  public suspend fun postIapproductratesTrack(@Body
      request: ProductRatesTrackIapPostRequest): Response<Unit>?
}
