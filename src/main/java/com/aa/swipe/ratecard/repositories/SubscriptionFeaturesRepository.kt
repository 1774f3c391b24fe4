/*
 * Fetches the subscription feature data for the premium call to action opened from the account
 * origin. It first resolves an area id through RateCardAreaIdRepository, then checks the
 * auto-renew preference. With auto-renew on, it calls the tagline endpoint and converts that
 * response into the features response shape. With auto-renew off, it calls the features endpoint
 * and returns its response unchanged. Both calls send the Google catalog source and the in-app
 * catalog type.
 */
package com.aa.swipe.ratecard.repositories

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.ratecard.dto.RateCardOfferTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeatureCtaDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeatureDataDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeatureDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService
import com.aa.swipe.network.retrofit.ApiResponse
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.withContext
import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType

public class SubscriptionFeaturesRepository(
    private val scope: CoroutineScopeProvider,
    private val affinityRateCardService: AffinityRateCardService,
    private val appConfiguration: AppPreferences,
    private val rateAreaIdRepo: RateCardAreaIdRepository,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) {
    public suspend fun fetchFeatures(rateCardOrder: List<RateCardTypeDto>): ApiResponse<SubscriptionFeaturesResponseDto> {
        return withContext(scope.ioContext) {
            // The rate card types keep the caller's order and are sent as their raw values.
            val order = rateCardOrder.map { it.value }
            // The id is 0 when the table has no row for this pair or has not been filled yet.
            val areaId = rateAreaIdRepo.lookupAreaId(SourceEvent.PREMIUM_CTA, SourceOrigin.ACCOUNT)
            // With auto-renew the tagline endpoint is used and its response is mapped to features
            if (appConfiguration.isAutoRenew().value) {
                val response = affinityRateCardService.fetchSubscriptionTagline(
                    catalog = CatalogSource.Google.value,
                    rateCardTypes = order,
                    offerTypes = buildList {
                        // With the flag on, the list sent is Discount, Introductory and None; with
                        // it off, it is None alone.
                        if (phoenixFeatureProvider.isDiscountAndIntroOfferEnabled) {
                            add(RateCardOfferTypeDto.Discount.value)
                            add(RateCardOfferTypeDto.Introductory.value)
                        }
                        add(RateCardOfferTypeDto.None.value)
                    },
                    sourceEvent = SourceEvent.PREMIUM_CTA.value,
                    catalogType = CatalogType.InApp.value,
                    areaId = areaId,
                    webCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled()
                )

                // Success depends only on non-null data. Null data, including that of a failed
                // call, becomes an error built from the response's message, error and code.
                val data = response.data?.toFeaturesResponse()?.let { ApiResponse.success(it) }
                if (data != null) {
                    return@withContext data
                } else {
                    return@withContext ApiResponse.error(
                        response.message,
                        null,
                        response.error,
                        response.code,
                    )
                }
            }

            // This path sends neither offer types nor the web checkout flag.
            val response = affinityRateCardService.fetchSubscriptionFeatures(
                catalog = CatalogSource.Google.value,
                rateCardTypes = order,
                sourceEvent = SourceEvent.PREMIUM_CTA.value,
                catalogType = CatalogType.InApp.value,
                areaId = areaId,
            )

            return@withContext response
        }
    }

    /**
     * Taglines are sorted by order before conversion. Each tagline with a non-null type tag adds
     * one feature holding a single tag-to-data entry and puts a CTA under the same tag. A repeated
     * tag adds a second feature but replaces the earlier CTA. A null features list gives empty
     * results.
     */
    private fun SubscriptionTaglineResponseDto.toFeaturesResponse(): SubscriptionFeaturesResponseDto {
        val features = mutableListOf<SubscriptionFeatureDto>()
        val ctas = mutableMapOf<String, SubscriptionFeatureCtaDto>()
        this.features?.sortedWith(TaglineOrderComparator())?.forEach { tagline ->
            val type = tagline.type?.tag
            if (type != null) {
                val data = SubscriptionFeatureDataDto(
                    title = tagline.tagline?.title,
                    subTitle = tagline.tagline?.description,
                    webPurchaseDetails = tagline.webPurchaseDetails,
                    inAppPurchaseDetails = tagline.inAppPurchaseDetails,
                )
                features.add(SubscriptionFeatureDto(mapOf(type to data)))
                ctas[type] = SubscriptionFeatureCtaDto(tagline.cta?.title, tagline.cta?.description)
            }
        }

        return SubscriptionFeaturesResponseDto(features, ctas)
    }

    private class TaglineOrderComparator : Comparator<SubscriptionTaglineDto> {
        /**
         * The sort is ascending, and sortedWith is stable, so orders 2, 1, 2 come out as 1, 2, 2
         * and the two taglines with order 2 keep the server's order.
         */
        override fun compare(first: SubscriptionTaglineDto, second: SubscriptionTaglineDto) = compareValues(first.order, second.order)
    }
}
