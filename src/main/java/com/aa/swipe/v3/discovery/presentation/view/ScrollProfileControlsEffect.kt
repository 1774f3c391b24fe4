/*
 * Sets the profile-control alpha to 1, then scrolls the list back to item 0 when a card is present
 * and the list is away from its top.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import discovery.deck.DiscoveryScreenState

internal suspend fun ScrollProfileControlsEffect(
        state: DiscoveryScreenState,
        lazyListState: LazyListState,
        profileControlsAlpha: MutableFloatState
) {
    profileControlsAlpha.floatValue = 1f
    // Bring the list back to its top whenever a card is shown.
    if (state.currentCard != null &&
                    (lazyListState.firstVisibleItemIndex != 0 ||
                            lazyListState.firstVisibleItemScrollOffset != 0)
    ) {
        // This is a suspending jump with no animation.
        lazyListState.scrollToItem(0)
    }
}
