/*
 * Retrofit suspend GET for the streaks status; callers get the raw Response and must check HTTP
 * errors themselves.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface StatusApi {
  @GET("/services/streaks/status")
  @KotlinxSerializationApi
  public suspend fun getStatus(): Response<StreaksStatusGetResponse>
}
