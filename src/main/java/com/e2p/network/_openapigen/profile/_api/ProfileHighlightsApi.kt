/*
 * Retrofit interface for one GET of profile highlights. A null argument leaves its query parameter
 * out, and each userId element becomes its own UserId parameter.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface ProfileHighlightsApi {
  @KotlinxSerializationApi
  @GET("/api/profile/highlights")
  public suspend fun getProfileHighlights(@Query("UserId") userId: List<String>? = null,
      @Query("MaxResults") maxResults: Int? = null):
      Response<ProfileHighlightsGetResponse>
}
