/*
 * Retrofit interface that posts a consumable redeem request as the body and returns the typed
 * response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SeewholikesyouconsumableRedeemApi {
    /**
     * Non-2xx statuses come back as a Response, not an exception.
     */
    @KotlinxSerializationApi
    @POST("/api/seewholikesyouconsumable/redeem")
    suspend fun postSeewholikesyouconsumableRedeem(@Body request: FenreRexConsumableRedeemPostRequest): Response<FenreRexConsumableRedeemPostResponse>?
}
