/*
 * Drives a showcase profile screen: lifecycle actions flip a resumed flag, decision actions go to
 * the decision store, and a flow launched at construction turns profile IDs from the store into
 * open-profile commands. That flow gates on the resumed flag combined with the coverage flow.
 * Through transformLatest, each change of the gate cancels the current store subscription before
 * the new gate value is handled.
 */
package com.aa.swipe.piertopier.showcase

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.piertopier.domain.ShowcaseDecisionStore
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.v3.discovery.domain.facade.CoverageController
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class ShowcaseProfileViewModel(
    private val showcaseProfileFacade: ShowcaseDecisionStore,
    private val legacyInterstitialCoverageFacade: CoverageController,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : MviViewModel<ShowcaseProfileState>(ShowcaseProfileState) {
    /**
     * Starts false, so no profiles are observed until a ScreenResumed action arrives.
     */
    private val isScreenResumed = MutableStateFlow(false)

    init {
        // Each call to observeProfileRequests launches its own collector in viewModelScope, so it
        // is started here once per view model.
        observeProfileRequests()
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ShowcaseProfileAction.ScreenResumed -> {
                isScreenResumed.value = true
            }
            is ShowcaseProfileAction.ScreenPaused -> {
                isScreenResumed.value = false
            }
            is ShowcaseProfileAction.DecisionMade -> {
                showcaseProfileFacade.submitDecision(action.decision)
            }
        }
    }

    // Opens showcase profiles only while the screen is resumed and not covered by a legacy interstitial.
    fun observeProfileRequests() {
        isScreenResumed
            .combine(legacyInterstitialCoverageFacade.coveredFlow()) { isResumed, isCovered ->
                isResumed && !isCovered
            }
            .distinctUntilChanged()
            .transformLatest { canObserveProfile ->
                val featureEnabled = canObserveProfile && phoenixFeatureProvider.isEnabled()
                // The feature flag is read only when the gate changes, not while it stays open;
                // for example, resuming while uncovered reads it once, and a later flag change has
                // no effect until the next pause and resume.
                if (featureEnabled) {
                    emitAll(
                        showcaseProfileFacade
                            .observeProfiles(DISCOVER_SEARCH_MODE)
                            .map { profileId ->
                                ShowcaseProfileCommand.OpenProfile(
                                    profileId,
                                    DISCOVER_SEARCH_MODE,
                                )
                            }
                    )
                } else {
                    // The previous store subscription has already been cancelled at this point, so
                    // no commands are processed until the gate opens again.
                    emitAll(emptyFlow())
                }
            }
            .onEach { command -> processCommand(command) }
            .launchIn(viewModelScope)
    }

    private companion object {
        /**
         * Profiles are requested from the store in this mode, and the same mode is passed on in
         * each OpenProfile command.
         */
        val DISCOVER_SEARCH_MODE = SearchMode.Dating
    }
}
