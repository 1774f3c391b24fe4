/*
 * Suspending GET for the private mode purchase status; callers read body() from the Response,
 * which is null when the server answers with an error code.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface PrivatemodepurchasesStatusApi {
    /**
     * Get status of private mode purchase
     */
    @KotlinxSerializationApi
    @GET("/api/privatemodepurchases/status")
    suspend fun getPrivatemodepurchasesStatus(): Response<PrivateModePurchasesStatusGetResponse>
}
