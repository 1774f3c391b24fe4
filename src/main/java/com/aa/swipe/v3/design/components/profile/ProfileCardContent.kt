/*
 * Renders one page of a profile's item list as a single ProfilePhoto and wires up its callbacks.
 * The constructor holds the page's item, its position and the feature flags. renderContent works
 * out the photo index, whether this is the first photo, and the style. Like, super like, message
 * and double tap run inside runAfterSwipeAway, keyed by the photo's key. Sticker, zoom, tap and
 * tutorial callbacks are passed straight through. Call renderContent only when item is a
 * GenericPhotoItem, because it casts without checking.
 */
package com.aa.swipe.v3.design.components.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import com.aa.swipe.v3.design.components.profile.photo.BadgeModel
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import com.aa.swipe.v3.design.components.profile.photo.ProfilePhoto
import com.aa.swipe.v3.design.components.profile.photo.ProfilePhotoStyle
import collections.StableCollection
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.InterestData
import app.discovery.sections.ProfileHeaderData
import app.discovery.sections.ProfilePhotoSource

/**
 * index is this item's position in enabledItems. When index equals firstPhotoIndex, the page shows
 * the header badges, tutorials and super-like tooltip, and gets 40dp instead of 16dp of
 * rotated-dialog padding.
 */
class ProfileCardContent(
    private val enabledItems: StableCollection<ProfilePhotoSource>,
    private val index: Int,
    private val firstPhotoIndex: Int,
    private val item: ProfilePhotoSource,
    private val isContextualSwipingEnabled: Boolean,
    private val isSimplifiedSwipeV2: Boolean,
    private val cardLayout: Boolean,
    private val photoSizeUpdateTestEnabled: Boolean,
    private val headerData: ProfileHeaderData?,
    private val showPhotoTutorial: Boolean,
    private val showSuperLikeTooltip: Boolean,
    private val swipeAwayState: ContextualSwipeAwayState,
    private val onPhotoLike: (ProfilePhotoSource) -> Unit,
    private val onSuperLike: (ProfilePhotoSource, InterestData?) -> Unit,
    private val onMessageTapped: (ProfilePhotoSource) -> Unit,
    private val isMessageBarInComponentsEnabled: Boolean,
    private val onStickerTapped: (ProfilePhotoSource) -> Unit,
    private val onPhotoZoomed: (Boolean) -> Unit,
    private val onPhotoTap: ((String, Int) -> Unit),
    private val onPhotoTutorialDismissed: () -> Unit,
    private val onPhotoTutorialDisplayed: () -> Unit,
    private val onDoubleTapped: ((type: String) -> Unit),
    private val isSuperLikeEntitled: Boolean,
    private val isMessageInputEntitled: Boolean,
    private val onSuperLikeTooltipShown: () -> Unit,
    private val onSuperLikeTooltipDismissed: () -> Unit,
    private val onBadgeInteractableDisplayed: (ProfilePhotoSource, BadgesModel?) -> Unit,
    private val onBadgeTapped: (ProfilePhotoSource, BadgeModel?) -> Unit,
    private val isAiSuggestionsEnabled: Boolean,
) {
    // rotationDegrees is passed on as a provider rather than read here, so ProfilePhoto decides
    // when the angle is read.
    @Composable
    @Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
    fun renderContent(
        modifier: Modifier,
        rotationDegrees: () -> Float,
    ) {
        // Example for the count below: with enabledItems of [photo, other, photo, photo] and index
        // 3, take(3) keeps the first three entries, two of them photos, so photoIndex is 2.
        val swipeAwayItem = item

        // Number of photo items before this page; reported with each photo tap.
        val photoIndex = enabledItems
            .take(index)
            .count { it is GenericPhotoItem }
        // This unchecked cast throws ClassCastException if item is any other kind of
        // ProfilePhotoSource.
        val genericPhoto = (item as GenericPhotoItem)
        val isFirstPhoto = index == firstPhotoIndex
        // A null stickerInfo makes the URL null, and isNullOrEmpty treats null as empty, so zoom
        // stays off unless the first photo has a non-empty sticker URL.
        val shouldEnableStickerZoom = isFirstPhoto && !genericPhoto.data.stickerInfo?.stickerUrl.isNullOrEmpty()
        val profile = genericPhoto.data
        // The first matching branch wins. For example, with isSimplifiedSwipeV2 and cardLayout
        // both true and no contextual flag, the style is ContextualCardV2.
        val profileStyle = when {
            isContextualSwipingEnabled || profile.useContextualStyle -> ProfilePhotoStyle.ContextualCard
            isSimplifiedSwipeV2 -> ProfilePhotoStyle.ContextualCardV2
            cardLayout -> ProfilePhotoStyle.Card
            photoSizeUpdateTestEnabled -> ProfilePhotoStyle.LongPhoto
            else -> ProfilePhotoStyle.Standard
        }

        // Header content is supplied only for the first photo, with non-null headerData showing at
        // least one of the two badges.
        ProfilePhoto(
            data = profile,
            style = profileStyle,
            contextualHeaderContent = if (isFirstPhoto && headerData != null &&
                (headerData.showMessagedYouBadge || headerData.showLikesYouBadge)
            ) {
                { value ->
                    when (value) {
                        // The closed and opened sheet states render the same header.
                        ProfileContextualizedBottomSheetState.VALUE_CLOSED -> {
                            HeaderPhotoContent(
                                headerData,
                                swipeAwayItem,
                                onBadgeInteractableDisplayed,
                                onBadgeTapped,
                            )
                        }
                        // Any sheet value other than these two renders no header.
                        ProfileContextualizedBottomSheetState.VALUE_OPENED  -> {
                            HeaderPhotoContent(
                                headerData,
                                swipeAwayItem,
                                onBadgeInteractableDisplayed,
                                onBadgeTapped,
                            )
                        }
                        else -> Unit
                    }
                }
            } else {
                // Passing null tells ProfilePhoto there is no contextual header for this page.
                null
            },
            onPhotoLike = {
                runAfterSwipeAway(swipeAwayState, genericPhoto.key) {
                    // The like is handed to runAfterSwipeAway with this photo's key, so that
                    // function decides when the like actually fires.
                    onPhotoLike(swipeAwayItem)
                }
            },
            photoContent = { value ->
                when (value) {
                    // The primary photo content is hidden while the sheet is closed and shown for
                    // every other value.
                    ProfileContextualizedBottomSheetState.VALUE_CLOSED -> Unit
                    else -> PrimaryPhotoContent(
                        item,
                        index,
                        firstPhotoIndex,
                        onBadgeInteractableDisplayed,
                        onBadgeTapped,
                    )
                }
            },
            onSuperLike = {
                runAfterSwipeAway(swipeAwayState, genericPhoto.key) {
                    // A super like from the photo itself carries no interest data, so null is
                    // passed.
                    onSuperLike(swipeAwayItem, null)
                }
            },
            onMessageTapped = {
                runAfterSwipeAway(swipeAwayState, genericPhoto.key) {
                    // The message tap reports the same item as like and super like.
                    onMessageTapped(swipeAwayItem)
                }
            },
            isMessageBarInComponentsEnabled = isMessageBarInComponentsEnabled,
            onStickerTapped = {
                onStickerTapped(swipeAwayItem)
            },
            shouldEnableStickerZoom = shouldEnableStickerZoom,
            onPhotoZoomPossible = onPhotoZoomed,
            onPhotoTap = { photoUrl ->
                onPhotoTap(photoUrl, photoIndex)
            },
            showPhotoTutorialV3 = showPhotoTutorial && isFirstPhoto && !isContextualSwipingEnabled,
            showContextualPhotoTutorial = showPhotoTutorial && isFirstPhoto && isContextualSwipingEnabled,
            onPhotoTutorialDismissed = onPhotoTutorialDismissed,
            onPhotoTutorialDisplayed = onPhotoTutorialDisplayed,
            onDoubleTap = { type ->
                runAfterSwipeAway(swipeAwayState, genericPhoto.key) {
                    // The double-tap type string is forwarded unchanged once runAfterSwipeAway
                    // runs the block.
                    onDoubleTapped(type)
                }
            },
            isBigPhoto = photoSizeUpdateTestEnabled,
            superLikeEntitled = isSuperLikeEntitled,
            messageEntitled = isMessageInputEntitled,
            messageInputPlaceholder = profile.messagePlaceholder.takeIf { isAiSuggestionsEnabled },
            showSuperLikeToolTipDuringTransition = showSuperLikeTooltip && isFirstPhoto,
            onShowSuperLikeTooltip = onSuperLikeTooltipShown,
            onHideSuperLikeTooltip = onSuperLikeTooltipDismissed,
            rotatedDialogLayoutHorizontalPadding = (if (isFirstPhoto) 40 else 16).dp,
            modifier = modifier,
            rotationDegreesProvider = rotationDegrees,
        )
    }
}
