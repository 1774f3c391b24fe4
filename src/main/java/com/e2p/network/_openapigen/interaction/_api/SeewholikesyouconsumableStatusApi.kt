/*
 * Retrofit GET, without parameters, for the consumable status.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SeewholikesyouconsumableStatusApi {
    /**
     * Suspending; the nullable Response must be null-checked before reading it.
     */
    @KotlinxSerializationApi
    @GET("/api/seewholikesyouconsumable/status")
    suspend fun getSeewholikesyouconsumableStatus(): Response<FenreRexConsumableStatusGetResponse>?
}
