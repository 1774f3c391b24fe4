/*
 * Retrofit endpoint listing self profiles, narrowed by optional query parameters.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SelfprofilesApi {
    /**
     * Each userIds element becomes its own UserId parameter, e.g. [a, b] yields UserId=a&UserId=b;
     * any argument left null is dropped from the URL.
     */
    @KotlinxSerializationApi
    @GET("/api/selfprofiles")
    suspend fun getSelfprofiles(
        @Query("UserId") userIds: List<String>? = null,
        @Query("HeightUnit") heightUnit: HeightUnit? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SelfProfilesCollectionResponseOfSelfProfilesGetResponse>
}
