/*
 * Retrofit GET fetching the promos response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SeewholikesyoupromosApi {
    /**
     * Check Response.isSuccessful before using body(), which is null on error statuses.
     */
    @KotlinxSerializationApi
    @GET("/api/seewholikesyoupromos")
    suspend fun getSeewholikesyoupromos(): Response<FenreRexPromosResponse>?
}
