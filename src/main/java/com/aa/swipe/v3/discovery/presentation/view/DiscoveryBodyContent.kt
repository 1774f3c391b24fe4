/*
 * Maps the discovery screen state onto the pinned header. Each flag and boost or timer value
 * passes straight through, and the header's three click callbacks become dispatched discovery
 * actions.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher

/**
 * The AnimatedVisibilityScope receiver comes from the AnimatedVisibility block in
 * PinnedHeaderContent, which is the caller shown here.
 */
@Composable
internal fun AnimatedVisibilityScope.DiscoveryBodyContent(state: DiscoveryScreenState, dispatcher: ActionDispatcher) {
    // Only showDiscoverCount is renamed, taking isDiscoverBoostShowCountEnabled. Rewind sends
    // PrimaryAction, boost SecondaryAction and the boost timer TertiaryAction, so whatever handles
    // the dispatcher decides what each click does.
    PinnedHeaderWrapper(
        profileIdToDisplay = state.topProfileId,
        isDiscountTimerHidden = state.isDiscountTimerHidden,
        discountTimerEndMilli = state.discountTimerEndMilli,
        isRewindAvailable = state.isRewindAvailable,
        isDramerenModeFullyActive = state.isDramerenModeFullyActive,
        isDramerenDeck = state.isDramerenDeck,
        isBoostActive = state.isBoostActive,
        boostCount = state.boostCount,
        boostTimeRemainingMillis = state.boostTimeRemainingMillis,
        boostDurationMillis = state.boostDurationMillis,
        isDiscoverBoostActive = state.isDiscoverBoostActive,
        showDiscoverCount = state.isDiscoverBoostShowCountEnabled,
        onRewindClick = { dispatcher.dispatch(DiscoveryAction.PrimaryAction) },
        onBoostClick = { dispatcher.dispatch(DiscoveryAction.SecondaryAction) },
        onBoostTimerClick = { dispatcher.dispatch(DiscoveryAction.TertiaryAction) },
    )
}
