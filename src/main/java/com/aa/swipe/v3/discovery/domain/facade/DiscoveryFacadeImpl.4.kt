package com.aa.swipe.v3.discovery.domain.facade

import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import immutable.ImmutableLists
import observable.MutableStateHolder
import app.discovery.sections.GenericProfile
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

/*
 * Part of the discovery facade implementation. This section covers the deck
 * state helpers (profile filters, ad and like bookkeeping) and the drameren
 * mode flow, including how the UI state is updated.
 */
class DiscoveryFacadeImpl(
    private val sendUserProfileDecisionUseCase: DecisionUseCase,
    private val appConfiguration: AppPreferences,
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val getDiscoveryProfilesUseCase: CursorDeckLoader,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isSimplfiedSwipingV2Enabled: PremiumAccessCheck,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val countsProvider: CountsProvider,
    private val getFormatTemplatesUseCase: GetProfileItemsUseCase,
    private val isSuperLikeUpsellWithinThreshold: OriginEligibility,
    private val aiSuggestionsOptOutFacade: AiSuggestionsOptOutController,
) : DiscoveryFacade,
    DiscoveryContext {

    private val _internalState: MutableStateHolder<DiscoveryDomainModel> = MutableStateHolder(DiscoveryDomainModel())
    private var isDramerenModeActiveStatus: Boolean = false
    private var isPendingLikeQueueLocked = false
    private var hasRestoredDramerenDeckMode = false
    private var wasDramerenInactiveAtRestore = false

    private var selectedDeckMode: DeckMode = DeckMode.ForYou

    override fun getDiscoveryState(): SourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider)

    val isAiSuggestionsAvailable: Boolean
        get() = (
            appConfiguration.aiSuggestionsEnabledState()
                .value &&
                aiSuggestionsOptOutFacade.isEnabled.value == true &&
                FeatureFlags.AiSuggestionsEnabled.isEnabled()
            )

    override suspend fun removeProfilesByUserIds(userIdsToRemove: Set<String>) {
        // removeAll is true only if some item matched; otherwise no state is published.
        val removed = currentDeckItems().removeAll { it.id in userIdsToRemove }
        if (removed) {
            // Ads are removed and the deck re-prepared before the snapshot, so the published deck
            // has the final order.
            removeAdItems()
            prepareDeck()
            // Retry until the new state is stored without a concurrent change in between.
            do {
                val value = _internalState.value
            } while (
                !_internalState.compareAndSet(
                    value,
                    value.copy(
                        profileDeck = ImmutableLists.toImmutableList(currentDeckItems()),
                    ),
                )
            )
        }
    }

    val isDramerenModeEnabled: Boolean
        get() {
            // Needs both the feature flag and the status stored by the last reload.
            return dramerenFeatureProvider.isAnyDramerenEnabled() && isDramerenModeActiveStatus
        }

    override fun clearProfiles() {
        // Nothing to rewind: the deck and state are left unchanged.
        val restoredProfile = _internalState.value.profileToRewind ?: return

        // A top ad is dismissed and a top profile removed, so the restored profile takes index 0
        // in place of the top card.
        val topItem = currentDeckItems().firstOrNull()
        if (topItem is GoogleAdItem) {
            dismissAd(topItem)
        } else {
            if (topItem is DiscoveryItem) {
                currentDeckItems().removeAt(0)
            }
        }
        currentDeckItems().add(0, restoredProfile)

        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    profileDeck = ImmutableLists.toImmutableList(currentDeckItems()),
                    profileToRewind = null,
                    isRewindAvailable = false,
                    isProcessingDecision = false,
                    uiEvent = DiscoveryEffect.Idle,
                ),
            )
        )
        // The deck cache is cleared after the state so both report that no rewind is left.
        currentDeckCache().setProfileToRewind(null)
        currentDeckCache().setRewindAvailable(false)
        countsProvider.refreshCounts()
    }

    fun showRateCard(
        rateCardType: RateCardType2,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        userId: String,
    ) {
        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    uiEvent =
                        DiscoveryEffect.ShowSubscription(
                            type = rateCardType,
                            origin = sourceOrigin,
                            referer = sourceEvent,
                            secondBuyOfferExpiration = null,
                            placementId = userId,
                        ),
                    profileDeck = ImmutableLists.toImmutableList(currentDeckItems()),
                    isRewindAvailable = false,
                ),
            )
        )
        // Republishes the current loading, error and event values, changing only
        // isProcessingDecision to false.
        updateState(
            isLoading = _internalState.value.isLoading,
            error = _internalState.value.error,
            isProcessingDecision = false,
            uiEvent = _internalState.value.uiEvent,
        )
    }

    override fun isProfileEligible(profile: GenericProfile): Boolean {
        // A missing additionalUserData counts as not popular.
        val isPopular = profile.additionalUserData?.isPopular == true
        val hasAccess = isDiscoverySwipeEnabled() || isSimplfiedSwipingV2Enabled()
        // All three must hold: swipe access, a popular profile and an allowed origin for the
        // current deck mode.
        val isEligible = hasAccess && isPopular && isSuperLikeUpsellWithinThreshold.isOriginAllowed(getDiscoveryState())
        return isEligible
    }

    fun setIdleUiEvent() {
        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    uiEvent =
                        DiscoveryEffect
                            .ShowGenericErrorDialog,
                    profileDeck = ImmutableLists.toImmutableList(currentDeckItems()),
                    isRewindAvailable = false,
                ),
            )
        )
    }

    override suspend fun reloadProfiles() {
        // With the feature off, drameren mode is reset on every reload and no status is evaluated.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            resetDramerenMode()
            return
        }
        val canSwipeAsGuys = evaluateDramerenStatus()
        // Holds the status from the previous reload, read before this reload overwrites it.
        val wasBlockedPreviously = isDramerenModeActiveStatus
        isDramerenModeActiveStatus = canSwipeAsGuys

        // Until the deck mode has been restored, a reload only restores it and publishes state;
        // the transition checks below are skipped.
        if (!hasRestoredDramerenDeckMode) {
            restoreDramerenDeckMode(canSwipeAsGuys)
            updateState()
            return
        }

        // Drameren is no longer allowed while its deck is selected, so the drameren mode is reset
        // instead of keeping that deck.
        if (!canSwipeAsGuys && selectedDeckMode == DeckMode.Drameren) {
            resetDramerenMode()
            return
        }

        // True only when drameren goes from inactive to active within this reload; any other case,
        // or a deck mode other than ForYou, just publishes state.
        val isUnblocked = !wasBlockedPreviously && canSwipeAsGuys
        if (!isUnblocked || selectedDeckMode != DeckMode.ForYou) {
            updateState()
            return
        }

        val shouldPush = wasDramerenInactiveAtRestore || isPrefFlagEnabled()

        if (shouldPush) {
            // Cleared before switching so the restore-time condition triggers at most one
            // automatic switch to the Drameren deck.
            wasDramerenInactiveAtRestore = false
            resolveHubState(DeckMode.Drameren)
        } else {
            updateState()
        }
    }

    override fun reset() {
        // Only the like-queue lock is cleared; deck mode and drameren flags keep their values.
        isPendingLikeQueueLocked = false
    }
}
