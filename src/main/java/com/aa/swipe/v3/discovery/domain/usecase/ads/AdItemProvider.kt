package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem

/**
 * Wraps the ad currently held by [DiscoveryBannerFacade] into a deck [GoogleAdItem].
 */
class AdItemProvider(
    private val adFacade: DiscoveryBannerFacade,
    private val memberManager: MemberBalanceManager,
) {

    /**
     * Returns the ready deck ad item, or null if no ad is available.
     */
    fun getAdItem(): GoogleAdItem? {
        // No ad request held by the facade means no ad card for the deck.
        val ad = adFacade.getAdRequest() ?: return null
        // The ad-remover prompt is offered only to members without the AdFree feature.
        return GoogleAdItem(
            loadedAd = ad,
            showAdRemover = !memberManager.isFeatureEnabled(MemberFeature.AdFree),
        )
    }
}
