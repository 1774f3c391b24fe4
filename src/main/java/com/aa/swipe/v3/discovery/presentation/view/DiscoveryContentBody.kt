/*
 * Draws one profile of the visible deck by id, and draws nothing if no item has that id. Each
 * drawn profile keeps its own remembered list state, which scrolls back to the top 300 ms after
 * the profile stops being first. Only the first profile is active, can show the photo tutorial and
 * passes on tutorial and double-tap callbacks. For every other profile, the wrapped callbacks do
 * nothing through invokeIfEnabled.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DiscoveryContentBody(
    private val state: DiscoveryScreenState,
    private val showPhotoTutorial: Boolean,
    private val dispatcher: ActionDispatcher,
    private val contentPadding: PaddingValues,
    private val scope: CoroutineScope,
    private val onPhotoTutorialDismissed: () -> Unit,
    private val onPhotoTutorialDisplayed: () -> Unit,
    private val onDoubleTapped: (String) -> Unit
) {
    @Composable
    fun Content(
        contentModifier: Modifier,
        profileId: String,
        isFirstProfile: Boolean,
        rotationDegrees: () -> Float
    ) {
        // If several items share the id, the first match in stack order is used.
        val profile = state.visibleStack.firstOrNull { it.id == profileId }
        if (profile != null) {
            // The list state is remembered, so each profile keeps its scroll position across
            // recompositions while it stays first.
            val lazyListState = rememberLazyListState()

            // Scroll back to the top shortly after this profile is no longer the first one
            LaunchedEffect(isFirstProfile) {
                // A change of isFirstProfile restarts this effect and cancels any pending delay.
                // So a profile that becomes first again within 300 ms is not scrolled.
                if (!isFirstProfile) {
                    delay(300)
                    lazyListState.scrollToItem(0)
                }
            }

            // Same as isFirstProfile && showPhotoTutorial: a card that is not first never shows
            // the tutorial.
            val isTutorialVisible = if (isFirstProfile) showPhotoTutorial else false

            DiscoveryProfileDeckContent(
                enabled = true,
                isSimplifiedSwipeV2 = state.isSimplifiedSwipeV2,
                isActiveProfile = isFirstProfile,
                deckItem = profile,
                discoveryScreenState = state,
                actionDispatcher = dispatcher,
                contentPadding = contentPadding,
                listState = lazyListState,
                scope = scope,
                modifier = contentModifier,
                showPhotoTutorial = isTutorialVisible,
                onPhotoTutorialDismissed = { invokeIfEnabled(isFirstProfile) { onPhotoTutorialDismissed() } },
                onPhotoTutorialDisplayed = { invokeIfEnabled(isFirstProfile) { onPhotoTutorialDisplayed() } },
                onDoubleTapped = { profileId -> invokeIfEnabled(isFirstProfile) { onDoubleTapped(profileId) } },
                photoSizeUpdateTestEnabled = true,
                onTutorialDismiss = { action ->
                    invokeIfEnabled(isFirstProfile) {
                        // This uses the constructor's showPhotoTutorial rather than
                        // isTutorialVisible. That gives the same value, because the enclosing gate
                        // only runs it for the first profile.
                        invokeIfFlagged(showPhotoTutorial, onPhotoTutorialDismissed, action)
                    }
                },
                rotationDegrees = rotationDegrees
            )
        }
    }

    /**
     * The block runs only when enabled is true; otherwise the call does nothing.
     */
    private inline fun invokeIfEnabled(enabled: Boolean, block: () -> Unit) {
        if (enabled) block()
    }
}
