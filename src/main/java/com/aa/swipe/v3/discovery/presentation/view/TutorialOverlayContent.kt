/*
 * Draws one deck profile as an active but disabled card for the photo tutorial overlay. It uses a
 * list state and scope supplied by the caller rather than its own. Dismissal is not reported
 * through onPhotoTutorialDismissed, which is an empty lambda here. onTutorialDismiss runs whatever
 * action it receives, with no flag check.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import discovery.deck.DeckItem
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

internal class TutorialOverlayContent(
    private val profile: DeckItem,
    private val state: DiscoveryScreenState,
    private val dispatcher: ActionDispatcher,
    private val contentPadding: PaddingValues,
    private val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val showPhotoTutorial: Boolean,
    private val onPhotoTutorialDisplayed: () -> Unit,
    private val onDoubleTapped: (String) -> Unit
) {
    @Composable
    fun Content() {
        // A plain Modifier and null rotation mean no caller-supplied layout or swipe tilt reaches
        // this card.
        DiscoveryProfileDeckContent(
            enabled = false,
            isSimplifiedSwipeV2 = false,
            isActiveProfile = true,
            deckItem = profile,
            discoveryScreenState = state,
            actionDispatcher = dispatcher,
            contentPadding = contentPadding,
            listState = lazyListState,
            scope = scope,
            modifier = Modifier,
            showPhotoTutorial = showPhotoTutorial,
            onPhotoTutorialDismissed = {},
            onPhotoTutorialDisplayed = onPhotoTutorialDisplayed,
            onDoubleTapped = onDoubleTapped,
            photoSizeUpdateTestEnabled = true,
            onTutorialDismiss = { action -> action() },
            rotationDegrees = null
        )
    }
}
