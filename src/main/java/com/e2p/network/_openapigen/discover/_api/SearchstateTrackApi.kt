/*
 * Retrofit suspend calls for POST and DELETE on the search-state track path, both carrying a
 * request body.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface SearchstateTrackApi {
    @HTTP(method = "DELETE", path = "/api/searchstate/track", hasBody = true)
    @KotlinxSerializationApi
    suspend fun deleteSearchstateTrack(@Body request: SearchStateTrackDeleteRequest): Response<Unit>

    @POST("/api/searchstate/track")
    @KotlinxSerializationApi
    suspend fun postSearchstateTrack(@Body request: SearchStateTrackPostRequest): Response<Unit>
}
