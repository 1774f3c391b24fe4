/*
 * Lays out one profile photo card: a full-width box sized by the style's aspect ratio, which
 * writes its window position and pixel size into state owned by the caller each time it is laid
 * out. Inside, the cropped photo handles tap, double-tap and the caller's pinch modifier. The
 * contextual styles also make the photo a blur source and lay a bottom fade over it. Later
 * children of the outer box draw above earlier ones, so the top-start content, the action controls
 * and the sticker overlay sit over the photo in that order.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import graphics.blur.BlurSourceState
import com.aa.swipe.v3.design.components.blur.backdropBlurSource
import com.app.swipe.v3.design.components.profile.swiper.ProfileControlsAlphaFromLocal
import com.app.swipe.v3.design.components.profile.swiper.ProfileControlsContainer
import tracking.PhotoType
import tracking.TrackedAsyncImage
import app.discovery.sections.ProfilePhotoData
import modifier.applyBackground
import app.design.tokens.DesignTokens

// Content of the profile photo card.
@Composable
internal fun ColumnScope.ProfilePhotoCardContent(
    style: ProfilePhotoStyle,
    imagePositionInWindow: MutableState<Offset>,
    imageSize: MutableState<IntSize>,
    blurState: BlurSourceState,
    topStartContent: (@Composable BoxScope.() -> Unit)?,
    profilePhotoData: ProfilePhotoData,
    isMessageBarEnabled: Boolean,
    hasSticker: Boolean,
    stickerRequest: coil3.request.ImageRequest,
    showTutorial: Boolean,
    showContextualTutorial: Boolean,
    onTutorialDismissed: () -> Unit,
    onStickerTapped: () -> Unit,
    facePhotoUrl: String,
    isDoubleTapEnabled: Boolean,
    onLikeTapped: () -> Unit,
    onDoubleTapped: (String) -> Unit,
    fullPhotoUrl: String,
    onPhotoTap: (String) -> Unit,
    pinchGestureModifier: Modifier,
    imageRequest: coil3.request.ImageRequest,
    errorPainter: Painter,
    onSuperLikeTapped: () -> Unit,
    onMessageTapped: () -> Unit,
    isMessageInputEntitled: Boolean,
    isSuperLikeEntitled: Boolean,
    messagePlaceholder: String,
    rotationDegrees: () -> Float,
    showSuperLikeTooltip: Boolean,
    onSuperLikeTooltipShown: () -> Unit,
    onSuperLikeTooltipDismissed: () -> Unit,
    badges: @Composable ColumnScope.() -> Unit,
    actionBarBottomPadding: Float,
    isFromStandouts: Boolean,
    phase1Enabled: Boolean,
    photoSizeUpdateTestEnabled: Boolean,
) {
    // Children of this box stack in declaration order: the photo is at the bottom and the sticker
    // overlay, declared last, draws above everything else.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(style.aspectRatio)
            .onGloballyPositioned { layoutCoordinates ->
                imagePositionInWindow.value = layoutCoordinates.positionInWindow()
                // Runs on every global layout change, not only the first one, so the stored offset
                // and size stay current if the card moves or resizes. The size is in pixels, not
                // dp.
                imageSize.value = layoutCoordinates.size
            },
    ) {
        // Photo
        Box(
            modifier = Modifier
                .then(
                    if (style == ProfilePhotoStyle.ContextualCard || style == ProfilePhotoStyle.ContextualCardV2) {
                        // Only the two contextual styles register the photo with blurState. The
                        // same state is passed to ProfileActionsContentA and
                        // ProfileActionsContentB below, which are the only controls that receive
                        // it.
                        Modifier.backdropBlurSource(blurState)
                    } else {
                        // An empty Modifier leaves the chain unchanged for the other styles, so no
                        // blur source is set up.
                        Modifier
                    },
                ),
        ) {
            // errorPainter is used both when loading fails and as the fallback, so a broken photo
            // and a missing one look the same.
            TrackedAsyncImage(
                model = imageRequest,
                contentDescription = "Profile Photo",
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(facePhotoUrl, isDoubleTapEnabled) {
                        // The detector restarts only when facePhotoUrl or isDoubleTapEnabled
                        // changes. Because an onDoubleTap handler is always supplied, a single tap
                        // reaches onPhotoTap only after the double-tap timeout has passed without
                        // a second tap.
                        detectTapGestures(
                            onDoubleTap = {
                                if (isDoubleTapEnabled) {
                                    // When double-tap is disabled, a double tap still goes to this
                                    // handler, so it does nothing and does not fall through to
                                    // onPhotoTap. When enabled, the like fires first and the URL
                                    // is reported second.
                                    onLikeTapped()
                                    // Passes fullPhotoUrl, not facePhotoUrl, even though the
                                    // gesture is keyed on facePhotoUrl.
                                    onDoubleTapped(fullPhotoUrl)
                                }
                            },
                            onTap = { onPhotoTap(fullPhotoUrl) },
                        )
                    }
                    .then(pinchGestureModifier),
                photoType = PhotoType.MAIN,
                error = errorPainter,
                fallback = errorPainter,
                contentScale = ContentScale.Crop,
            )

            // Contextual styles: fade over the bottom of the photo
            if (style == ProfilePhotoStyle.ContextualCard || style == ProfilePhotoStyle.ContextualCardV2) {
                // A 176 dp band anchored to the bottom of the photo and painted with the card
                // brush. It sits inside the box that may carry the blur-source modifier.
                Box(
                    modifier = Modifier
                        .height(176.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .applyBackground(DesignTokens.Color.Card.brush()),
                )
            }
        }

        // Top-start content
        topStartContent?.invoke(this)

        // Action bar inside the card
        if (profilePhotoData.getFromStandouts() == true) {
            // The whole action area appears only when getFromStandouts() is exactly true; false or
            // null shows no controls. The branches are checked in order, so style takes priority
            // over isMessageBarEnabled. For example, ContextualCardV2 with the message bar enabled
            // still gets ProfileActionsContentB.
            when {
                // The first contextual style wraps its actions in ProfileControlsContainer, while
                // the second uses ProfileControlsAlphaFromLocal.
                style == ProfilePhotoStyle.ContextualCard -> {
                    ProfileControlsContainer(
                        modifier = Modifier.align(Alignment.BottomEnd),
                    ) {
                        ProfileActionsContentA(
                            profilePhotoData = profilePhotoData,
                            onLikeTapped = onLikeTapped,
                            onSuperLikeTapped = onSuperLikeTapped,
                            onMessageTapped = onMessageTapped,
                            isMessageInputEntitled = isMessageInputEntitled,
                            isSuperLikeEntitled = isSuperLikeEntitled,
                            messagePlaceholder = messagePlaceholder,
                            blurState = blurState,
                            rotationDegrees = rotationDegrees,
                            showSuperLikeTooltip = showSuperLikeTooltip,
                            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
                            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
                            badges = badges,
                        )
                    }
                }

                // Receives the same arguments as the ContextualCard branch; only the wrapper and
                // the content composable differ.
                style == ProfilePhotoStyle.ContextualCardV2 -> {
                    ProfileControlsAlphaFromLocal(
                        modifier = Modifier.align(Alignment.BottomEnd),
                    ) {
                        ProfileActionsContentB(
                            profilePhotoData = profilePhotoData,
                            onLikeTapped = onLikeTapped,
                            onSuperLikeTapped = onSuperLikeTapped,
                            onMessageTapped = onMessageTapped,
                            isMessageInputEntitled = isMessageInputEntitled,
                            isSuperLikeEntitled = isSuperLikeEntitled,
                            messagePlaceholder = messagePlaceholder,
                            blurState = blurState,
                            rotationDegrees = rotationDegrees,
                            showSuperLikeTooltip = showSuperLikeTooltip,
                            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
                            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
                            badges = badges,
                        )
                    }
                }

                // Reached only for non-contextual styles. This bar takes the bottom padding value
                // but none of the blur state, rotation or badges that the contextual actions use.
                isMessageBarEnabled -> {
                    ProfileControlsAlphaFromLocal(
                        modifier = Modifier.align(Alignment.BottomEnd),
                    ) {
                        ProfileActionBarContent(
                            bottomPadding = actionBarBottomPadding,
                            isMessageInputEntitled = isMessageInputEntitled,
                            isSuperLikeEntitled = isSuperLikeEntitled,
                            onLikeTapped = onLikeTapped,
                            onSuperLikeTapped = onSuperLikeTapped,
                            onMessageTapped = onMessageTapped,
                            messagePlaceholder = messagePlaceholder,
                            showSuperLikeTooltip = showSuperLikeTooltip,
                            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
                            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
                        )
                    }
                }

                else -> {
                    // The last case, for non-contextual styles without the message bar, puts a 16
                    // dp padded box in the bottom-end corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp),
                    ) {
                        // isFromStandouts is passed in as its own parameter, separate from the
                        // getFromStandouts() check that guards this whole block.
                        ProfilePhotoFabWrapper(
                            isFromStandouts = isFromStandouts,
                            onLikeTapped = onLikeTapped,
                            onSuperLikeTapped = onSuperLikeTapped,
                            phase1Enabled = phase1Enabled,
                            photoSizeUpdateTestEnabled = photoSizeUpdateTestEnabled,
                        )
                    }
                }
            }
        }

        // Sticker overlay; the standard style shows none
        if (hasSticker && style != ProfilePhotoStyle.Standard) {
            // Shown for every style except Standard when a sticker exists. Either tutorial flag
            // turns the overlay's tutorial on, and both share one dismiss callback.
            StickerOverlay(
                stickerRequest = stickerRequest,
                style = style,
                showTutorial = showTutorial || showContextualTutorial,
                onTutorialDismissed = onTutorialDismissed,
                onStickerTapped = onStickerTapped,
            )
        }
    }
}
