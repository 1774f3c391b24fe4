/*
 * Loads the interstitial list for the current user from the rate card service and maps it to the
 * app model. A single call reads the local currency state, the web checkout flag and the system
 * dark mode. It packs them with the caller's partition filter into one request, sends the request
 * and hands any response data to the mapper, all inside the IO context.
 */
package com.aa.swipe.v3.interstitial.data.repo

import app.ads3.GoogleAdConstants
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.aa.swipe.core.configuration.SystemDarkModeChecker
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService
import com.aa.swipe.v3.interstitial.data.models.InterstitialsRequestDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsResponseDto
import app.interstitial.data.InterstitialDataSource
import coroutine.dispatch.DispatcherProvider
import app.featureflags.FeatureFlags
import kotlinx.coroutines.withContext
import app.interstitial.mapper.InterstitialMapper
import app.interstitial.model.InterstitialList
import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType

class InterstitialRepositoryImpl(
    private val scope: DispatcherProvider,
    private val localCurrency: LocalCurrencyRepo,
    private val affinityRateCardService: AffinityRateCardService,
    private val mapper: InterstitialMapper,
    private val isDarkModeActiveUseCase: SystemDarkModeChecker,
    private val syntheticAdInjector: GoogleAdConstants,
) : InterstitialDataSource {

    /**
     * Runs on the IO context. Returns null when the response carries no data; a null
     * partitionFilter is sent as null.
     */
    override suspend fun getInterstitials(partitionFilter: List<String>?): InterstitialList? =
        withContext(scope.ioContext) {
            // One currency state supplies the code, the symbol and the country code, so all three
            // values in the request come from the same read.
            val localCurrencyState = localCurrency.fetchLocalCurrency()
            val localCurrencyCode = localCurrencyState.currency.currencyCode
            val localCurrencySymbol = localCurrencyState.currency.symbol

            // Catalog source and type are fixed to Google and in-app. The flag and dark mode are
            // read on each call, so a change takes effect on the next fetch.
            val parameters =
                InterstitialsRequestDto(
                    catalogSource = CatalogSource.Google.value,
                    catalogType = CatalogType.InApp.value,
                    isWebCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled(),
                    isoCurrencyCode = localCurrencyCode,
                    countryCode = localCurrencyState.localCurrency,
                    currencySymbol = localCurrencySymbol,
                    darkModeEnabled = isDarkModeActiveUseCase.isDarkModeActive(),
                    partitionFilter = partitionFilter,
                )

            val response = affinityRateCardService.fetchInterstitials(parameters)

            // The mapper only sees non-null data, and its result is returned unchanged.
            response.data?.let { interstitialsDto: InterstitialsResponseDto ->
                mapper.mapInterstitials(interstitialsDto)
            }
        }
}
