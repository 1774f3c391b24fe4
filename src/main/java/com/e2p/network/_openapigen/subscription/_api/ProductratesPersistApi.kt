/*
 * Declares a suspending Retrofit call that posts product rates to be stored on the server.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductratesPersistApi {
    /**
     * The typed response body is present only when the call succeeds, so callers check the status
     * before reading it.
     */
    @KotlinxSerializationApi
    @POST("/api/productrates/persist")
    suspend fun postProductratesPersist(
        @Body request: PersistProductRatesRequest,
    ): Response<PersistProductRatesResonse>
}
