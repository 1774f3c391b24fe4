/*
 * Declares the rate card presentation service endpoints as Retrofit suspend calls. Two POSTs send
 * JSON bodies for interstitials and discounts, a batch POST fetches Google rate cards as a list,
 * and two GETs pass catalog filters as query parameters for the subscription tagline and features.
 * Each call returns a Retrofit Response, so a non-2xx status comes back as a value that the caller
 * must check rather than as an exception. The paths have no leading slash, so they resolve under
 * the base URL's path.
 */
package com.aa.swipe.network.domains.ratecard.api

import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsResponseDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsRequestDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsResponseDto
import com.e2p.network._openapigen.affinityratecard._api.GetDiscountsRequest
import com.e2p.network._openapigen.affinityratecard._api.GetGoogleRateCardsRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AffinityRateCardApi {

    /**
     * Suspends until the response arrives, so it must be called from a coroutine.
     */
    @POST("services/ratecardpresentation/api/interstitials")
    suspend fun getInterstitials(
        @Body request: InterstitialsRequestDto
    ): Response<InterstitialsResponseDto>

    @POST("services/ratecardpresentation/api/discounts")
    suspend fun postDiscounts(
        @Body request: GetDiscountsRequest
    ): Response<RateCardDiscountsResponseDto>

    // kotlinx.serialization models (the rate card types, categories and offers as their codes): the kotlinx converter
    @KotlinxSerializationApi
    @POST("services/ratecardpresentation/api/ratecard/google/batch")
    suspend fun postRateCardGoogleBatch(
        @Body request: GetGoogleRateCardsRequest
    ): Response<List<RateCardResponseDto>>

    /**
     * Each element of rateCardTypes and offerTypes becomes its own repeated query parameter. A
     * null sourceEvent or areaId leaves that parameter out of the URL, and webCheckoutEnabled is
     * always sent as true or false.
     */
    @KotlinxSerializationApi
    @GET("services/ratecardpresentation/api/subscriptiontagline")
    suspend fun getSubscriptionTagline(
        @Query("catalog") catalog: Int,
        @Query("rateCardTypes") rateCardTypes: List<Int>,
        @Query("offerTypes") offerTypes: List<Int>,
        @Query("sourceEvent") sourceEvent: String?,
        @Query("catalogType") catalogType: Int,
        @Query("areaId") areaId: Int?,
        @Query("webCheckoutEnabled") webCheckoutEnabled: Boolean,
    ): Response<SubscriptionTaglineResponseDto>

    /**
     * Unlike the tagline call, sourceEvent and areaId are required here, and there is no offer
     * type or web checkout filter.
     */
    @GET("services/ratecardpresentation/api/subscriptionfeatures")
    suspend fun getSubscriptionFeatures(
        @Query("catalog") catalog: Int,
        @Query("rateCardTypes") rateCardTypes: List<Int>,
        @Query("sourceEvent") sourceEvent: String,
        @Query("catalogType") catalogType: Int,
        @Query("areaId") areaId: Int,
    ): Response<SubscriptionFeaturesResponseDto>
}
