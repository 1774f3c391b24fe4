/*
 * Declares one parameterless GET that returns the profile quality check result.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface AffinityProfileQualitycheckApi {
  @GET(
      "/api/affinity/profile/qualitycheck",
  )
  /**
   * As a suspend function it must be called from a coroutine, and it suspends rather than blocking
   * the caller.
   */
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileQualitycheck(): Response<ProfileQualityCheckResponse>
}
