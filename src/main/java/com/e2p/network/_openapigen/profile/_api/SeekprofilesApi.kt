/*
 * Retrofit interface that fetches seek profiles in one GET, filtered by user ids and capped by
 * MaxResults, with caller-chosen distance and height units.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SeekprofilesApi {
  /**
   * Every parameter is optional. A bare call sends no query string.
   */
  @KotlinxSerializationApi
  @GET("/api/seekprofiles")
  public suspend fun getSeekprofiles(
    @Query(value =
        "UserId") userId: List<String>? = null,
    @Query(value =
        "DistanceUnit") distanceUnit: DistanceUnit? = null,
    @Query(value =
        "HeightUnit") heightUnit: HeightUnit? = null,
    @Query(value = "MaxResults") maxResults: Int? = null,
  ): Response<SeekProfilesCollectionResponseOfSeekProfilesGetResponse>?
}
