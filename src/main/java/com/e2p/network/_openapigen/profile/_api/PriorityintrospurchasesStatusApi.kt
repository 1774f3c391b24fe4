/*
 * Suspending Retrofit GET for the priority intro purchase status; the leading slash resolves the
 * path from the host root, dropping any path in the base URL.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface PriorityintrospurchasesStatusApi {
    /**
     * Get status of priority intro purchase
     */
    @KotlinxSerializationApi
    @GET("/api/priorityintrospurchases/status")
    suspend fun getPriorityintrospurchasesStatus(): Response<PriorityIntrosPurchasesStatusGetResponse>
}
