/*
 * Fetches the search filter list through Retrofit as a suspend call that returns the raw Response.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FilterMode
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SearchFiltersApi {
  @KotlinxSerializationApi
  @GET("/api/search/filters")
  public suspend fun getSearchFilters(
    @Query("FilterMode")
    material: FilterMode? = null,
  ): Response<SearchFiltersGetResponse>
}
