/*
 * Declares the contract for discovery banner and ad-slot state: observers read a read-only
 * DiscoveryAdState flow, suspend members load likes or bouncer data and apply slot conditions, and
 * plain members query or change the banner and ad state synchronously.
 */
package com.aa.swipe.v3.discovery.domain.facade

import app.ads.core.NativeAd
import com.aa.swipe.v3.discovery.domain.model.AdStatus
import com.aa.swipe.v3.discovery.domain.model.DiscoveryAdState
import kotlinx.coroutines.flow.StateFlow
import app.interstitial.model.VoteCondition

interface DiscoveryBannerFacade {
    val state: StateFlow<DiscoveryAdState>
    suspend fun loadLikesSummary()
    suspend fun applySlotConditions(slotConditions: VoteCondition?)
    fun resetSlots()
    fun getAdRequest(): NativeAd?
    fun getSnapshot(): AdStatus
    fun isAdEligible(ad: NativeAd): Boolean
    suspend fun fetchBouncerState()
    fun getBannerVisible()
    fun dismissBanner()
    fun resetBannerTimer()
    fun clearBannerState()
    fun isBannerShowing(): Boolean
}
