/*
 * Declares a Retrofit suspend GET to /api/iapproductrates that returns a Response wrapping
 * IapProductRatesGetResponse, so callers can check the HTTP status before reading the body.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IapproductratesApi {
    @GET("/api/iapproductrates")
    @KotlinxSerializationApi
    suspend fun getIapproductrates(
        @Query("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null,
        @Query("PromoId") promoId: String? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<IapProductRatesGetResponse>
}
