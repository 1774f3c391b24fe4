/*
 * Retrofit call that fetches a collection of social profiles, narrowed by optional query filters.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SeeksocialprofilesApi {

    @KotlinxSerializationApi
    @GET("/api/seeksocialprofiles")
    suspend fun getSeeksocialprofiles(@Query("UserId") userId: List<String>? = null, @Query("DistanceUnit") distanceUnit: DistanceUnit? = null, @Query("MaxResults") maxResults: Int? = null): Response<SeekSocialProfilesCollectionResponseOfSeekSocialProfilesGetResponse>

}
