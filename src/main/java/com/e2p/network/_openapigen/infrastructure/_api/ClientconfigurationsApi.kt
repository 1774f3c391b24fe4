/*
 * Retrofit endpoint that fetches client configurations, filtered by name and capped in count.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClientconfigurationsApi {
    /**
     * Null arguments are left out of the query, and each listed name adds its own Name parameter.
     */
    @GET("/api/clientconfigurations")
    @KotlinxSerializationApi
    suspend fun getClientconfigurations(@Query("Name" ) name: List<String>? = null, @Query("MaxResults" ) maxResults: Int? = null): Response<CollectionResponseOfGetResponseItem>
}
