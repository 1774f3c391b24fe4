/*
 * Wraps the rate card endpoints (interstitials, batch rate cards, discounts, subscription
 * features, taglines and rate tracking) in suspend functions that each return an ApiResponse.
 * Every function runs its request inside the inherited executeCall block. Batch, discount and
 * tracking requests are first converted from the app's DTOs by extension functions. Feature and
 * tagline queries forward their parameters unchanged. Tracking uses a second, separately injected
 * API, and its provider is queried inside the call block each time.
 */
package com.aa.swipe.network.domains.ratecard.service

import com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi
import com.aa.swipe.network.domains.ratecard.dto.RateCardBatchRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsResponseDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.v3.interstitial.data.models.InterstitialsRequestDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsResponseDto
import com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi
import javax.inject.Provider
import app.ratecard3.toGetDiscountsRequest
import app.ratecard3.toGetGoogleRateCardsRequest
import app.ratecard3.toProductRatesTrackRequest

/**
 * Low-level data source for the rate card domain (Affinity API).
 */
class AffinityRateCardService(
    api: Provider<AffinityRateCardApi>,
    private val googleproductratesTrackApi: Provider<GoogleproductratesTrackApi>
) : BaseRetrofitService<AffinityRateCardApi>(api) {

    /**
     * Fetches interstitial content from Affinity API.
     */
    suspend fun fetchInterstitials(
        request: InterstitialsRequestDto
    ): ApiResponse<InterstitialsResponseDto> = executeCall {
        api.getInterstitials(request)
    }

    /**
     * Converts the DTO with toGetGoogleRateCardsRequest before posting, and yields a list of rate
     * card responses.
     */
    suspend fun fetchRateCardBatch(
        request: RateCardBatchRequestDto
    ): ApiResponse<List<RateCardResponseDto>> = executeCall {
        api.postRateCardGoogleBatch(request.toGetGoogleRateCardsRequest())
    }

    /**
     * Follows the same convert-then-post path as the batch call.
     */
    suspend fun fetchRateCardDiscounts(
        request: RateCardDiscountsRequestDto
    ): ApiResponse<RateCardDiscountsResponseDto> = executeCall {
        api.postDiscounts(request.toGetDiscountsRequest())
    }

    /**
     * All five parameters are required and are forwarded to the API in the same order.
     */
    suspend fun fetchSubscriptionFeatures(
        catalog: Int,
        rateCardTypes: List<Int>,
        sourceEvent: String,
        catalogType: Int,
        areaId: Int
    ): ApiResponse<SubscriptionFeaturesResponseDto> = executeCall {
        api.getSubscriptionFeatures(catalog, rateCardTypes, sourceEvent, catalogType, areaId)
    }

    /**
     * sourceEvent and areaId default to null, and nulls are forwarded as they are. A caller that
     * omits them must name the later catalogType and webCheckoutEnabled arguments, because those
     * have no defaults.
     */
    suspend fun fetchSubscriptionTagline(
        catalog: Int,
        rateCardTypes: List<Int>,
        offerTypes: List<Int>,
        sourceEvent: String? = null,
        catalogType: Int,
        areaId: Int? = null,
        webCheckoutEnabled: Boolean
    ): ApiResponse<SubscriptionTaglineResponseDto> = executeCall {
        api.getSubscriptionTagline(
            catalog,
            rateCardTypes,
            offerTypes,
            sourceEvent,
            catalogType,
            areaId,
            webCheckoutEnabled
        )
    }

    /**
     * Sends a product rates tracking event.
     */
    suspend fun trackRates(request: TrackRatesRequestDto): ApiResponse<Unit> = executeCall(expectsNoContent = true) {
        // Passes expectsNoContent = true to match the Unit result, and calls get() on its own
        // provider rather than using the inherited api.
        googleproductratesTrackApi.get().postGoogleproductratesTrack(request.toProductRatesTrackRequest())
    }
}
