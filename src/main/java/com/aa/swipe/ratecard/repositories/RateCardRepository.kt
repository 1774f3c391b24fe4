package com.aa.swipe.ratecard.repositories

import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.FeatureFlags
import app.ratecard.RateCard
import app.ratecard.RateCardPackage
import app.ratecard.RateCardTimer
import app.ratecard.RateCardType2
import com.aa.swipe.billing.PurchaseRequest
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.aa.swipe.network.domains.ratecard.dto.RateCardBatchRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardOfferTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRateCardPackageDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.main.MemberBalanceManager
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.billingpresentation._enum.ProductRatesTrackRateCardType
import kotlinx.coroutines.withContext

/**
 * Loads one rate card for a type, source and origin, in the member's local currency and for the
 * offer types asked for, and reports rate card views. The area id of the source and origin pair
 * goes with both. No file held it; written from its callers (RateCardModule, the Dagger factory,
 * RateCardStateProvider).
 */
class RateCardRepository(
    private val service: AffinityRateCardService,
    private val areaIdRepo: RateCardAreaIdRepository,
    @Suppress("unused") private val memberManager: MemberBalanceManager,
    private val scope: CoroutineScopeProvider,
    private val mapper: RateCardMapper,
    private val localCurrencyUseCase: LocalCurrencyRepo,
) {
    /**
     * The discount timer last applied; the card opened from the timer carries its discount.
     */
    var appliedDiscountTimer: RateCardTimer? = null
        private set

    fun applyDiscountTimer(
        endTimestamp: Long,
        discountPercentage: Int,
        discount: RateCardTimer.Discount,
    ) {
        appliedDiscountTimer = RateCardTimer(endTimestamp, discountPercentage, discount)
    }

    /**
     * The purchase request for one package of a rate card, for the billing layer to launch: the
     * vendor product id as sku, the price in micros, and the card's ref id as impression id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun purchase(
        event: SourceEvent,
        source: SourceOrigin,
        skipConfirmDialog: Boolean,
        key: Int,
        refId: String?,
        currency: String,
        vendorProdId: String,
        price: Float,
    ): PurchaseRequest = PurchaseRequest(
        sku = vendorProdId,
        amountMicros = (price.toDouble() * 1_000_000).toLong(),
        currency = currency,
        impressionId = refId,
    )

    /**
     * Null when the request fails, no card comes back, or the first card's type can't be mapped.
     */
    suspend fun getRateCard(
        rateCardType: RateCardType2,
        sourceEvent: SourceEvent,
        sourceOrigin: SourceOrigin,
        offerTypes: List<OfferType>,
    ): RateCard? = withContext(scope.ioContext) {
        val currency = localCurrencyUseCase.fetchLocalCurrency().currency
        val typeDto = RateCardTypeDto.fromRateCardType(rateCardType) ?: return@withContext null
        val request = RateCardBatchRequestDto(
            sourceEvent = sourceEvent.value,
            isoCurrencyCode = currency.currencyCode,
            currencySymbol = currency.symbol,
            areaId = areaIdRepo.lookupAreaId(sourceEvent, sourceOrigin),
            offerTypes = offerTypes.map { RateCardOfferTypeDto.fromOfferType(it) }.distinct(),
            rateCardTypes = mapOf(0 to typeDto),
            maxResults = 1,
            isWebCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled(),
        )
        service.fetchRateCardBatch(request).data?.firstOrNull()?.let { mapper.mapResponse(it) }
    }

    /**
     * Up to maxResults rate cards in one batch request, one slot per type asked for (types with no
     * wire form are left out). Cards whose type can't be mapped are dropped; a failed request gives
     * an empty list.
     */
    suspend fun fetchOffers(
        rateCardTypes: List<RateCardType2>,
        maxResults: Int,
        sourceEvent: SourceEvent,
        sourceOrigin: SourceOrigin,
        offerTypes: List<OfferType>,
    ): List<RateCard> = withContext(scope.ioContext) {
        val typeDtos = rateCardTypes.mapNotNull { RateCardTypeDto.fromRateCardType(it) }
        if (typeDtos.isEmpty()) return@withContext emptyList()
        val currency = localCurrencyUseCase.fetchLocalCurrency().currency
        val request = RateCardBatchRequestDto(
            sourceEvent = sourceEvent.value,
            isoCurrencyCode = currency.currencyCode,
            currencySymbol = currency.symbol,
            areaId = areaIdRepo.lookupAreaId(sourceEvent, sourceOrigin),
            offerTypes = offerTypes.map { RateCardOfferTypeDto.fromOfferType(it) }.distinct(),
            rateCardTypes = typeDtos.withIndex().associate { it.index to it.value },
            maxResults = maxResults,
            isWebCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled(),
        )
        service.fetchRateCardBatch(request).data.orEmpty().mapNotNull { mapper.mapResponse(it) }
    }

    /**
     * Reports the packages shown, priced in the card's currency. Upgrade cards are tracked as
     * Upgrade, all others as Default. A failed report is ignored.
     */
    suspend fun trackRateCardView(
        sourceEvent: SourceEvent,
        sourceOrigin: SourceOrigin,
        hasDefaultSubscriptionUpgrade: Boolean,
        placementId: Int,
        promoId: String?,
        currencyCode: String,
        packages: List<RateCardPackage>,
    ) {
        withContext(scope.ioContext) {
            val trackType = if (hasDefaultSubscriptionUpgrade) {
                ProductRatesTrackRateCardType.Upgrade
            } else {
                ProductRatesTrackRateCardType.Default
            }
            service.trackRates(
                TrackRatesRequestDto(
                    rateCardKey = placementId,
                    rateCardRefId = promoId,
                    areaId = areaIdRepo.lookupAreaId(sourceEvent, sourceOrigin),
                    packages = packages.map {
                        TrackRateCardPackageDto(it.vendorProductId, currencyCode, it.price.toString())
                    },
                    rateCardType = trackType.value,
                ),
            )
        }
    }
}
