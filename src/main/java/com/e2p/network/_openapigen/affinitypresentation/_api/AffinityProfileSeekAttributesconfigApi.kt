/*
 * Declares a GET for the seek attributes configuration, optionally narrowed by feature type and
 * attribute IDs.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.profile._enum.AttributeFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



public interface AffinityProfileSeekAttributesconfigApi {
  @GET(
      "/api/affinity/profile/seek/attributesconfig",
  )
  /**
   * A null argument leaves its parameter out of the query, and each list item becomes a repeated
   * parameter, so IDs 3 and 7 give AttributeIds=3&AttributeIds=7.
   */
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileSeekAttributesconfig(
    @Query("Feature")
    type: AttributeFeatureType? = null,
    @Query("AttributeIds")
    attributeIds: List<Int>? = null,
  ): Response<SeekProfileAttributesConfigResponse>
}
