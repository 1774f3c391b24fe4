/*
 * Plays a decision animation over one deck profile by wrapping it in AnimateProfileContent. The
 * animation type comes from the screen state's decisionAnimationSelection, and two raw resources
 * are given for the intro. The profile is drawn by DiscoveryProfileDeckContent inside the
 * profileContent lambda, using the modifier that lambda receives. All constructor values are
 * forwarded unchanged, except the tutorial dismiss path, which goes through invokeIfFlagged with
 * showPhotoTutorial.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.app.swipe.v3.design.components.profile.animations.AnimateProfileContent
import discovery.deck.DeckItem
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything needed to draw the animated profile. The callbacks, list state and scope are
 * owned by the caller and only passed through.
 */
internal class CompleteAnimationContent(
    private val state: DiscoveryScreenState,
    private val onAnimationFinished: () -> Unit,
    private val onCompleteAnimationSequence: () -> Unit,
    private val profile: DeckItem,
    private val dispatcher: ActionDispatcher,
    private val contentPadding: PaddingValues,
    private val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val showPhotoTutorial: Boolean,
    private val onPhotoTutorialDismissed: () -> Unit,
    private val onPhotoTutorialDisplayed: () -> Unit,
    private val onDoubleTapped: (String) -> Unit,
    private val photoSizeUpdateTestEnabled: Boolean
) {
    @Composable
    fun Content() {
        // onAnimationFinished and onCompleteAnimationSequence are separate callbacks. When each
        // one fires is decided by AnimateProfileContent, not here.
        AnimateProfileContent(
            animationType = state.decisionAnimationSelection,
            animationIntroResIdStates = R.raw.instructions_rtl,
            animationIntroResIdOther = R.raw.instructions_ltr,
            onAnimationFinished = onAnimationFinished,
            modifier = Modifier.padding(horizontal = 16.dp),
            withFireworks = false,
            fireworksDebugControls = false,
            onCompleteAnimationSequence = onCompleteAnimationSequence,
            profileContent = { contentModifier ->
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
                    modifier = contentModifier,
                    showPhotoTutorial = showPhotoTutorial,
                    onPhotoTutorialDismissed = onPhotoTutorialDismissed,
                    onPhotoTutorialDisplayed = onPhotoTutorialDisplayed,
                    onDoubleTapped = onDoubleTapped,
                    photoSizeUpdateTestEnabled = photoSizeUpdateTestEnabled,
                    onTutorialDismiss = { action -> invokeIfFlagged(showPhotoTutorial, onPhotoTutorialDismissed, action) },
                    rotationDegrees = null
                )
            }
        )
    }
}
