/*
 * Suspending Retrofit GET for the rewindpurchases status; it returns the whole Response, so
 * callers can check the HTTP status before reading the body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface RewindpurchasesStatusApi {
    @GET("/api/rewindpurchases/status")
    @KotlinxSerializationApi
    suspend fun getRewindpurchasesStatus(): Response<RewindPurchasesStatusGetResponse>
}
