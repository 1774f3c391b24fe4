/*
 * Retrieves topspot purchase status with a parameterless GET, decoding the body as a purchases
 * status response.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface TopspotpurchasesStatusApi {
    @GET("/api/topspotpurchases/status")
    @KotlinxSerializationApi
    public suspend fun getTopspotpurchasesStatus(): Response<TopSpotPurchasesStatusGetResponse>
}
