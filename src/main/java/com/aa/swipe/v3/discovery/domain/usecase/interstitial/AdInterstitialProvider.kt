/*
 * Turns a screen config into an ad card for the discovery deck. Only configs whose displayTemplate
 * is LoadStatus.Completed qualify, and then the ad currently loaded by the AdItemProvider is used.
 * When no ad is loaded, a SlotMissed event is reported to diagnostics and nothing is returned.
 * That event carries the facade's current swipe-progress reason and its snapshot.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import app.interstitial.model.LoadStatus
import app.interstitial.model.ScreenConfig
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdItemProvider
import diagnostics.AdDiagnostics

class AdInterstitialProvider(
    private val getLoadedDiscoveryAd: AdItemProvider,
    private val adFacade: DiscoveryBannerFacade,
    private val diagnostics: AdDiagnostics,
) : InterstitialUseCase {
    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        if (interstitial.displayTemplate != LoadStatus.Completed) return null

        val adItem = getLoadedDiscoveryAd.getAdItem()
        if (adItem == null) {
            // No ad loaded for this slot: record why it was missed
            diagnostics.report(
                AdEvent.SlotMissed(
                    reason = (adFacade.state.value).swipeProgress.reason,
                    diagnosticsSnapshot = adFacade.getSnapshot(),
                )
            )
            return null
        }

        return DiscoveryDeckInterstitial(
            item = adItem,
            position = NEXT_CARD_POSITION,
            hasVisibleInterstitial = true,
        )
    }

    private companion object {
        /**
         * Every ad card built here is placed at this same fixed position, 1.
         */
        const val NEXT_CARD_POSITION = 1

    }
}
