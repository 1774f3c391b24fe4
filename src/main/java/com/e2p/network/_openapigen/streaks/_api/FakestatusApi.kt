/*
 * Retrofit suspend GET to the streaks fakestatus endpoint, returning the raw Response that wraps
 * its status body.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FakestatusApi {
  /**
   * Omitted arguments take the defaults shown, and Retrofit leaves out any query parameter passed
   * as null.
   */
  @GET("/services/streaks/fakestatus")
  @KotlinxSerializationApi
  suspend fun getFakestatus(
    @Query("siteCode") siteCode: Int? = 200,
    @Query("day") day: Int? = 3,
    @Query("reward") reward: String? = "LikePlus",
    @Query("language") language: String? = "en",
    @Query("copyVersionOverride") copyVersionOverride: Int? = null,
  ): Response<StreaksStatusGetResponse>
}
