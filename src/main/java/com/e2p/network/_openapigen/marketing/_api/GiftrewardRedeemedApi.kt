/*
 * Declares the Retrofit call that marks a gift reward as redeemed; it sends no body, and
 * Response<Unit> keeps only the HTTP status.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface GiftrewardRedeemedApi {

    @KotlinxSerializationApi
    @POST("/api/giftreward/redeemed")
    suspend fun postGiftrewardRedeemed(): Response<Unit>
}
