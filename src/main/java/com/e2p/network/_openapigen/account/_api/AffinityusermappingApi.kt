/*
 * Retrofit interface with one suspending GET that sends an id as a query parameter and returns the
 * encrypted-id mapping inside a Response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface AffinityusermappingApi {
    @GET("/api/affinityusermapping")
    @KotlinxSerializationApi
    public suspend fun getAffinityusermapping(
        @Query("AffinityUserId")
        affinityUserId: String? = null,
    ): Response<AffinityUserMappingGetResponse>?
}
