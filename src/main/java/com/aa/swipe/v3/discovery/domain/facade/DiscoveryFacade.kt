/*
 * Declares the single entry point the discovery UI uses for its deck of profiles and ads. It
 * exposes a state flow of the discovery model and a shared flow of pending-like successes, plus
 * operations for loading, swiping, liking, filtering, blocking, reporting and handling ads. Most
 * operations suspend, while lookups, checks and calls such as reset, removeProfile, stopPolling
 * and dispose are plain calls.
 */
package com.aa.swipe.v3.discovery.domain.facade

import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.AdTarget
import com.aa.swipe.v3.discovery.domain.model.AdRemovalRateCard
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import discovery.deck.DeckItem
import discoverycomponents.DiscoveryComponent
import interstitial2.InterstitialCTAModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Facade interface for Discovery orchestration.
 *
 * This interface defines the public contract that UI layers depend on,
 * hiding the complexity of multiple use cases and repositories.
 */
interface DiscoveryFacade {
    // Observe profiles flow
    val profilesFlow: StateFlow<DiscoveryDomainModel>

    // Observe paywall prompts
    val paywallPrompt: DiscoveryEffect.PendingLikePayload?

    fun component(): DiscoveryComponent

    /**
     * showLoading defaults to true, so callers that omit it ask for a loading state.
     */
    suspend fun loadInitialProfiles(showLoading: Boolean = true)

    suspend fun onItemSwiped(item: DeckItem)

    suspend fun onItemDismissed(item: DeckItem)

    fun onProfileChanged(currentProfile: GenericProfile)

    suspend fun onProfileViewed(profile: GenericProfile)

    /**
     * The tracking id, element and element index are nullable, so a view can be tracked without
     * that context.
     */
    suspend fun trackProfileView(
        profile: GenericProfile,
        contextualTrackingId: String?,
        analyticEventElement: String?,
        analyticEventElementIndex: Int?,
    ): Boolean

    /**
     * Unlike sendLikeOnProfileDecision, the message and input-hiding flag here have no defaults
     * and must be passed on every call.
     */
    suspend fun sendLikeDecision(
        model: SendLikeDecisionModel,
        message: String,
        hideMatchMessageInput: Boolean,
    ): Boolean

    suspend fun applyPurchaseState(isPurchased: Boolean)

    suspend fun reloadProfiles()

    fun isProfileEligible(profile: GenericProfile): Boolean

    fun reset()

    suspend fun shouldShowMatchMessage(profile: GenericProfile): Boolean

    /**
     * Exposed as a SharedFlow, which unlike profilesFlow need not hold a current value for new
     * collectors.
     */
    val pendingLikeSuccess: SharedFlow<PendingLikeSuccessModel>

    fun stopPolling()

    suspend fun syncPurchaseState(isPurchased: Boolean)

    suspend fun onProfileAction(
        profile: GenericProfile,
        item: ProfilePhotoSource?,
    )

    fun onStart()

    suspend fun onRefresh()

    suspend fun prefetchProfiles()

    suspend fun loadMore()

    suspend fun refreshDeck()

    suspend fun resetDeck()

    suspend fun refreshProfiles()

    /**
     * The return type is nullable, so callers must handle an id with no matching item.
     */
    fun getProfileById(id: String): Identifiable?

    fun removeProfile(id: String)

    /**
     * Takes a set, so duplicate user ids collapse before the call.
     */
    suspend fun removeProfiles(userIdsToRemove: Set<String>)

    fun clearProfiles()

    suspend fun hasMoreProfiles(): Boolean

    suspend fun undoLike(userId: String)

    suspend fun clearHistory()

    suspend fun blockUser(userId: String)

    suspend fun reportUser(
        userId: String,
        detail: String,
        reportType: Int,
        isConnection: Boolean,
    )

    /**
     * Declared without suspend, unlike reportAd, which also takes an ad id and reason.
     */
    fun dismissAdWithReason(
        adId: String,
        reason: String,
    )

    fun composeExposurePrimetimeV3Eligible()

    /**
     * Resolve the hub state for the given deck mode.
     *
     * @return DiscoveryHubState indicating whether to continue in the deck (Selected) or redirect to DramerenHub (RequiresDramerenHub)
     */
    suspend fun resolveHubState(deckMode: DeckMode): DiscoveryHubState

    suspend fun handleGesture(adId: String, gesture: AdGesture, target: AdTarget): String?

    suspend fun handleButtonClick(button: InterstitialCTAModel)

    /**
     * The return type is nullable, so callers must handle an ad id with no matching rate card.
     */
    fun findAd(adId: String): AdRemovalRateCard?

    suspend fun markAdSeen(adId: String)

    suspend fun refreshAds()

    suspend fun reportAd(adId: String, reason: String)

    /**
     * Defaults let callers send a plain like: optionalMessage true, an empty message and the match
     * message input hidden.
     */
    suspend fun sendLikeOnProfileDecision(model: SendLikeDecisionModel, optionalMessage: Boolean = true, message: String = "", hideMatchMessageInput: Boolean = true): Boolean

    /**
     * A plain, non-suspending check, so it can be called without a coroutine.
     */
    fun canLikeUser(userId: String, isFromUpsell: Boolean): Boolean

    suspend fun hideAd(adId: String)

    suspend fun onSubscriptionChanged(isPurchased: Boolean)

    suspend fun onProfileLiked(profile: GenericProfile, item: ProfilePhotoSource?)

    suspend fun onUpsellResult(isPurchased: Boolean)

    suspend fun clearFilters()

    suspend fun retry()

    suspend fun flushEvents()

    fun dispose()
}
