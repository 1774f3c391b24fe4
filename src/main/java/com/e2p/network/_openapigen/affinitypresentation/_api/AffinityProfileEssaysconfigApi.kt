/*
 * Declares one parameterless GET that loads the profile essays configuration as a collection.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface AffinityProfileEssaysconfigApi {
  @GET(
      "/api/affinity/profile/essaysconfig",
  )
  /**
   * HTTP error statuses come back as an unsuccessful Response, not as a thrown exception.
   */
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileEssaysconfig(): Response<CollectionResponseOfProfileEssay>
}
