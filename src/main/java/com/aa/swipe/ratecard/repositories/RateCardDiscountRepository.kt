/*
 * Loads discount rate cards for the requested types from the affinity rate card service and maps
 * them to domain RateCards. fetchRateCards runs on the scope's IO context. It reads the local
 * currency, sends one discount request with the web-checkout flag and maxResults, and keeps only
 * interstitials whose type was requested and whose promo id has a discount entry. Each kept
 * interstitial goes through RateCardDiscountMapper. fetchRateCard is the single-type shortcut.
 */
package com.aa.swipe.ratecard.repositories

import app.coroutine.scope.CoroutineScopeProvider
import app.ratecard.RateCard
import app.ratecard.RateCardType2

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType

import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService

import app.featureflags.FeatureFlags

import kotlinx.coroutines.withContext

class RateCardDiscountRepository(
    private val service: AffinityRateCardService,
    private val scope: CoroutineScopeProvider,
    private val localCurrency: LocalCurrencyRepo,
    private val mapper: RateCardDiscountMapper,
) {
    /**
     * Sends maxResults 1 and returns the first mapped card. It returns null when the response is
     * empty or no interstitial matches.
     */
    suspend fun fetchRateCard(rateCardType: RateCardType2): RateCard? = fetchRateCards(listOf(rateCardType), 1)?.firstOrNull()

    /**
     * maxResults is only passed to the service, and filtering happens afterwards, so the list can
     * be shorter. A null result means the response carried no data or no interstitials, while an
     * empty list means none matched.
     */
    suspend fun fetchRateCards(
        rateCardTypes: List<RateCardType2>,
        maxResults: Int,
    ): List<RateCard>? =
        withContext(scope.ioContext) {
            // The ISO code goes into the request and to the mapper, and the country code and
            // symbol come from the same fetched currency info.
            val currencyInfo = localCurrency.fetchLocalCurrency()
            val currencyCode = currencyInfo.currency.currencyCode
            val purchaseRequest =
                RateCardDiscountsRequestDto(
                    catalogSource = CatalogSource.Default.value,
                    catalogType = CatalogType.Default.value,
                    isWebCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled(),
                    isoCurrencyCode = currencyCode,
                    countryCode = currencyInfo.localCurrency,
                    currencySymbol = currencyInfo.currency.symbol,
                    maxResults = maxResults,
                )
            service
                .fetchRateCardDiscounts(purchaseRequest)
                .data
                ?.let { serviceResponse ->
                    val requestedTypeValues = rateCardTypes.map { RateCardTypeDto.fromRateCardType(it) }.toSet()
                    // Discount entries keyed by promo id
                    val discounts = serviceResponse.discountInfo?.entries?.associateBy { it.key } ?: emptyMap()
                    // Example: requested type A, and interstitials (A, p1), (B, p2) and (A, p3),
                    // with discounts only for p1. B is filtered out, p3 has no entry, so one card
                    // is returned.
                    serviceResponse.interstitials
                        ?.filter { it.type != null && requestedTypeValues.contains(it.type) }
                        ?.mapNotNull { interstitial ->
                            discounts[interstitial.promoId]?.value?.let { discountInfo ->
                                mapper.mapInterstitial(currencyCode, interstitial, discountInfo)
                            }
                        }?.toList()
                }
        }
}
