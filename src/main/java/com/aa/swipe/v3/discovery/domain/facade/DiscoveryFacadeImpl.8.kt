package com.aa.swipe.v3.discovery.domain.facade

import analytics.events.AnalyticsEvent
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.model.AdRemovalRateCard
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.usecase.ProfileVisibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdSettingsFactory
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledForMember
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase
import app.featureflags.DramerenFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import attribute.value.SettingKey

class DiscoveryFacadeImpl(
    private val adFacade: DiscoveryBannerFacade,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val blockUserUseCase: BlockUserUseCase,
    private val reportOrUnmatchUserUseCase: ProfileInteractionUseCase,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val countsProvider: AffinityCountsProvider,
    private val prefs: AppPreferences,
    private val userSettingsManager: UserSettingsManager,
    private val getAdRemovalRateCard: AdSettingsFactory,
    private val isMessageInDiscoveryEnabled: ProfileVisibilityCheck,
    private val isAdsEnabledForMember: AdsEnabledForMember,
) : DiscoveryFacade, DiscoveryContext {

    private val deckCaches = mutableMapOf<DeckMode, DeckCache>()
    private var wasDramerenInactiveAtRestore: Boolean = false
    private val _pendingLikeSuccess = MutableSharedFlow<PendingLikeSuccess>()
    private val _internalState = MutableStateFlow(DiscoveryDomainModel())
    private var selectedDeckMode: DeckMode = DeckMode.DEFAULT
    private val deckAdState = MutableStateFlow(DeckAdState())

    override suspend fun resolveHubState(deckMode: DeckMode): DiscoveryHubState {
        // With the feature off, any drameren selection is reset and the caller proceeds as if the
        // request was honoured.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            resetDramerenMode()
            return DiscoveryHubState.Selected
        }

        // Drameren is requested but not turned on for this user, so the hub must be shown first;
        // nothing is switched or persisted.
        if (deckMode == DeckMode.Drameren && !isDramerenModeEnabled) {
            return DiscoveryHubState.RequiresDramerenHub
        }

        // Re-selecting the active mode returns early, which skips persisting the choice and
        // reloading the deck.
        if (selectedDeckMode == deckMode) {
            return DiscoveryHubState.Selected
        }

        selectedDeckMode = deckMode
        // A deliberate switch clears the restore-time flag.
        wasDramerenInactiveAtRestore = false
        // The choice is stored both in user settings and in app preferences.
        userSettingsManager.setSetting(
            SettingKey.LastKnownDramerenModeSelected,
            deckMode.isDrameren(),
        )

        prefs.lastKnownDramerenModeSelected =
            selectedDeckMode.isDrameren()
        val currentCache = currentDeckCache()

        // The spinner shows only when the newly selected deck has no cached items.
        updateState(currentCache.items.isEmpty(), null, false, DiscoveryEffect.Idle)

        // An empty deck triggers a full initial load; otherwise the cached deck is shown and the
        // other decks are fetched ahead.
        if (currentCache.items.isEmpty()) {
            loadInitialProfiles(true)
        } else {
            prefetchInactiveDecks()
        }

        return DiscoveryHubState.Selected
    }

    fun createState(
        isLoading: Boolean,
        error: String? = null,
        isProcessingDecision: Boolean,
        uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
        discountTimerEndMilli: Long = 0,
    ): DiscoveryDomainModel {
        val currentCache = currentDeckCache()

        // Deck fields always come from the current deck's cache. When error or uiEvent are
        // omitted, they reset to null and Idle.
        return _internalState.value.copy(
            isLoading = isLoading,
            error = error,
            profileDeck = currentCache.items.toImmutableList(),
            nextCursor = currentCache.nextCursor,
            selectedDeckMode = selectedDeckMode,
            isDramerenEnabled = dramerenFeatureProvider.isAnyDramerenEnabled(),
            isRewindAvailable = currentCache.isRewindAvailable,
            messageEnabled = isMessageInDiscoveryEnabled(),
            discountTimerEndMilli = discountTimerEndMilli,
            profileToRewind = currentCache.profileToRewind,
            uiEvent = uiEvent,
            isProcessingDecision = isProcessingDecision,
        )
    }

    fun updateState(
        isLoading: Boolean,
        error: String? = null,
        isProcessingDecision: Boolean,
        uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
        discountTimerEndMilli: Long = 0,
    ) {
        _internalState.value = createState(
            isLoading,
            error,
            isProcessingDecision,
            uiEvent,
            discountTimerEndMilli,
        )
    }

    /**
     * The top card is dropped on resume. An ad goes through dismissAd so its loaded ad is
     * destroyed and the ad state resynced; a profile is simply removed.
     */
    override suspend fun onResume() {
        (currentDeckItems().firstOrNull() as? DiscoveryItem)?.let { removedItem ->
            if (removedItem is GoogleAdItem) {
                dismissAd(removedItem)
            } else {
                currentDeckItems().removeAt(0)
            }
        }

        _internalState.update { current ->
            current.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                uiEvent = DiscoveryEffect.Idle,
            )
        }
    }

    fun claimAdItem(adId: String): GoogleAdItem? {
        val ad = findAdItem(adId) ?: return null
        // The ad is returned only when the claim on the ad state succeeds; otherwise null.
        return if (updateDeckAdState { claimAd(adId, it) }) ad else null
    }

    override fun getPendingLikeSuccesses(): Flow<PendingLikeSuccess> = _pendingLikeSuccess

    fun resetDeckState() {
        _internalState.update {
            it.copy(profileDeck = currentDeckItems().toImmutableList())
        }
    }

    override fun findAd(adId: String): AdRemovalRateCard? {
        val ad = findAdItem(adId)
        // An id not in the deck returns null without tracking the tap or marking a pending swipe.
        if (ad == null) {
            return null
        }
        trackEvent(
            AnalyticsEvent.AD_REMOVE_ADS_TAPPED, ad.buildTrackingParams()
        )

        updateDeckAdState { markPendingAdSwipe(adId, it) }

        return getAdRemovalRateCard.createAdSettings()
    }

    fun getLikeLimitInfo(
        pendingLikes: Int = 0,
    ): DecisionAdContext {
        val likesUsed = adFacade.state.value.swipeProgress.count
        // This is the swipe progress count plus the pending likes, a sum rather than a difference.
        // For example, count 3 and 2 pending gives 5.
        return DecisionAdContext(
            remainingLikes = likesUsed.toLong() + pendingLikes,
            areAdsEnabled = isAdsEnabledForMember.areAdsEnabled(),
        )
    }

    fun clearAllAds() {
        // flatMap builds a separate list, so dismissAd can remove items from the caches while this
        // loop runs.
        val allAdItems = deckCaches.values
            .flatMap { it.items }
            .filterIsInstance<GoogleAdItem>()
        for (adItem in allAdItems) {
            dismissAd(adItem)
        }

        // Empty the ad buffer, then destroy the ads it held.
        var ads = emptyList<GoogleAdItem>()
        // The update lambda may run more than once under contention. The buffer is captured inside
        // it, and the ads are destroyed only after the committed update, never inside the lambda.
        deckAdState.update {
            ads = it.ads
            it.copy(ads = emptyList())
        }
        for (ad in ads) {
            ad.loadedAd.destroy()
        }
    }

    override suspend fun undoLike(userId: String) {
        val result = blockUserUseCase.blockUser(userId)

        // Nothing changes unless the block succeeds and the profile is still in the deck.
        if (result.isSuccess) {
            val item = currentDeckItems().firstOrNull { it.id == userId }
            if (item != null) {
                currentDeckItems().remove(item)
                // Rewind is cleared both in the published state and in the cache, so the removed
                // profile cannot be rewound back.
                _internalState.update {
                    it.copy(
                        profileDeck = currentDeckItems().toImmutableList(),
                        isRewindAvailable = false,
                        profileToRewind = null
                    )
                }
                currentDeckCache().setProfileToRewind(null)
                currentDeckCache().setRewindAvailable(false)
                countsProvider.refreshCounts()
            }
        }
    }

    override suspend fun clearHistory() {
        try {
            val user = affinityProfileRepo.fetchSelfUser(false).data
            _internalState.update { it.copy(selfUser = user) }
        } catch (e: Exception) {
            Logger.error("DiscoveryFacade", e, "Failed to refresh self profile: ${e.message}")
        }
    }

    fun dismissAd(adItem: GoogleAdItem) {
        // The ad leaves the deck before its loaded ad is destroyed. The sync comes last so it sees
        // both changes.
        removeAdItem(adItem)
        adItem.loadedAd.destroy()
        syncDeckAds()
    }

    override suspend fun reportOrUnmatchUser(
        userId: String,
        detail: String,
        reportType: Int,
        isConnection: Boolean,
    ) {
        // Only profiles still in the current deck can be reported. Ads and unknown ids return
        // without calling the use case.
        val profile = currentDeckItems().firstOrNull { it.id == userId } as? DiscoveryDomainProfile
            ?: return

        val params = ProfileInteractionUseCase.Params(
            userId,
            profile.displayName ?: "",
            detail,
            reportType,
            isConnection,
            selectedDeckMode.toSourceType(dramerenFeatureProvider),
        )
        val result = reportOrUnmatchUserUseCase.reportOrUnmatch(params)

        if (result.isSuccess) {
            currentDeckItems().remove(profile)
            _internalState.update {
                it.copy(
                    profileDeck = currentDeckItems().toImmutableList(),
                    isRewindAvailable = false,
                    profileToRewind = null
                )
            }
            currentDeckCache().setProfileToRewind(null)
            currentDeckCache().setRewindAvailable(false)
            countsProvider.refreshCounts()
        }
    }
}
