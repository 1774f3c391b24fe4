/*
 * Draws one row of a profile list by picking a section composable from the runtime type of
 * items[index]. ProfileItemContent holds every flag and callback once, and renderItem passes them
 * on to the section it picks. Photo items are wrapped in SwipeableSection when contextual swiping
 * is on. Most other swipeable sections get a bound reference to swipeAwayState.swipeAway instead.
 * Every section receives !showPhotoTutorial, and an item whose type matches no branch draws
 * nothing.
 */
package com.aa.swipe.v3.design.components.profile

import dispatch.ActionDispatcher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designtokens2.tokenBackground
import com.aa.swipe.v3.design.components.card.received.ReceivedInteractionContext
import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import com.app.swipe.v3.design.components.profile.swiper.SwipeableSection
import com.aa.swipe.v3.dimensions.presentation.components.DimensionTiles
import app.design.tokens.DesignTokens
import kotlinx.collections.immutable.ImmutableList
import profileheader.CoreValue
import ui.profileheader.ProfileHeader
import app.discovery.sections.GenericBioBasicsItem
import app.discovery.sections.GenericBioWithSectionsItem
import app.discovery.sections.GenericCoreValuesItem
import app.discovery.sections.GenericDimensionsItem
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericHeaderItem
import app.discovery.sections.GenericInteractionContextItem
import app.discovery.sections.GenericInterestsItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericReportBlockItem
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.ProfileHeaderData
import profileitems.ProfileItem
import androidx.compose.foundation.layout.Spacer

/**
 * Holds the settings and callbacks needed to draw each row, so that callers of renderItem pass
 * only a scope and an index; items decides which composable is drawn for each index, while
 * enabledItems is only passed to PhotoSection.
 */
