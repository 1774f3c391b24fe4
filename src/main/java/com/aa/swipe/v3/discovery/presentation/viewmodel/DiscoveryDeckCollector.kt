package com.aa.swipe.v3.discovery.presentation.viewmodel

import analytics.AnalyticsEventType
import androidx.lifecycle.viewModelScope
import app.discovery.sections.GenericProfile
import discovery.deck.DiscoveryScreenState
import discovery.deck.toBannerDeckItem
import discovery.deck.toDimensionsDeckItem
import discovery.deck.toDiscoveryAdDeckItem
import discovery.deck.toDiscoveryPrimerDeckItem
import discovery.deck.toIxriLinDeckItem
import discovery.deck.toRateCardItem
import com.app.swipe.main.MemberFeature
import com.elvodex.util.AnalyticsTracker
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DimensionsIntroductionInterstitial
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DomainSwlyPrimer
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.IxriLinInterstitial
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects DiscoveryDomainModel updates, maps the domain deck items to deck items and
 * updates the UI state.
 */
internal class DiscoveryDeckCollector(
    private val viewModel: DiscoveryViewModel,
) : FlowCollector<DiscoveryDomainModel> {

    override suspend fun emit(value: DiscoveryDomainModel) {
        onDeckUpdate(value)
    }

    private suspend fun onDeckUpdate(model: DiscoveryDomainModel) {
        // Fetching more starts once five or fewer items remain and no page or load is already in
        // progress. Launching in viewModelScope keeps this collector from waiting for it.
        if (model.profileDeck.size <= 5 && !viewModel.state.value.isPaginating && !model.isLoading) {
            viewModel.viewModelScope.launch { viewModel.callEmitInitialEvent() }
        }

        // Any domain item type not listed here throws and ends collection of this flow.
        var profiles = model.profileDeck.map { item ->
            when (item) {
                is DiscoveryDomainProfile -> viewModel.callMapProfile(item)
                is RateCardPrimer -> toRateCardItem(item)
                is DomainSwlyPrimer -> toDiscoveryPrimerDeckItem(item)
                is IxriLinInterstitial -> toIxriLinDeckItem(
                    item,
                    viewModel.getAppConfiguration().isIxriLinEnabled.value,
                )
                is AiSuggestionsBanner -> toBannerDeckItem(item)
                is DimensionsIntroductionInterstitial -> toDimensionsDeckItem(
                    item,
                )
                is GoogleAdItem -> toDiscoveryAdDeckItem(
                    item,
                    viewModel.getBlurUtil(),
                )
                else -> error("Unexpected domain item type: ${item::class.java.name}")
            }
        }

        // Map domain state to animation
        val animation = viewModel.mapDiscoveryState(model)

        // The returned flag hides the photo gallery in the built state.
        val isProcessing = viewModel.applyDiscoveryState(model)

        // Learning mode refresh and the engagement event run only while the first-cards trace
        // exists and the deck is non-empty.
        if (profiles.isNotEmpty() && viewModel.getDiscoveryFirstCardsTrace() != null) {
            viewModel.callRefreshLearningMode()
            AnalyticsTracker.track(AnalyticsEventType.EngagementDiscovery)
        }

        // Building the state inside the update lambda merges it with the latest current state, so
        // fields kept from it are not stale.
        viewModel.callUpdateState { currentState ->
            val newState =
                buildState(viewModel, profiles, model, animation, isProcessing, currentState)

            newState
        }
    }

    private fun buildState(viewModel: DiscoveryViewModel,
        profiles: List<Any>,
        model: DiscoveryDomainModel,
        animation: ProfileAnimation,
        isProcessing: Boolean,
        currentState: DiscoveryScreenState
    ): DiscoveryScreenState {
        // The getter returns a callable, which the second pair of parentheses invokes.
        val isDiscoveryAvailable = viewModel.getIsDiscoverySwipeEnabled()()
        val isTopItemProfile = profiles.firstOrNull() is GenericProfile

        val topProfile = profiles.firstOrNull() as? GenericProfile
        val isSuperLikeTopProfile = topProfile?.hasSuperLikeAccess() == true
        // The id is kept only for a super-like top profile whose reveal has not been shown yet.
        val superLikeTopProfileUserId = topProfile?.id
            ?.takeIf { isSuperLikeTopProfile && !viewModel.getSuperLikeRevealTracker().hasShown(it) }
        // Both overlays require a profile on top. The left one shows either for unseen contextual
        // swipe or for an unseen like when discovery swipe is off.
        val shouldShowLeftSwipeOverlay =
            (viewModel.getIsContextualSwipeEnabled()() && !viewModel.getPrefs().isSwipeAlreadyDiscovered ||
                !viewModel.getPrefs().isLikeAlreadyDiscovered && !isDiscoveryAvailable) && isTopItemProfile
        val shouldShowRightSwipeOverlay =
            !viewModel.getIsContextualSwipeEnabled()() && !viewModel.getPrefs().isDiscoverySwipeAlreadyShown &&
                isDiscoveryAvailable && isTopItemProfile
        // The tooltip waits until no decision is processing, no animation runs and neither swipe
        // overlay is showing.
        val shouldShowSuperLikeTooltip =
            isTopItemProfile && !model.isProcessingDecision && animation == ProfileAnimation.None &&
                !shouldShowLeftSwipeOverlay && !shouldShowRightSwipeOverlay &&
                viewModel.getShowSuperLikeTooltipUseCase()()
        val profileRewind = model.profileToRewind?.let { viewModel.callMapProfile(it) }
        val isActionBarVisible =
            viewModel.getActionBarStateProvider().isActionBarVisible.value && profiles.isNotEmpty()
        // Processing always closes the gallery. Otherwise the current value is kept.
        val showPhotoGallery = if (isProcessing) false else viewModel.state.value.showPhotoGallery
        val isPullToRefreshActive = viewModel.getAppConfiguration().isPullToRefreshEnabled.value
        val isMessageInDiscoveryEnabled =
            viewModel.getAppConfiguration().isMessageInDiscoveryEnabled.value &&
                viewModel.getMemberFeatures().hasFeature(MemberFeature.SendMessage)
        val isBlockEnabled = viewModel.getIsBlockEnabled()()
        val shouldShowRewindStrip = viewModel.getAppConfiguration().isRewindStripEnabled.value
        val shouldShowRewindTooltip = viewModel.getAppConfiguration().isRewindStripEnabled.value &&
            viewModel.getAppConfiguration().isRewindTooltipEnabled.value
        val isPhoenixEnabled = viewModel.getPhoenixFeatureProvider().isEnabled()
        val topDomainProfile = model.profileDeck.firstOrNull() as? DiscoveryDomainProfile
        // A model that is loading forces true. An empty deck with no error and a next cursor keeps
        // the current flag, so paging on empty shows no flicker. Every other case gives false. A
        // discount end of exactly 0 shows the no-discount message.
        return currentState.copy(
            isLoading = if(model.isLoading) true else if (model.profileDeck.isEmpty() && model.error == null && model.nextCursor != null) currentState.isLoading else false,
            errorRes = model.error,
            profileDeck = profiles.toImmutableList(),
            uiEvent = model.uiEvent,
            profileAnimation = animation,
            isRewindAvailable = model.isRewindAvailable,
            shouldShowRewindStrip = shouldShowRewindStrip,
            shouldShowRewindTooltip = shouldShowRewindTooltip,
            profileRewind = profileRewind,
            selfUser = model.selfUser,
            isProcessingDecision = model.isProcessingDecision,
            shouldShowLeftSwipeOverlay = shouldShowLeftSwipeOverlay,
            shouldShowRightSwipeOverlay = shouldShowRightSwipeOverlay,
            showPhotoGallery = showPhotoGallery,
            isActionBarVisible = isActionBarVisible,
            discountTimerRemainingMilli = model.discountTimerEndMilli,
            shouldShowNoDiscountMessage = model.discountTimerEndMilli == 0L,
            isPullToRefreshActive = isPullToRefreshActive,
            isMessageInDiscoveryEnabled = isMessageInDiscoveryEnabled,
            shouldShowSuperLikeTooltip = shouldShowSuperLikeTooltip,
            shouldShowDiscoverySwipeTooltip = isDiscoveryAvailable,
            deckMode = model.selectedDeckMode,
            isDramerenModeEnabled = model.isDramerenModeEnabled,
            isPhoenixEnabled = isPhoenixEnabled,
            isTopProfileMutualMatch = topDomainProfile != null && topDomainProfile.isMutual(),
            isDramerenModeTooltipVisible = currentState.isDramerenModeTooltipVisible && model.isDramerenModeEnabled,
            isDramerenPopUpAvailable = currentState.isDramerenPopUpAvailable &&
                model.selectedDeckMode != DeckMode.Drameren,
            superLikeTopProfileUserId = superLikeTopProfileUserId,
            isBlockEnabled = isBlockEnabled,
            isPokeEnabled = topProfile != null &&
                    viewModel.getDiscoveryFacade().isPokeAvailable(topProfile),
        )
    }
}
