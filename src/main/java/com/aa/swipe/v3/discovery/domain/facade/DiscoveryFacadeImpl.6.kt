package com.aa.swipe.v3.discovery.domain.facade

import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.LayoutDeckBuilder
import com.aa.swipe.v3.discovery.domain.usecase.SendPendingDiscoveryLikeUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ads.InterstitialPrefetchPolicy
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import coroutine.dispatch.DispatcherProvider
import app.featureflags.DramerenFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.discovery.sections.GenericProfile

class DiscoveryFacadeImpl(
    private val getDiscoveryProfilesUseCase: CursorDeckLoader,
    private val sendPendingDiscoveryLike: SendPendingDiscoveryLikeUseCase,
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val isSuperLikeUpsellWithinThreshold: OriginEligibility,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val scope: DispatcherProvider,
    private val getSingleDiscoveryProfileUseCase: LayoutDeckBuilder,
    private val getFormatTemplatesUseCase: GetProfileItemsUseCase,
    private val shouldPrefetchDiscoveryAd: InterstitialPrefetchPolicy
) : DiscoveryFacade,
    DiscoveryContext {
    private val _internalState = MutableStateFlow(createInitialState())
    /**
     * Every DeckMode gets a cache up front, so getValue on a mode never throws.
     */
    private val deckCaches: Map<DeckMode, DeckCache> = DeckMode.values().associateWith { DeckCache() }

    private var selectedDeckMode: DeckMode = DeckMode.values().first()
    private var lastUpsellPromptedProfileId: String? = null

    fun prefetchDiscoveryAd() {
        if (shouldPrefetchDiscoveryAd.isPrefetchWindowOpen()) {
            scope.ioScope.launch {
                getAdFacade().fetchBouncerState()
            }
        }
    }


    /**
     * Due to the fact that this is upsell logic we need to check for the one interrupters
     * First of which is if the profile is popular.
     */
    override suspend fun shouldShowMatchMessage(profile: GenericProfile): Boolean {
        // A null additionalUserData or isPopular counts as not popular, so no upsell is shown.
        if (profile.additionalUserData?.isPopular != true) return false
        val isWithinThreshold = isSuperLikeUpsellWithinThreshold.checkOriginAllowed(getDiscoveryState())
        if (isWithinThreshold) {
            // Only recorded when the upsell is allowed; otherwise the previous id is kept.
            lastUpsellPromptedProfileId = profile.userId
        }
        return isWithinThreshold

    }

    suspend fun prefetchInactiveDecks() {
        if (!isDramerenModeEnabled()) return

        // With only one DeckMode there is no inactive deck, and nothing is fetched.
        val inactiveMode = DeckMode.values().firstOrNull { it != selectedDeckMode } ?: return
        val inactiveCache = deckCaches.getValue(inactiveMode)
        if (inactiveCache.items.isNotEmpty() || inactiveCache.isPaginating.get()) return
        // The earlier check is only a cheap early exit. This compareAndSet is what lets a single
        // caller claim the inactive cache, so two concurrent prefetches never both load the same
        // page.
        if (!inactiveCache.isPaginating.compareAndSet(false, true)) return

        try {
            val inactiveDeck = getDiscoveryProfilesUseCase.loadDeckPage(
                null,
                deckMode = inactiveMode,
                loadNextProfile = { loadNextProfile() }
            )
            inactiveCache.items.clear()
            inactiveCache.items.addAll(inactiveDeck.profiles)
            inactiveCache.nextCursor = inactiveDeck.nextCursor
            // Profiles with a like still pending are dropped from the prefetched page so they
            // don't show up again in that deck.
            val pendingLikedIds = pendingDiscoveryLikeRepository.getPendingLikedProfiles().map { profile -> profile.id }.toSet()
            inactiveCache.items.removeIf { item -> item.id in pendingLikedIds }
        } catch (error: Exception) {
            Logger.error("DiscoveryFacade", error, "Failed to prefetch inactive Discovery deck: ${error.message}")
        } finally {
            // The flag is reset even when loading fails, so a later call can retry; otherwise the
            // cache would stay marked as paginating.
            inactiveCache.isPaginating.set(false)
        }
    }

    override suspend fun sendLikeDecision(
        model: SendLikeDecisionModel,
        message: String,
        hideMatchMessageInput: Boolean
    ): Boolean {
        // False only when there is no other profile. In every other case the like is handed off
        // and true is returned.
        val otherProfile = model.otherProfile ?: return false
        sendPendingDiscoveryLike(
            otherProfile = otherProfile,
            sourId = model.likeDetails.sourId,
            initialMessage = model.likeDetails.initialMessage.takeIf { it.isNotEmpty() },
            hasPriority = model.likeDetails.hasPriority,
            isAutoSuperLike = model.likeDetails.isAutoSuperLike,
            isOneOffSuperLike = model.likeDetails.isOneOffSuperLike,
            discoveryDeckMode = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
            rawDecoratedMessage = message,
            isFreeSuperLikeStatus = model.isFreeSuperLikeStatus,
            isPrefilled = false,
            recsOnFeedData = model.recsOnFeedData,
            heartRowsData = model.heartRowsData,
            discoveryOrigin = model.discoveryOrigin,
            hideMatchMessageInput = hideMatchMessageInput,
            superLikeChoiceSeenLifetimeCount = model.superLikeChoiceSeenLifetimeCount,
            isAdEligible = otherProfile.isAdEligibleProfile(),
            isSwipeEligible = otherProfile.isSwipeEligible(),
            budgetChoiceGroup = model.budgetChoiceGroup
        )
        return true
    }

    override suspend fun blockUser(userId: String) {
        val deepLinkedProfile = try {
            val layoutConfig = getLayoutConfig()
            val formattingResult = getFormatTemplatesUseCase()
            getSingleDiscoveryProfileUseCase(
                profileId = userId,
                layoutSpec = layoutConfig,
                deckMode = selectedDeckMode,
                formatTemplates = formattingResult
            )
        } catch (error: Exception) {
            // On a load failure the deck and state are left untouched.
            Logger.error("DiscoveryFacade", error, "Failed to load deep-link profile $userId")
            return
        }

        // Any existing copy is removed before inserting at index 0, so the profile appears once,
        // at the front.
        currentDeckItems().removeIf { it.id == deepLinkedProfile.id }
        removeAdItems()
        currentDeckItems().add(0, deepLinkedProfile)
        prepareDeck()
        _internalState.update {
            it.copy(
                items = currentDeckItems().toImmutableList()
            )
        }
    }
}