class ProfileItemContent(
    val items: List<ProfileItem>,
    val cardLayout: Boolean,
    val isContextualSwipingEnabled: Boolean,
    val firstPhotoIndex: Int,
    val showPhotoTutorial: Boolean,
    val blockRightSwipe: Boolean,
    val swipeAwayState: ContextualSwipeAwayState,
    val onBlockSwipeRight: (ProfileItem) -> Unit,
    val onCardSwipedLeft: (ProfileItem) -> Unit,
    val onCardSwipedRight: (ProfileItem) -> Unit,
    val isSimplifiedSwipeV2: Boolean,
    val rotationDegrees: () -> Float,
    val onFutureVisionLike: (ProfileItem) -> Unit,
    val onSuperLike: (ProfileItem, String?) -> Unit,
    val onMessageTapped: (ProfileItem) -> Unit,
    val onDoubleTapped: (ProfileItem) -> Unit,
    val onFutureVisionAddYoursTapped: () -> Unit,
    val isMessageBarInComponentsEnabled: Boolean,
    val isSuperLikeEntitled: Boolean,
    val isMessageInputEntitled: Boolean,
    val photoSizeUpdateTestEnabled: Boolean,
    val onDordaRiaInterestLike: (ProfileItem, String) -> Unit,
    val onDordaRiaInterestItemClicked: (ProfileItem, String) -> Unit,
    val onPromptLike: (ProfileItem) -> Unit,
    val onReportClicked: (ProfileItem) -> Unit,
    val onBlockClicked: (ProfileItem) -> Unit,
    val onBackToTopClicked: () -> Unit,
    val onGenericInteractionContext: (ProfileItem) -> Unit,
    val enabledItems: ImmutableList<ProfileItem>,
    val headerData: ProfileHeaderData,
    val showSuperLikeTooltip: Boolean,
    val onPhotoLike: (ProfileItem) -> Unit,
    val onStickerTapped: (ProfileItem) -> Unit,
    val onPhotoZoomed: (ProfileItem) -> Unit,
    val onPhotoTap: (ProfileItem, Int) -> Unit,
    val onPhotoTutorialDismissed: () -> Unit,
    val onPhotoTutorialDisplayed: () -> Unit,
    val onSuperLikeTooltipShown: () -> Unit,
    val onSuperLikeTooltipDismissed: () -> Unit,
    val onBadgeInteractableDisplayed: (ProfileItem, String) -> Unit,
    val onBadgeTapped: (ProfileItem, String) -> Unit,
    val isAiSuggestionsEnabled: Boolean
) {

    // The index must be valid for items, or items[index] throws IndexOutOfBoundsException. It is
    // also compared with firstPhotoIndex and passed to PhotoSection, so both values must count
    // positions in the same list.
    @Composable
    fun renderItem(
        itemScope: LazyItemScope,
        index: Int
    ) {
        when (val item = items[index]) {
            is GenericHeaderItem -> {
                // In card layout the header uses the Card style on the container background token;
                // otherwise it uses the Compact style with a plain Modifier.
                val style = if (cardLayout) CoreValue.Card else CoreValue.Compact
                val modifier = if (cardLayout) {
                    Modifier.tokenBackground(DesignTokens.Color.container)
                } else {
                    Modifier
                }
                ProfileHeader(item.profileHeaderData, modifier, style)
            }

            is GenericPhotoItem -> {
                // Extra top spacing above the first photo
                if ((isContextualSwipingEnabled || item.profilePhotoData.isSelfieVerified) && firstPhotoIndex == index) {
                    // The spacer needs both conditions: the row must be the first photo, and
                    // contextual swiping must be on or the photo must be selfie-verified; with
                    // firstPhotoIndex 2, swiping off and a verified photo, index 2 gets 16dp and
                    // index 3 gets none.
                    Spacer(Modifier.height(16.dp))
                }
                // The PhotoSection call is built once as a lambda over a modifier and a rotation
                // provider, so each of the three branches below can hand it a different modifier
                // and angle source; rotation is a function, so the angle is read each time it is
                // called, not fixed here.
                val content: @Composable (Modifier, () -> Float) -> Unit = { modifier, rotation ->
                    PhotoSection(
                        enabledItems,
                        index,
                        firstPhotoIndex,
                        item,
                        isContextualSwipingEnabled,
                        isSimplifiedSwipeV2,
                        cardLayout,
                        photoSizeUpdateTestEnabled,
                        headerData,
                        showPhotoTutorial,
                        showSuperLikeTooltip,
                        swipeAwayState,
                        onPhotoLike,
                        onSuperLike,
                        onMessageTapped,
                        isMessageBarInComponentsEnabled,
                        onStickerTapped,
                        onPhotoZoomed,
                        onPhotoTap,
                        onPhotoTutorialDismissed,
                        onPhotoTutorialDisplayed,
                        onDoubleTapped,
                        isSuperLikeEntitled,
                        isMessageInputEntitled,
                        onSuperLikeTooltipShown,
                        onSuperLikeTooltipDismissed,
                        onBadgeInteractableDisplayed,
                        onBadgeTapped,
                        isAiSuggestionsEnabled,
                        modifier,
                        rotation
                    )
                }
                // Contextual swiping takes precedence: if both it and isSimplifiedSwipeV2 are
                // true, the photo goes through SwipeableSection and rotationDegrees is not used.
                if (isContextualSwipingEnabled) {
                    // Swiping is enabled only while the photo tutorial is hidden. The block
                    // callback hands swipeAwayState.resetSwipe a BlockSwipeRightAction bound to
                    // this photo item, so calling that action passes this item to
                    // onBlockSwipeRight. Left and right swipes report the same item, and
                    // SwipeableSection supplies the modifier and rotation to content.
                    SwipeableSection(
                        item.key,
                        !showPhotoTutorial,
                        true,
                        blockRightSwipe,
                        { swipeAwayState.resetSwipe(BlockSwipeRightAction(onBlockSwipeRight, item)) },
                        { onCardSwipedLeft(item) },
                        { onCardSwipedRight(item) },
                        content = content
                    )
                } else if (isSimplifiedSwipeV2) {
                    // Without contextual swiping, simplified swipe reuses the angle provider
                    // passed to the constructor.
                    content(Modifier, rotationDegrees)
                } else {
                    // Without swiping the photo is never rotated
                    content(Modifier) { 0f }
                }
            }

            is GenericFutureVisionItem -> {
                // This section and the later swipeable ones get swipeAwayState::swipeAway, a
                // reference bound to this state instance, and the raw onBlockSwipeRight callback,
                // rather than the resetSwipe wrapper used for photos.
                FutureVisionSection(
                    item,
                    cardLayout,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight,
                    onFutureVisionLike,
                    onSuperLike,
                    onMessageTapped,
                    onDoubleTapped,
                    onFutureVisionAddYoursTapped,
                    isMessageBarInComponentsEnabled,
                    isSuperLikeEntitled,
                    isMessageInputEntitled,
                    photoSizeUpdateTestEnabled
                )
            }

            is GenericInterestsItem -> {
                // The interests section uses the interest-specific like and click callbacks, which
                // take a String along with the item, but gets no super-like or message callbacks.
                InterestsSection(
                    item,
                    cardLayout,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight,
                    onDordaRiaInterestLike,
                    onDordaRiaInterestItemClicked,
                    onDoubleTapped,
                    photoSizeUpdateTestEnabled
                )
            }

            is GenericTextPromptItem -> {
                // The AI suggestion is read from the prompt data, but is passed on only when
                // isAiSuggestionsEnabled is true; otherwise TextPromptSection receives null.
                val aiSuggestion = item.promptData.aiSuggestion
                TextPromptSection(
                    item,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    cardLayout,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight,
                    onPromptLike,
                    onSuperLike,
                    onDoubleTapped,
                    photoSizeUpdateTestEnabled,
                    isMessageBarInComponentsEnabled,
                    isSuperLikeEntitled,
                    isMessageInputEntitled,
                    if (isAiSuggestionsEnabled) aiSuggestion else null,
                    onMessageTapped
                )
            }

            is GenericReportBlockItem -> {
                // The report and block section gets no swipe callbacks and no blockRightSwipe
                // flag. Only the report, block and back-to-top actions and the layout flags are
                // passed.
                ReportBlockSection(
                    item,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    cardLayout,
                    !showPhotoTutorial,
                    onReportClicked,
                    onBlockClicked,
                    onBackToTopClicked
                )
            }

            is GenericBioBasicsItem -> {
                // The bio basics, bio-with-sections and core values rows all receive the same ten
                // arguments in the same order, so a change to one of these signatures usually
                // needs the same change in the other two.
                BioBasicsSection(
                    item,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    cardLayout,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight
                )
            }

            is GenericBioWithSectionsItem -> {
                BioWithSectionsSection(
                    item,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    cardLayout,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight
                )
            }

            is GenericInteractionContextItem -> {
                // The interaction context gets the ActionDispatcher object and a trailing lambda.
                // The lambda reports this item through onGenericInteractionContext.
                ReceivedInteractionContext(ActionDispatcher, item.interactionContext) {
                    onGenericInteractionContext(item)
                }
            }

            is GenericDimensionsItem -> {
                // In card layout the background is applied before the 16dp padding, so the
                // container color fills the full width and the tiles are inset inside it;
                // otherwise the tiles only fill the width.
                val modifier = if (cardLayout) {
                    Modifier.fillMaxWidth()
                        .tokenBackground(DesignTokens.Color.container)
                        .padding(16.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
                // cardLayout is also passed to DimensionTiles, so the tiles can match the modifier
                // chosen above.
                DimensionTiles(item.dimensionsData, modifier, cardLayout)
            }

            is GenericCoreValuesItem -> {
                // Core values follow the same pattern as the bio sections, with a right-swipe
                // block flag and swipe-away reference but no like or message callbacks.
                CoreValuesSection(
                    item,
                    isContextualSwipingEnabled,
                    isSimplifiedSwipeV2,
                    cardLayout,
                    blockRightSwipe,
                    !showPhotoTutorial,
                    swipeAwayState::swipeAway,
                    onCardSwipedLeft,
                    onCardSwipedRight,
                    onBlockSwipeRight
                )
            }
        }
    }
}
