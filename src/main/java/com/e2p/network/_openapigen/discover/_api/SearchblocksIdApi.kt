/*
 * Retrofit suspend call that deletes one search block; Retrofit URL-encodes id into the path
 * segment.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface SearchblocksIdApi {
    @DELETE("/api/searchblocks/{id}")
    @KotlinxSerializationApi
    suspend fun deleteSearchblocksId(@Path("id") id: String): Response<Unit>
}
