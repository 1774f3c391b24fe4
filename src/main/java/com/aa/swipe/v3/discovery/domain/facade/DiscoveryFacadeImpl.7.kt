package com.aa.swipe.v3.discovery.domain.facade

import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.hasLeadingText
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.profile.domain.facade.ImagePreloader
import app.featureflags.DramerenFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.discovery.sections.GenericProfile
import app.ratecard.discount.RateCardDiscountRepository

class DiscoveryFacadeImpl(
    private val profileRepo: DiscoveryProfileRepo,
    private val imagePreloader: ImagePreloader,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val memberManager: MemberBalanceManager,
    private val swipeCounter: SwipeCountManager,
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val adFacade: DiscoveryBannerFacade,
    private val _internalState: MutableStateFlow<DiscoveryDomainModel>,
    private var selectedDeckMode: DeckMode,
) : DiscoveryFacade, DiscoveryContext {
    private var lastUpsellPromptedProfileId: String? = null

    override suspend fun refreshProfiles() {
        // Remove the top profile of the deck
        if (currentDeckItems().isNotEmpty()) {
            // Guarded by the emptiness check because removeAt(0) throws on an empty list.
            currentDeckItems().removeAt(0)
        }

        adFacade.resetSlots()
        prepareDeck()
        prefetchDiscoveryAd()

        // Premium members get no discount timer; a running one is cleared
        val isPremiumUser = memberManager.isPremiumMember()
        val discountTimerEnd = if (isPremiumUser) {
            // The repo timer is cleared only if one was actually running.
            if (_internalState.value.discountTimerEndMilli > 0L) {
                rateCardDiscountTimerRepo.clearTimer()
            }
            0L
        } else {
            _internalState.value.discountTimerEndMilli
        }

        _internalState.update {
            it.copy(
                profiles = currentDeckItems().toImmutableList(),
                isRewindAvailable = false,
                discountTimerEndMilli = discountTimerEnd,
                profileToRewind = null,
                effect = DiscoveryEffect.Idle,
                isPaging = false
            )
        }

        // Ensure rewind is disabled for next swipe
        currentDeckCache().profileToRewind = null
        // The cache is reset too, matching the state just published, so the next swipe cannot
        // rewind.
        currentDeckCache().isRewindAvailable = false
    }

    override suspend fun loadInitialProfiles(showLoading: Boolean) {
        adFacade.applySlotConditions(null)
        reloadProfiles()
        clearAllAds()
        currentDeckItems().clear()
        currentDeckCache().nextCursor = null
        currentDeckCache().profileToRewind = null
        currentDeckCache().isRewindAvailable = false

        updateState(true)

        try {
            // Get Self Profile
            val authReq = affinityProfileRepo.fetchSelfUser(shallow = false)

            // Get Profiles
            val mode = selectedDeckMode
            // The cursor was reset above, so this always asks for the first page of the deck.
            val result = coroutineScope {
                profileRepo.fetchDeck(activeMode = mode, cursor = currentDeckCache().nextCursor)
            }

            // Abort if mode switched
            if (mode != selectedDeckMode) return

            // Preload the first profile's photo and face photo,
            // then the photos of the next three profiles.
            val firstPhoto = result.profiles.firstOrNull()?.photos?.firstOrNull()
            firstPhoto?.let {
                imagePreloader.preloadImages(listOfNotNull(it.url, it.facePhotoUrl))
            }
            // This covers profiles 2 to 4 and every photo of each, with both URL and face URL. For
            // example, three profiles with two photos each give up to 12 URLs. It gives fewer when
            // the result holds fewer than four profiles.
            val nextProfileImages = result.profiles.drop(1).take(3).flatMap { profile ->
                profile.photos.flatMap { listOfNotNull(it.url, it.facePhotoUrl) }
            }
            if (nextProfileImages.isNotEmpty()) {
                imagePreloader.preloadImages(nextProfileImages)
            }

            currentDeckItems().addAll(result.profiles)
            currentDeckCache().nextCursor = result.nextCursor

            val pendingActions = pendingDiscoveryLikeRepository.getPendingLikes()
            // Profiles with a like still pending are dropped so they are not shown again. This
            // runs after addAll and before prepareDeck, so the deck is built from the filtered
            // list.
            for (action in pendingActions) {
                currentDeckItems().removeIf { item -> item.id == action.id }
            }

            prepareDeck()
            prefetchDiscoveryAd()
            // The interstitial loads only when filtering leaves nothing to show.
            if (currentDeckItems().isEmpty()) {
                loadDeckInterstitial()
            }

            val discountTimerEnd = getRateCardTimerEnd()

            _internalState.update {
                it.copy(
                    isLoading = false,
                    profiles = currentDeckItems().toImmutableList(),
                    selfUser = authReq.value,
                    nextCursor = currentDeckCache().nextCursor,
                    selectedMode = selectedDeckMode,
                    isLuxConnectEnabled = dramerenFeatureProvider.isAnyDramerenEnabled(),
                    isRewindAvailable = currentDeckCache().isRewindAvailable,
                    discountTimerEndMilli = discountTimerEnd,
                    profileToRewind = currentDeckCache().profileToRewind
                )
            }

            // Inactive decks are fetched only after the active deck is published.
            prefetchInactiveDecks()
        } catch (e: Exception) {
            // Any failure leaves the deck empty, since it was cleared before the fetch.
            updateState(false, e.message)
        }
    }

    fun DiscoveryDomainProfile.isSwipeEligible(): Boolean = hasLeadingText() && isAiSuggestionsAvailable()

    override fun onProfileChanged(currentProfile: GenericProfile) {
        // The swipe count resets only when the profile coming in is the one last prompted for
        // upsell. The id is then cleared so the reset happens once.
        if (lastUpsellPromptedProfileId != currentProfile.userId) return

        swipeCounter.resetCount()
        lastUpsellPromptedProfileId = null
    }
}
