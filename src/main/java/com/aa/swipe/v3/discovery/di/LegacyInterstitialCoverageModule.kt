/*
 * Exposes a DiscoveryCoverageStore as a CoverageController by returning the same instance under
 * the wider type, with nothing wrapped or stored.
 */
package com.aa.swipe.v3.discovery.di

import com.aa.swipe.v3.discovery.domain.facade.CoverageController
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryCoverageStore

object LegacyInterstitialCoverageModule {
    fun provideLegacyInterstitialCoverageFacade(
        defaultLegacyInterstitialCoverageFacade: DiscoveryCoverageStore,
    ): CoverageController = defaultLegacyInterstitialCoverageFacade
}
