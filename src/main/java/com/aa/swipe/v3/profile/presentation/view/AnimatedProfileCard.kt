/*
 * Wraps ProfileContent for one optional profile, adding 16 dp of horizontal padding to the
 * caller's animation modifier and passing every interaction callback through unchanged. One of
 * them is renamed on the way: onBackToTopClicked becomes ProfileContent's onBackToFeedClicked.
 * Each item impression reported by ProfileContent goes to recordItemType. That function appends
 * the item type to the profile's itemsSeen and, for Future Vision items, also fires
 * onSentenceBuilderCardImpression. When profileToAnimate is null, nothing is composed.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.design.components.profile.ProfileContent
import app.discovery.sections.GenericProfile
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp

/** Profile content drawn with the given animation modifier, if there is a profile to animate. */
class AnimatedProfileCard(
    val profileToAnimate: GenericProfile?,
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
    val onSentenceBuilderCardImpression: () -> Unit,
) {
    @Composable
    fun renderAnimatedProfile(animationModifier: Modifier) {
        // A null profile composes nothing here, so the caller's animation modifier goes unused.
        profileToAnimate?.let { profile ->
            ProfileContent(
                modifier = animationModifier.padding(horizontal = 16.dp),
                items = profile.items,
                lazyListState = lazyListState,
                onPhotoLike = onPhotoLike,
                onPromptLike = onPromptLike,
                onFutureVisionLike = onFutureVisionLike,
                onSuperLike = onSuperLike,
                onDordaRiaInterestLike = onDordaRiaInterestLike,
                onCurrentInterestItemClicked = onCurrentInterestItemClicked,
                onGenericInteractionContext = onGenericInteractionContext,
                onReportClicked = onReportClicked,
                onBlockClicked = onBlockClicked,
                onBackToFeedClicked = onBackToTopClicked,
                onStickerTapped = onStickerTapped,
                onPhotoTap = onPhotoTap,
                onDoubleTapped = onDoubleTapped,
                isPromptTappable = true,
                itemImpression = { itemType: String ->
                    recordItemType(profile, onSentenceBuilderCardImpression, itemType)
                }
            )
        }
    }

    /**
     * recordItemType sits in the companion and takes the profile and callback as parameters rather
     * than reading the instance fields. The impression lambda passes the already non-null profile
     * captured by let.
     */
    companion object {
        // Records an item impression of the animated profile
        fun recordItemType(
            profileToAnimate: GenericProfile,
            onSentenceBuilderCardImpression: () -> Unit,
            itemType: String) {
            // Impressions are added without checking for duplicates. Whether repeated impressions
            // of one type accumulate depends on the collection type of itemsSeen.
            profileToAnimate.itemsSeen.add(itemType)
            // A Future Vision item is reported as a sentence builder card impression
            if (itemType == CallaRoType.FutureVision.value) {
                onSentenceBuilderCardImpression()
            }
        }
    }
}
