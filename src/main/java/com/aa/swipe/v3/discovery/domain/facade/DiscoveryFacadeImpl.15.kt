package com.aa.swipe.v3.discovery.domain.facade

import diagnostics.AdDiagnostics
import app.interstitial.model.PromoButton.ButtonBehavior
import app.ratecard.discount.RateCardDiscountRepository
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import interstitial2.InterstitialCTAModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryFacadeImpl(
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val adFacade: DiscoveryBannerFacade,
    private val adDiagnostics: AdDiagnostics,
    private val _internalState: MutableStateFlow<DiscoveryDomainModel>,
    private val deckAdState: MutableStateFlow<DeckAdState>
) : DiscoveryFacade, DiscoveryContext {

    private var selectedInterstitialCTA: InterstitialCTAModel? = null

    internal data class DiscoveryDeckCache(
        val items: MutableList<Identifiable> = mutableListOf(),
        var nextCursor: String? = null,
        var profileToRewind: DiscoveryDomainProfile? = null,
        var isRewindAvailable: Boolean = false,
        val isPaginating: AtomicBoolean = AtomicBoolean(false)
    )

    override suspend fun onSubscriptionChanged(isPurchased: Boolean) {
        /**
         * Read before any removal, since the first card decides the post-purchase effect.
         */
        val currentCardIsPostPurchase = currentDeckItems().firstOrNull() is DiscoveryItem

        /**
         * A purchase clears the discount timer and waits for it, so the published end time is 0
         * and not a stale value.
         */
        val currentTimerStart = if (isPurchased) {
            rateCardDiscountTimerRepo.clearTimer().join()
            0L
        } else {
            getRateCardTimerEnd()
        }

        val effect = when {
            isPurchased && currentCardIsPostPurchase -> {
                when (val behavior = selectedInterstitialCTA?.getPurchasedBehavior()) {
                    is ButtonBehavior.OpenUrlBehavior -> DiscoveryEffect.NavigateToExternalLink(behavior.url)
                    is ButtonBehavior.NoopBehavior -> DiscoveryEffect.NavigateToSettings
                    is ButtonBehavior.ShareBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.Profile
                    )
                    is ButtonBehavior.CopyBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.Connections
                    )
                    is ButtonBehavior.SkipBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.SWLY
                    )
                    is ButtonBehavior.ShowBehavior -> DiscoveryEffect.NavigateToProfileEdit
                    else -> DiscoveryEffect.Idle
                }
            }
            else -> DiscoveryEffect.Idle
        }

        /**
         * Only Idle and profile edit drop the top card. Other navigation effects leave it in the
         * deck.
         */
        if (effect == DiscoveryEffect.Idle || effect == DiscoveryEffect.NavigateToProfileEdit) {
            currentDeckItems().removeAt(0)
        }

        /**
         * The chosen CTA applies to one subscription change only.
         */
        selectedInterstitialCTA = null

        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                discountTimerEndMilli = currentTimerStart,
                effect = effect
            )
        }
    }

    override suspend fun onRefresh() {
        var limboAds = emptyList<GoogleAdItem>()
        var clickedAdIds = emptySet<String>()

        // Read and clear both collections in one update so each parked ad and click is handled
        // once. The lambda may rerun under contention, so the captured values always match the
        // state that was actually written.
        deckAdState.update {
            limboAds = it.awaitingReturn
            clickedAdIds = it.clickedIds
            it.copy(clickedIds = emptySet(), awaitingReturn = emptyList())
        }

        limboAds.forEach { it.loadedAd.destroyAd() }

        val adsToDismiss = clickedAdIds.mapNotNull { findAdItem(it) }
        // Identity check: only this exact item on top animates out, and only if no decision is in
        // flight. Anything else is dismissed at once.
        adsToDismiss.forEach { adItem ->
            if (
                currentDeckItems().firstOrNull() === adItem &&
                !_internalState.value.isProcessingDecision
            ) {
                _internalState.update {
                    it.copy(effect = DiscoveryEffect.AnimateInterstitialPass(adItem))
                }
            } else {
                dismissAd(adItem)
            }
        }

        if (adFacade.isBannerShowing()) {
            clearAllAds()
        }

        resetDeckState()
    }

    fun insertInterstitial(
        interstitial: DiscoveryDeckInterstitial,
        isLearningModeSuppressed: Boolean,
        leavingItemId: String?
    ) {
        val item = interstitial.item
        if (item is GoogleAdItem) {
            // An ad that is no longer eligible is not inserted and is recorded as a lost claim.
            if (!adFacade.isAdEligible(item.loadedAd)) {
                adDiagnostics.record(AdEvent.ClaimLost)
                return
            }

            adFacade.clearBannerState()

            // Shift past copies of the leaving item that are still ahead of the insert position.
            val removedCount =
                currentDeckItems()
                    .take(interstitial.positionToInsert)
                    .count { it.id == leavingItemId }
            // Example: insert at 3 with the leaving item once in the first 3 slots gives 4. The
            // clamp to size keeps add() in range.
            val targetPosition =
                (interstitial.positionToInsert + removedCount).coerceIn(
                    0,
                    currentDeckItems().size
                )

            currentDeckItems().add(targetPosition, item)
            adDiagnostics.record(
                AdEvent.Inserted(
                    currentDeckPosition = adFacade.state.value.swipeProgress.swipeCount,
                    targetPosition = targetPosition
                )
            )
            onAdItemReady(item)
        } else if (!isLearningModeSuppressed || interstitial.item is AiSuggestionsBanner) {
            val safeIndex = interstitial.positionToInsert.coerceIn(
                0,
                currentDeckItems().lastIndex
            )
            // If the same item already sits at this slot, replace it so it is not duplicated.
            if (currentDeckItems()[safeIndex].id == interstitial.item.id) {
                currentDeckItems().removeAt(safeIndex)
            }
            currentDeckItems().add(safeIndex, interstitial.item)
        }
    }
}
