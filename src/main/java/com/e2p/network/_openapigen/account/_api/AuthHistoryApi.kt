/*
 * Declares a Retrofit suspend endpoint for auth history that returns the full Response, so callers
 * check the status before reading the body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthHistoryApi {

  @KotlinxSerializationApi
  @GET("/api/authHistory")
  suspend fun getAuthHistory(
    @Query("MaxResults") maxResults: Int? = null
  ): Response<AuthHistoryGetResponse>
}
