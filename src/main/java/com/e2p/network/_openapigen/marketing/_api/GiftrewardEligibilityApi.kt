/*
 * Declares the Retrofit suspend call that fetches gift reward eligibility without any parameters.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface GiftrewardEligibilityApi {

    /**
     * Wrapping the result in Response lets callers check the HTTP status before reading the body.
     */
    @KotlinxSerializationApi
    @GET("/api/giftreward/eligibility")
    suspend fun getGiftrewardEligibility(): Response<GiftRewardEligibilityResponse>
}
