/*
 * Retrofit suspend endpoint that fetches the host-affiliate page described by its collection
 * response.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HostaffiliatesApi {
    /**
     * A null maxResults drops the MaxResults query parameter from the request entirely.
     */
    @KotlinxSerializationApi
    @GET("/api/hostaffiliates")
    suspend fun getHostaffiliates(
        @Query("MaxResults") maxResults: Int? = null
    ): Response<HostAffiliatesCollectionResponseOfHostAffiliatesApiResult>
}
