package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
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
 * Animation content block of ProfileScreenContent with its callbacks
 */
class ProfileScreenContentLambda(
    val state: State<ProfileScreenState>,
    val onPassAnimationFinished: () -> Unit,
    val onRewindAnimationFinished: () -> Unit,
    val onCompleteAnimationSequence: () -> Unit,
    val profileToAnimate: GenericProfile,
    val lazyListState: LazyListState,
    val onPhotoLike: (ProfilePhotoSource) -> Unit,
    val onPromptLike: (ProfilePhotoSource) -> Unit,
    val onFutureVisionLike: (ProfilePhotoSource) -> Unit,
    val onSuperLike: (ProfilePhotoSource, InterestData) -> Unit,
    val onDordaRiaInterestLike: (ProfilePhotoSource, InterestData) -> Unit,
    val onCurrentInterestItemClicked: (ProfilePhotoSource, InterestData) -> Unit,
    val onGenericInteractionContext: (ProfilePhotoSource) -> Unit,
    val onReportClicked: (ProfilePhotoSource) -> Unit,
    val onBlockClicked: (ProfilePhotoSource) -> Unit,
    val onBackToTopClicked: () -> Unit,
    val onStickerTapped: (ProfilePhotoSource) -> Unit,
    val onPhotoTap: (String, Int) -> Unit,
    val onDoubleTapped: (String) -> Unit,
    val onSentenceBuilderCardImpression: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The profile and every callback are fixed when the object is built, so changing any of them
     * requires a new instance.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Reading State.value during composition means a change in selection recomposes this block
        // with the new value.
        val decisionAnimationSelection = state.value.decisionAnimationSelection
        val modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color2.getBackground().color)
        // Reads the selection again when the animation ends, not when it starts
        val onPassOrRewindAnimationFinished: () -> Unit = {
            when (state.value.decisionAnimationSelection) {
                // Both pass variants end through the same callback. Any other selection at finish
                // time, including one changed mid-animation, dispatches nothing.
                ProfileAnimation.InterstitialPass, ProfileAnimation.Pass -> onPassAnimationFinished()
                ProfileAnimation.Rewind -> onRewindAnimationFinished()
                else -> { }
            }
        }
        // Forwards without checking the selection, unlike the pass/rewind dispatch above.
        val onAnimationSequenceCompleted: () -> Unit = {
            onCompleteAnimationSequence()
        }
        // The two content-description ids are literal integers, not resource references, so
        // renaming or regenerating those resources will not update them. The card gets each
        // interaction callback as given, and onPhotoTap is wired to the sentence-of-the-day click.
        AnimateProfileContent(
            profileAnimationSelection = decisionAnimationSelection,
            dispatchOnPassOrRewindAnimationFinished = onPassOrRewindAnimationFinished,
            genericPassContentDescriptionResId = 2131886089,
            genericRewindContentDescriptionResId = 2131886607,
            modifier = modifier,
            onCompleteAnimationSequence = onAnimationSequenceCompleted,
            animateProfileContent = {
                AnimatedProfileCard(
                    genericUserProfileResponse = profileToAnimate,
                    lazyListState = lazyListState,
                    onPhotoInteractionLike = onPhotoLike,
                    onPromptInteractionLike = onPromptLike,
                    onFutureVisionInteractionLike = onFutureVisionLike,
                    onSuperLikeClicked = onSuperLike,
                    onDordaRiaInterestLikeClicked = onDordaRiaInterestLike,
                    onCurrentInterestItemClicked = onCurrentInterestItemClicked,
                    onInteractionContext = onGenericInteractionContext,
                    onReportClicked = onReportClicked,
                    onBlockClicked = onBlockClicked,
                    onBackToTopClicked = onBackToTopClicked,
                    onSlotMachineMatchSticker = onStickerTapped,
                    onSentenceOfTheDayClicked = onPhotoTap,
                    onPhotoDoubleTapped = onDoubleTapped,
                    onSentenceOfTheDayImpression = onSentenceBuilderCardImpression
                )
            }
        )
    }
}
