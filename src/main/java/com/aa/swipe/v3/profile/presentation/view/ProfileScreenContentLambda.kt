/*
 * Renders the profile card inside the pass and rewind animation wrapper and sends animation
 * results back to the caller. ProfileCardList reads the decision animation selection from the
 * screen state and hands it to AnimateProfileContent as the dismissal direction, together with the
 * pass and rewind resource ids. The content slot builds an AnimatedProfileCard from the profile,
 * the list state and every interaction callback, then renders it with the modifier the animation
 * supplies. When an animation finishes, the selection is read again to choose the pass or rewind
 * callback. The sequence-complete signal is forwarded unchanged.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.app.swipe.v3.design.components.profile.animations.AnimateProfileContent
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import app.design.tokens.DesignTokens
import app.discovery.sections.GenericProfile
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.profile.screen.ProfileScreenState

/**
 * Animation content block of ProfileScreenContent with its callbacks: the profile card list,
 * wrapped in the pass and rewind animations.
 */
@Composable
internal fun ProfileCardList(
    state: State<ProfileScreenState>,
    onPassAnimationFinished: () -> Unit,
    onRewindAnimationFinished: () -> Unit,
    onCompleteAnimationSequence: () -> Unit,
    profile: GenericProfile?,
    lazyListState: LazyListState,
    onPhotoLike: (ProfilePhotoSource) -> Unit,
    onPromptLike: (ProfilePhotoSource) -> Unit,
    onFutureVisionLike: (ProfilePhotoSource) -> Unit,
    onSuperLike: (ProfilePhotoSource, InterestData?) -> Unit,
    onDordaRiaInterestLike: (ProfilePhotoSource, InterestData) -> Unit,
    onDordaRiaInterestClicked: (ProfilePhotoSource, InterestData) -> Unit,
    onGenericInteractionContext: (ProfilePhotoSource) -> Unit,
    onReportClicked: (ProfilePhotoSource) -> Unit,
    onBlockClicked: (ProfilePhotoSource) -> Unit,
    onBackToTopClicked: () -> Unit,
    onStickerTapped: (ProfilePhotoSource) -> Unit,
    onPhotoTap: (String, Int) -> Unit,
    onDoubleTapped: (String) -> Unit,
    onSentenceBuilderCardImpression: () -> Unit
) {
    run {
        // Reading state.value during composition subscribes this composable to the state, so a new
        // selection recomposes it and passes the new direction down.
        val decisionAnimationSelection = state.value.decisionAnimationSelection
        // Fills all available space and paints it with the design background color behind the
        // animated card.
        val modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color)
        // Reads the selection again when the animation ends, not when it starts
        val onPassOrRewindAnimationFinished: () -> Unit = {
            when (state.value.decisionAnimationSelection) {
                // The interstitial and regular pass variants both end in the same pass callback.
                ProfileAnimation.InterstitialPass, ProfileAnimation.Pass -> onPassAnimationFinished()
                // Rewind has its own callback, and any other selection calls neither callback.
                ProfileAnimation.Rewind -> onRewindAnimationFinished()
                else -> { }
            }
        }
        // Wraps the caller's callback in a new lambda that forwards the completion signal
        // unchanged.
        val onAnimationSequenceCompleted: () -> Unit = {
            onCompleteAnimationSequence()
        }
        // Inside the content slot, every callback goes to AnimatedProfileCard under the same name,
        // except that the interest click callback becomes onCurrentInterestItemClicked. The
        // modifier that the animation passes in goes straight to renderAnimatedProfile.
        AnimateProfileContent(
            dismissalDirection = decisionAnimationSelection,
            onAnimationFinished = onPassOrRewindAnimationFinished,
            passResId = 2131886089,
            rewindResId = 2131886607,
            modifier = modifier,
            onCompleteAnimationSequence = onAnimationSequenceCompleted,
            content = { animationModifier ->
                AnimatedProfileCard(
                    profileToAnimate = profile,
                    lazyListState = lazyListState,
                    onPhotoLike = onPhotoLike,
                    onPromptLike = onPromptLike,
                    onFutureVisionLike = onFutureVisionLike,
                    onSuperLike = onSuperLike,
                    onDordaRiaInterestLike = onDordaRiaInterestLike,
                    onCurrentInterestItemClicked = onDordaRiaInterestClicked,
                    onGenericInteractionContext = onGenericInteractionContext,
                    onReportClicked = onReportClicked,
                    onBlockClicked = onBlockClicked,
                    onBackToTopClicked = onBackToTopClicked,
                    onStickerTapped = onStickerTapped,
                    onPhotoTap = onPhotoTap,
                    onDoubleTapped = onDoubleTapped,
                    onSentenceBuilderCardImpression = onSentenceBuilderCardImpression
                ).renderAnimatedProfile(animationModifier)
            }
        )
    }
}
