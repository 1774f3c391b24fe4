/*
 * Shows the pinned header and reports on it to the caller. It copies visibility into caller-held
 * state, dispatches a shown action when visibility becomes true, and stores the header's measured
 * height plus the status bar inset in a shared int. The header fades in and out and appears only
 * while the top profile is swipeable and isVisible holds.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher

@Composable
internal fun PinnedHeaderContent(
    isVisible: Boolean,
    dispatcher: ActionDispatcher,
    statusBarInsetTop: Int,
    state: DiscoveryScreenState,
    isPinnedHeaderVisible: MutableState<Boolean>,
    pinnedHeaderHeight: MutableIntState,
) {
    // SideEffect runs after each successful recomposition. The shared flag therefore follows
    // isVisible alone, even while swipeability keeps the header hidden.
    SideEffect {
        isPinnedHeaderVisible.value = isVisible
    }

    // Keyed on isVisible, so PinnedHeaderShown is sent once per change to true; a change to false
    // restarts the effect but sends nothing.
    LaunchedEffect(key1 = isVisible) {
        PinnedHeaderShownEffect(isVisible, dispatcher)
    }

    // For example, a measured height of 120 with an inset of 24 stores 144.
    AnimatedVisibility(
        visible =
            state.isTopProfileSwipeable && isVisible,
        modifier = WindowInsetsPadding_androidKt.d(Modifier).onSizeChanged { size ->
            // Measured header height plus the top status bar inset
            pinnedHeaderHeight.intValue = size.height + statusBarInsetTop
        },
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        DiscoveryBodyContent(state, dispatcher)
    }
}
