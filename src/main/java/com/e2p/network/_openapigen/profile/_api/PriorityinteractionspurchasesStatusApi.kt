/*
 * Retrofit declares this as a suspending GET; wrapping the reply in Response lets callers inspect
 * the HTTP code instead of getting an exception on non-2xx replies.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface PriorityinteractionspurchasesStatusApi {
    /**
     * Get status of priority interaction purchase
     */
    @KotlinxSerializationApi
    @GET("/api/priorityinteractionspurchases/status")
    suspend fun getPriorityinteractionspurchasesStatus(): Response<PriorityInteractionsPurchasesStatusGetResponse>
}
