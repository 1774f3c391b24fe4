/*
 * Retrofit interface that fetches purchase status with a parameterless GET; the raw response's
 * body is null when the call fails.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface PurchasestatusApi {
    @KotlinxSerializationApi
    @GET("/api/purchasestatus")
    suspend fun getPurchasestatus(): Response<UserPurchaseStatusGetResponse>
}
