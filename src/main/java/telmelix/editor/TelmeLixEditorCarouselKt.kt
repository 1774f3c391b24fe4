/*
 * Renders the photo editor's horizontal carousel. It is a snapping LazyRow of photo cards, with an
 * optional leading card for the PRIMARY_ERROR_EMPTY state, an optional trailing add-more card, and
 * a row of dots underneath. TelmeLixEditorCarousel builds the slot list from TelmeLixEditorState
 * and tracks which slot is nearest the viewport centre. It reports that position, the row bounds
 * and the centred card's bounds to the ActionSink. Each photo card draws its image, status
 * overlay, selection border, shadow, crop guides, remove button, caption badge and, while editing,
 * a caption editor. Every tap leaves through callbacks that the carousel turns into
 * TelmeLixEditorAction values. carouselItemKey and the index arithmetic share one layout: an
 * offset of 1 when the leading card exists, then the photos, then the add-more card.
 */
package telmelix.editor

import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.telmelix.AspectRatio2
import captionbadge.CaptionBadge
import coil3.compose.AsyncImage
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorAddMoreCard as AddMoreCardTokens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionBadge as CaptionBadgeTokens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionOverlay as CaptionOverlayTokens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay as CardOverlayTokens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCarousel as CarouselTokens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorPhotoCard as PhotoCardTokens
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedCloseButton as OutlinedCloseButtonTokens
import app.design.DesignTokens
import app.design.toColorValue
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import app.telmelix.navigation.ActionSink
import app.zenlarex.TelmeLixEditorItemViewState
import app.zenlarex.OverlayState
import app.photogrid.FrameStyle
import app.photogrid.SoftShadow
import kotlin.math.abs
import com.aa.swipe.R

/**
 * Draws one card at a fixed width, with its height following the aspect ratio. Its look comes from
 * itemViewState and the flags, and every tap goes out through the callbacks. The card keeps no
 * editor state of its own beyond its animations and its haze state.
 */
@Composable
private fun TelmeLixEditorPhotoCard(
    itemViewState: TelmeLixEditorItemViewState,
    width: Dp,
    aspectRatio: AspectRatio2,
    cornerStyle: FrameStyle,
    isSelected: Boolean,
    showCaptionBadge: Boolean,
    showCaptionBadgeLabel: Boolean,
    isCaptionEditing: Boolean,
    maxCaptionLength: Int,
    onRemove: () -> Unit,
    onCaptionChange: (String) -> Unit,
    onCaptionDone: () -> Unit,
    onRetry: () -> Unit = {},
    onPrimaryErrorClick: () -> Unit = {},
    onPrimaryErrorOverlayClick: () -> Unit = {},
) {
    // The border and the clip share this shape, so the border follows the clipped corners.
    val shape = DesignTokens.cornerRadii.resolveRadius(PhotoCardTokens.CornerRadius)
    // Links the image, which is the hazeSource, to the remove button and caption badge that read
    // it, so those controls can blur the photo behind them. There is one per card, so a card's
    // controls only sample that card's image.
    val hazeState = rememberHazeState()
    // When the card is selected, these three overlays swap the selection border colour for the
    // error colour.
    val hasError =
        itemViewState.overlay == OverlayState.FAILED ||
            itemViewState.overlay == OverlayState.PRIMARY_ERROR_EMPTY ||
            itemViewState.overlay == OverlayState.PRIMARY_ERROR_OVERLAY
    // Both the crop guides and the crop hint text depend on actionsEnabled, so cards with actions
    // disabled show neither.
    val showCropGuides = itemViewState.actionsEnabled
    // Fades from 0 to 1 over 200 ms. The shadow and the border scale their alpha by it, so a
    // selection change cross-fades instead of snapping.
    val selectionAlpha by
        animateFloatAsState(
            targetValue = if (isSelected) 1f else 0f,
            animationSpec = tween(durationMillis = 200),
            label = "selectionAlpha",
        )
    // The shadow colour carries the token opacity, and softShadow also receives selectionAlpha, so
    // the two multiply as the card fades in.
    val shadowColor =
        DesignTokens.colors.resolve(PhotoCardTokens.ShadowColor).toColorValue()
            .copy(alpha = DesignTokens.state.resolve(PhotoCardTokens.ShadowOpacity))

    // Height follows from the width and the ratio. For example, 300dp at ratio 0.75 gives a 400dp
    // card.
    val sizeModifier = Modifier.width(width).aspectRatio(aspectRatio.ratio)
    // Applied only while selectionAlpha is above zero, so a fully unselected card draws no shadow
    // at all.
    val shadowModifier =
        if (selectionAlpha > 0f) {
            with(SoftShadow) {
                Modifier.softShadow(
                    shadowColor,
                    DesignTokens.spacing.resolve(PhotoCardTokens.ShadowCornerRadius),
                    DesignTokens.spacing.resolve(PhotoCardTokens.ShadowBlurRadius),
                    DesignTokens.spacing.resolve(PhotoCardTokens.ShadowOffsetY),
                    selectionAlpha,
                )
            }
        } else {
            Modifier
        }
    // A selected error card gets the error border. An unselected error card gets no border, the
    // same as a normal card.
    val borderModifier =
        if (hasError && selectionAlpha > 0f) {
            Modifier.border(
                width = DesignTokens.spacing.resolve(CardOverlayTokens.ErrorBorderWidth),
                color =
                    DesignTokens.colors.resolve(CardOverlayTokens.ErrorColor).toColorValue()
                        .copy(alpha = selectionAlpha),
                shape = shape,
            )
        } else if (selectionAlpha > 0f) {
            Modifier.border(
                width = DesignTokens.spacing.resolve(PhotoCardTokens.SelectionBorderWidth),
                color =
                    DesignTokens.colors.resolve(PhotoCardTokens.SelectionBorderColor).toColorValue()
                        .copy(alpha = selectionAlpha),
                shape = shape,
            )
        } else {
            Modifier
        }

    // Order matters here. Size comes first so everything measures at the card size. Shadow and
    // border come before clip, so the clip does not trim them. Clip comes last so the image and
    // overlays are cut to the rounded shape.
    Box(
        modifier =
            sizeModifier
                .then(shadowModifier)
                .then(borderModifier)
                .clip(shape),
    ) {
        // For PRIMARY_ERROR_EMPTY no image is loaded and no hazeSource is registered; the error
        // overlay fills the card with its own background.
        if (itemViewState.overlay == OverlayState.PRIMARY_ERROR_EMPTY) {
            EditorCardPrimaryErrorOverlay(
                onActionTapped = onPrimaryErrorClick,
                showBackground = true,
            )
        } else {
            // tileImageUri is preferred when present. key() rebuilds the image when the model
            // changes, so state from the old image is not reused.
            val imageModel = itemViewState.tileImageUri ?: itemViewState.uri
            key(imageModel) {
                AsyncImage(
                    model = imageModel,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .hazeSource(hazeState),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // At most one status overlay is drawn above the image, chosen by overlay. NONE and
        // PRIMARY_ERROR_EMPTY add nothing at this layer.
        when (itemViewState.overlay) {
            OverlayState.UPLOADING -> {
                // A null progress is shown as 0.0.
                EditorCardUploadingOverlay(itemViewState.uploadProgress ?: 0.0)
            }

            OverlayState.PENDING -> {
                EditorCardPendingOverlay()
            }

            OverlayState.RETRYING -> {
                EditorCardRetryingOverlay()
            }

            OverlayState.FAILED -> {
                EditorCardFailedOverlay(onRetry)
            }

            OverlayState.PRIMARY_ERROR_OVERLAY -> {
                EditorCardPrimaryErrorOverlay(
                    onActionTapped = onPrimaryErrorOverlayClick,
                    actionTextRes = R.string.photo_studio_primary_error_overlay,
                )
            }

            OverlayState.NONE,
            OverlayState.PRIMARY_ERROR_EMPTY -> {
                // PRIMARY_ERROR_EMPTY is rendered in place of the image above
            }
        }

        // The guides appear only on the selected card, only outside caption editing, and only when
        // actionsEnabled is true. Their 200 ms fade matches the selection fade.
        val cropLineAlpha by
            animateFloatAsState(
                targetValue = if (isSelected && !isCaptionEditing && showCropGuides) 1f else 0f,
                animationSpec = tween(durationMillis = 200),
                label = "cropLineAlpha",
            )
        // Only cards taller than wide (ratio below 1) get guides, because only then is there a
        // band above and below a square area.
        if (cropLineAlpha > 0f && aspectRatio.ratio < 1f) {
            val cropLineColor =
                DesignTokens.colors.resolve(CarouselTokens.CropLineColor).toColorValue()
                    .copy(alpha = cropLineAlpha)
            val letterboxColor = DesignTokens.colors.resolve(CarouselTokens.LetterboxColor).toColorValue()
            val letterboxOpacity = DesignTokens.state.resolve(CarouselTokens.LetterboxOpacity)
            // Converted to pixels because Canvas stroke widths are given in pixels.
            val cropLineWidthPx =
                with(LocalDensity.current) {
                    DesignTokens.spacing.resolve(CarouselTokens.CropLineWidth).toPx()
                }
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Square crop area centred vertically; the bands above and below are dimmed
                val letterboxHeight = (size.height - size.width) / 2f
                // Example: a 300 by 400 px card gives letterboxHeight 50. The top band covers 0 to
                // 50, bottomCropLine is 350, and the bottom band covers 350 to 400.
                val bottomCropLine = size.height - letterboxHeight
                // The band alpha is the token opacity times cropLineAlpha, so the bands fade in
                // and out together with the lines.
                val letterboxFill = letterboxColor.copy(alpha = letterboxOpacity * cropLineAlpha)

                drawRect(
                    color = letterboxFill,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width, letterboxHeight),
                )
                drawRect(
                    color = letterboxFill,
                    topLeft = Offset(0f, bottomCropLine),
                    size = Size(size.width, size.height - bottomCropLine),
                )
                // The two lines mark the top and bottom edges of the square area.
                drawLine(
                    color = cropLineColor,
                    start = Offset(0f, letterboxHeight),
                    end = Offset(size.width, letterboxHeight),
                    strokeWidth = cropLineWidthPx,
                )
                drawLine(
                    color = cropLineColor,
                    start = Offset(0f, bottomCropLine),
                    end = Offset(size.width, bottomCropLine),
                    strokeWidth = cropLineWidthPx,
                )
            }
        }

        // Hidden while the caption is being edited and whenever the item's showRemoveButton is
        // false.
        AnimatedVisibility(
            visible = !isCaptionEditing && itemViewState.showRemoveButton,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PhotoRemoveButton(
                cornerStyle = cornerStyle,
                hazeState = hazeState,
                onClick = onRemove,
                modifier =
                    Modifier.padding(
                        DesignTokens.spacing.resolve(PhotoCardTokens.RemoveButtonPadding),
                    ),
            )
        }

        val captionBadgeTopPadding = DesignTokens.spacing.resolve(CaptionBadgeTokens.TopPadding)
        // Needs both the caller's flag and a caption on the item. It receives the same hazeState
        // as the image.
        AnimatedVisibility(
            visible = showCaptionBadge && itemViewState.hasCaption,
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = DesignTokens.spacing.resolve(CaptionBadgeTokens.StartPadding),
                        top = captionBadgeTopPadding,
                    ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CaptionBadge(
                hazeState = hazeState,
                showLabel = showCaptionBadgeLabel,
            )
        }

        // Height of the letterbox band below the crop area
        val letterboxHeight =
            if (aspectRatio.ratio < 1f) ((width / aspectRatio.ratio) - width) / 2 else 0.dp
        // This box sits at the bottom of the card, sized to the lower band, so the crop hint is
        // centred in that band. For example, a width of 300dp at ratio 0.75 gives a 400dp card and
        // a 50dp band. For ratio 1 or more the height is 0.dp.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal =
                            DesignTokens.spacing.resolve(
                                PhotoCardTokens.InformationalBadgeHorizontalPadding,
                            ),
                        vertical =
                            DesignTokens.spacing.resolve(
                                PhotoCardTokens.InformationalBadgeVerticalPadding,
                            ),
                    )
                    .height(letterboxHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Uses the same conditions as the crop guides, so the hint fades in and out with them.
            AnimatedVisibility(
                visible = isSelected && !isCaptionEditing && showCropGuides,
                enter = fadeIn(tween(durationMillis = 200)),
                exit = fadeOut(tween(durationMillis = 200)),
            ) {
                Text(text = stringResource(R.string.photo_studio_crop_info))
            }
        }

        // Placed last in the Box, so the caption editor is drawn above every other layer of the
        // card.
        if (isCaptionEditing) {
            // A null caption opens as an empty field.
            CaptionEditorOverlay(
                caption = itemViewState.caption ?: "",
                maxLength = maxCaptionLength,
                onCaptionChange = onCaptionChange,
                onDone = onCaptionDone,
            )
        }
    }
}

/**
 * Draws a circular close button in one of two styles. In both styles the whole circle is the tap
 * target, and the token border is drawn around it.
 */
@Composable
private fun PhotoRemoveButton(
    cornerStyle: FrameStyle,
    hazeState: HazeState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundModifier =
        when (cornerStyle) {
            // Builds a ring. The outer circle is filled with the border colour, the padding
            // shrinks the area by BorderWidth, and the inner circle is filled with the background
            // colour, leaving a ring BorderWidth thick. clickable sits before the padding, so taps
            // on the ring count too.
            FrameStyle.OUTLINED ->
                Modifier
                    .clip(CircleShape)
                    .background(DesignTokens.colors.resolve(OutlinedCloseButtonTokens.BorderColor).toColorValue())
                    .clickable(onClick = onClick)
                    .padding(DesignTokens.spacing.resolve(OutlinedCloseButtonTokens.BorderWidth))
                    .clip(CircleShape)
                    .background(DesignTokens.colors.resolve(OutlinedCloseButtonTokens.BackgroundColor).toColorValue())

            // Blurs the part of the card image behind the button, as registered in hazeState. It
            // then tints the result with the same colour at the token opacity.
            FrameStyle.CLASSIC -> {
                val backgroundTint =
                    DesignTokens.colors.resolve(PhotoCardTokens.RemoveButtonBackgroundTint).toColorValue()
                val blurRadius =
                    DesignTokens.spacing.resolve(PhotoCardTokens.RemoveButtonBackgroundBlurRadius)
                val hazeTint =
                    HazeTint(
                        DesignTokens.colors.resolve(PhotoCardTokens.RemoveButtonBackgroundTint).toColorValue()
                            .copy(
                                alpha =
                                    DesignTokens.state.resolve(
                                        PhotoCardTokens.RemoveButtonBackgroundOpacity,
                                    ),
                            ),
                    )
                Modifier
                    .clip(CircleShape)
                    .hazeEffect(
                        state = hazeState,
                        style =
                            HazeStyle(
                                backgroundColor = backgroundTint,
                                tint = hazeTint,
                                blurRadius = blurRadius,
                            ),
                    )
                    .clickable(onClick = onClick)
            }
        }

    val iconTint =
        when (cornerStyle) {
            FrameStyle.OUTLINED ->
                DesignTokens.colors.resolve(OutlinedCloseButtonTokens.IconTint).toColorValue()

            FrameStyle.CLASSIC ->
                DesignTokens.colors.resolve(PhotoCardTokens.RemoveButtonIconColor).toColorValue()
        }

    // The caller's modifier (padding here) comes first and stays outside the fixed size. The style
    // modifier and the border both work on the button's own size.
    Box(
        modifier =
            modifier
                .size(DesignTokens.spacing.resolve(PhotoCardTokens.RemoveButtonSize))
                .then(backgroundModifier)
                .border(
                    width = DesignTokens.spacing.resolve(PhotoCardTokens.RemoveButtonBorderWidth),
                    color = DesignTokens.colors.resolve(PhotoCardTokens.RemoveButtonBorderColor).toColorValue(),
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier =
                Modifier.size(
                    DesignTokens.spacing.resolve(PhotoCardTokens.RemoveButtonIconSize),
                ),
            tint = iconTint,
        )
    }
}

/**
 * A full-card overlay holding a centred caption field, a save text at the top end and a length
 * counter at the bottom end.
 */
@Composable
private fun CaptionEditorOverlay(
    caption: String,
    maxLength: Int,
    onCaptionChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Remembered without a key, so it is created once per overlay, with the cursor at the end of
    // the starting caption. Later changes to caption from outside do not reset it while the
    // overlay stays in composition.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(caption, TextRange(caption.length)))
    }

    // Keyed on Unit, so focus is requested once when the overlay enters composition. This opens
    // the keyboard without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    DesignTokens.colors.resolve(CaptionOverlayTokens.OverlayColor).toColorValue()
                        .copy(alpha = DesignTokens.state.resolve(CaptionOverlayTokens.OverlayOpacity)),
                ),
    ) {
        val saveText = stringResource(R.string.photo_studio_caption_save)
        val saveTextStyle =
            DesignTokens.typography.resolve(CaptionOverlayTokens.SaveTextStyle)
                .copy(color = DesignTokens.colors.resolve(CaptionOverlayTokens.SaveTextColor).toColorValue())
        // Tapping save calls onDone directly, without the focus clearing that the keyboard action
        // does first.
        Text(
            text = saveText,
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = DesignTokens.spacing.resolve(CaptionOverlayTokens.ContentPadding),
                        end = DesignTokens.spacing.resolve(CaptionOverlayTokens.ContentPadding),
                    )
                    .clickable(onClick = onDone),
            style = saveTextStyle,
        )

        // This field is the focusRequester target. Its IME Done action clears focus first, which
        // hides the keyboard, and then calls onDone.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue: TextFieldValue ->
                if (newValue.text.length <= maxLength) {
                    // Reached only when the result fits. An edit that would exceed maxLength is
                    // dropped whole rather than cut: with maxLength 10 and 8 characters, pasting 5
                    // more gives 13, so the text stays at 8. Only accepted edits reach
                    // onCaptionChange.
                    textFieldValue = newValue
                    onCaptionChange(newValue.text)
                }
            },
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(
                        horizontal = DesignTokens.spacing.resolve(CaptionOverlayTokens.ContentPadding),
                    )
                    .focusRequester(focusRequester),
            textStyle =
                DesignTokens.typography.resolve(CaptionOverlayTokens.InputTextStyle)
                    .merge(
                        TextStyle(
                            color = DesignTokens.colors.resolve(CaptionOverlayTokens.SaveTextColor).toColorValue(),
                            textAlign = TextAlign.Center,
                        ),
                    ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onDone()
                    },
                ),
            cursorBrush =
                SolidColor(
                    DesignTokens.colors.resolve(CaptionOverlayTokens.CursorColor).toColorValue(),
                ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The placeholder shares the centred box with the inner field. It shows only
                    // while the field is empty, at 80% alpha of the text colour.
                    if (textFieldValue.text.isEmpty()) {
                        Text(
                            text = stringResource(R.string.photo_studio_caption_placeholder),
                            modifier = Modifier.fillMaxWidth(),
                            style =
                                DesignTokens.typography.resolve(CaptionOverlayTokens.InputTextStyle)
                                    .copy(
                                        color =
                                            DesignTokens.colors.resolve(CaptionOverlayTokens.SaveTextColor)
                                                .toColorValue()
                                                .copy(alpha = 0.8f),
                                        textAlign = TextAlign.Center,
                                    ),
                        )
                    }
                    innerTextField()
                }
            },
        )

        // Reads the local field value, so it updates on each accepted keystroke, for example
        // "8/10".
        Text(
            text = "${textFieldValue.text.length}/$maxLength",
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        DesignTokens.spacing.resolve(CaptionOverlayTokens.CounterPadding),
                    ),
            style =
                DesignTokens.typography.resolve(CaptionOverlayTokens.InputTextStyle)
                    .copy(color = DesignTokens.colors.resolve(CaptionOverlayTokens.SaveTextColor).toColorValue()),
        )
    }
}

/**
 * Gives each carousel slot a key from its role and position. With the leading card and three
 * photos, indices 0 to 4 map to "primary-error", "photo-0", "photo-1", "photo-2" and "add-more".
 * Photo keys follow the position in photos, not the item id. LazyRow needs unique keys, and
 * totalItemCount adds at most one slot after the photos, so "add-more" appears once.
 */
internal fun carouselItemKey(
    state: TelmeLixEditorState,
    primarySetOffset: Int,
    absoluteIndex: Int
): Any {
    if (state.hasPrimaryErrorEmptyCard && absoluteIndex == 0) {
        return "primary-error"
    }
    // Subtracting the offset turns a list index into a photo index. With no leading card the
    // offset is 0 and the two are equal.
    val photoSetIndex = absoluteIndex - primarySetOffset
    val photosCount = state.photos.size
    val hasPhotoSet = photoSetIndex in 0..<photosCount
    if (hasPhotoSet) {
        return "photo-$photoSetIndex"
    }
    return "add-more"
}

/**
 * Pixel distance between the item's centre and the given centre. An item at offset 400 with size
 * 200 has its centre at 500.
 */
private fun LazyListItemInfo.distanceToCenter(viewportCenter: Int): Int =
    abs(offset + size / 2 - viewportCenter)

// Index of the visible item whose centre is closest to the viewport centre
private fun LazyListState.centeredItemIndex(): Int {
    // Read once, so the centre and the visible items come from the same layout pass.
    val info = layoutInfo
    // Before the first layout there are no visible items, and 0 is returned.
    if (info.visibleItemsInfo.isEmpty()) {
        return 0
    }
    // Example: start 0, end 1000, and padding of 100 on both sides give (0 + 1000 + 0) / 2 = 500.
    // Unequal padding shifts the centre by half the difference.
    val viewportCenter =
        (info.viewportStartOffset + info.viewportEndOffset +
            (info.beforeContentPadding - info.afterContentPadding)) / 2
    // On a tie minByOrNull keeps the first visible item, so the lower index wins.
    return info.visibleItemsInfo.minByOrNull { it.distanceToCenter(viewportCenter) }?.index ?: 0
}

/**
 * Builds the carousel from TelmeLixEditorState and sends every tap and every geometry change to
 * dispatcher. Apart from scroll state, it keeps only the two values used to handle the first
 * scroll.
 */
@Composable
fun TelmeLixEditorCarousel(
    state: TelmeLixEditorState,
    dispatcher: ActionSink,
    modifier: Modifier = Modifier,
    height: Dp? = null,
) {
    val listState = rememberLazyListState()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Screens wider than 500dp get larger vertical padding, a 0.7 width fraction and a 340dp card
    // cap.
    val isWideScreen = screenWidth > 500.dp
    // All slot arithmetic below adds this offset: with the leading card, photo i sits at list
    // index i + 1.
    val primarySetOffset = if (state.hasPrimaryErrorEmptyCard) 1 else 0
    // The add-more slot appears only while photos plus the leading card stay below maxItems. With
    // maxItems 6, five photos and no leading card, it shows. With the leading card, 5 + 1 = 6 is
    // not below 6, so it does not.
    val addMoreCount = if (state.photos.size + primarySetOffset < state.photoUploadConfiguration.maxItems) 1 else 0
    val totalItemCount = state.photos.size + primarySetOffset + addMoreCount

    // derivedStateOf re-reads the layout on each scroll frame but notifies readers only when the
    // index changes. So the cards, the dots and the effect below react to index changes, not to
    // every pixel of scroll.
    val centeredIndex by remember(listState) {
        derivedStateOf { listState.centeredItemIndex() }
    }
    // These survive recomposition and let the effect below tell the first scroll apart from later
    // count changes.
    var isInitialScrollComplete by remember { mutableStateOf(false) }
    var lastKnownPhotoCount by remember { mutableIntStateOf(0) }

    // Keyed on the photo count, so it runs on entry and whenever photos are added or removed, but
    // not when a photo's content changes. An empty list returns before the first scroll is marked
    // done, so the first non-empty list still gets the animated scroll.
    LaunchedEffect(state.photos.size) {
        if (state.photos.isEmpty()) return@LaunchedEffect

        // selectedIndex is a photo index, so the offset is added to reach the list index.
        val targetIndex = state.selectedIndex + primarySetOffset

        if (!isInitialScrollComplete) {
            isInitialScrollComplete = true
            lastKnownPhotoCount = state.photos.size
            // The first scroll animates; a later addition jumps with scrollToItem instead.
            listState.animateScrollToItem(index = targetIndex)
        } else if (state.photos.size <= lastKnownPhotoCount) {
            // Photo removed or unchanged: keep the current scroll position
            lastKnownPhotoCount = state.photos.size
        } else {
            // Photo added: scroll to the selected item
            lastKnownPhotoCount = state.photos.size
            listState.scrollToItem(index = targetIndex)
        }
    }
    // Also runs for the starting value, so the dispatcher learns the initial position. It sends a
    // photo index. The add-more card's adjusted index equals photos.size, so it arrives with the
    // same value as the leading card.
    LaunchedEffect(centeredIndex) {
        val adjustedIndex = centeredIndex - primarySetOffset
        // The primary error card maps to the index after the last photo
        val clampedIndex = if (adjustedIndex < 0) state.photos.size else adjustedIndex
        dispatcher.onAction(TelmeLixEditorAction.CarouselPositionChanged(clampedIndex))
    }

    // Dot size and spacing feed both the dot row and the height budget below.
    val dotSpacing = DesignTokens.spacing.resolve(CarouselTokens.DotSpacing)
    val dotSize = DesignTokens.spacing.resolve(CarouselTokens.DotSize)
    val cardVerticalPadding =
        if (isWideScreen) {
            DesignTokens.spacing.lg.dp
        } else {
            DesignTokens.spacing.md.dp
        }
    val aspectRatioValue = state.photoUploadConfiguration.aspectRatio.ratio
    // The height left for a card when the caller fixes the carousel height. It is the total minus
    // top and bottom padding, the dot spacer and the dot row, and never below 0dp. A null height
    // means there is no height limit.
    val availableCardHeight =
        height?.let {
            (it - cardVerticalPadding * 2 - dotSpacing - dotSize).coerceAtLeast(0.dp)
        }
    val cardWidthFraction = if (isWideScreen) 0.7f else 0.8f
    // Width is the smaller of the screen-based cap and the height-based width. On a 400dp narrow
    // screen the cap is 320dp; with 360dp of card height at ratio 0.75 the bound is 270dp, so
    // cards are 270dp wide. On an 800dp wide screen the cap is min(340, 560) = 340dp.
    val cardWidth =
        remember(screenWidth, isWideScreen, availableCardHeight, aspectRatioValue) {
            val maxWidth =
                (if (isWideScreen) 340.dp else screenWidth * cardWidthFraction)
                    .coerceAtMost(screenWidth * cardWidthFraction)
            val heightBoundWidth = availableCardHeight?.let { it * aspectRatioValue }
            if (heightBoundWidth != null) maxWidth.coerceAtMost(heightBoundWidth) else maxWidth
        }
    // Side padding that centres a single card in the viewport
    val horizontalContentPadding =
        remember(screenWidth, cardWidth) {
            ((screenWidth - cardWidth) / 2f).coerceAtLeast(0.dp)
        }

    // Example for the side padding: a 400dp screen with 320dp cards gives 40dp on each side. This
    // lets the first and last slots also rest at the centre.
    Column(modifier = modifier.fillMaxWidth()) {
        // Snapping to SnapPosition.Center makes a fling settle with a slot centred, which is the
        // position centeredItemIndex measures.
        val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)
        // Reports the row's root bounds on every global position change. User scrolling is off
        // while a caption is edited.
        LazyRow(
            modifier =
                Modifier.onGloballyPositioned { coordinates ->
                    val bounds = coordinates.boundsInRoot()
                    dispatcher.onAction(
                        TelmeLixEditorAction.CarouselBoundsChanged(
                            RectF(bounds.left, bounds.top, bounds.right, bounds.bottom),
                        ),
                    )
                },
            state = listState,
            contentPadding = PaddingValues(horizontal = horizontalContentPadding),
            horizontalArrangement =
                Arrangement.spacedBy(DesignTokens.spacing.resolve(CarouselTokens.CardSpacing)),
            flingBehavior = flingBehavior,
            userScrollEnabled = !state.isCaptionEditing,
        ) {
            // One slot per index below totalItemCount. The keys and the content branches below use
            // the same offset rules, so both agree on each slot's role.
            items(
                count = totalItemCount,
                key = { absoluteIndex ->
                    carouselItemKey(
                        state = state,
                        primarySetOffset = primarySetOffset,
                        absoluteIndex = absoluteIndex,
                    )
                },
            ) { absoluteIndex ->
                if (state.hasPrimaryErrorEmptyCard && absoluteIndex == 0) {
                    // A view state built on the spot for the leading card. Its overlay replaces
                    // the image, the remove button is hidden, and actionsEnabled set to false
                    // turns off the crop guides. Caption editing is off, and only the primary
                    // error tap does anything.
                    val itemPrimarySet =
                        TelmeLixEditorItemViewState(
                            id = "primary-error",
                            uri = "",
                            overlay = OverlayState.PRIMARY_ERROR_EMPTY,
                            showRemoveButton = false,
                            actionsEnabled = false,
                        )
                    // The same vertical padding wraps every slot and is subtracted twice in
                    // availableCardHeight.
                    Box(modifier = Modifier.padding(vertical = cardVerticalPadding)) {
                        TelmeLixEditorPhotoCard(
                            itemViewState = itemPrimarySet,
                            width = cardWidth,
                            aspectRatio = state.photoUploadConfiguration.aspectRatio,
                            cornerStyle = state.photoUploadConfiguration.layoutStyle,
                            isSelected = absoluteIndex == centeredIndex,
                            showCaptionBadge = false,
                            showCaptionBadgeLabel = false,
                            isCaptionEditing = false,
                            maxCaptionLength = state.maxCaptionLength,
                            onRemove = {},
                            onCaptionChange = {},
                            onCaptionDone = {},
                            onPrimaryErrorClick = {
                                dispatcher.onAction(TelmeLixEditorAction.PrimaryErrorClicked)
                            },
                        )
                    }
                } else {
                    val photoSetIndex = absoluteIndex - primarySetOffset
                    // Indices past the photos fall through to the add-more branch.
                    if (photoSetIndex < state.photos.size) {
                        val itemViewState = state.photos[photoSetIndex]
                        // Only the slot whose index equals centeredIndex reports its bounds. Other
                        // cards ignore their position changes.
                        Box(
                            modifier =
                                Modifier
                                    .padding(vertical = cardVerticalPadding)
                                    .onGloballyPositioned { coordinates ->
                                        if (absoluteIndex == centeredIndex) {
                                            val bounds = coordinates.boundsInRoot()
                                            dispatcher.onAction(
                                                TelmeLixEditorAction.SelectedCardBoundsChanged(
                                                    RectF(bounds.left, bounds.top, bounds.right, bounds.bottom),
                                                ),
                                            )
                                        }
                                    },
                        ) {
                            // The caption badge needs actionsEnabled, state.isCaptionEditing false
                            // and the configuration's isEnabled flag. Only the card whose photo
                            // index equals captionEditingIndex opens the editor. RemovePhoto
                            // carries the position, while RetryUpload and
                            // PrimaryErrorOverlayClicked carry the item id.
                            TelmeLixEditorPhotoCard(
                                itemViewState = itemViewState,
                                width = cardWidth,
                                aspectRatio = state.photoUploadConfiguration.aspectRatio,
                                cornerStyle = state.photoUploadConfiguration.layoutStyle,
                                isSelected = absoluteIndex == centeredIndex,
                                showCaptionBadge =
                                    itemViewState.actionsEnabled &&
                                        !state.isCaptionEditing &&
                                        state.photoUploadConfiguration.isEnabled,
                                showCaptionBadgeLabel = state.photoUploadConfiguration.isHighlighted,
                                isCaptionEditing =
                                    state.captionEditingIndex == photoSetIndex &&
                                        state.photoUploadConfiguration.isEnabled,
                                maxCaptionLength = state.maxCaptionLength,
                                onRemove = {
                                    dispatcher.onAction(TelmeLixEditorAction.RemovePhoto(photoSetIndex))
                                },
                                onCaptionChange = {
                                    dispatcher.onAction(TelmeLixEditorAction.CaptionChanged(it))
                                },
                                onCaptionDone = {
                                    dispatcher.onAction(TelmeLixEditorAction.CaptionEditingDone)
                                },
                                onRetry = {
                                    dispatcher.onAction(TelmeLixEditorAction.RetryUpload(itemViewState.id))
                                },
                                onPrimaryErrorClick = {
                                    dispatcher.onAction(TelmeLixEditorAction.PrimaryErrorClicked)
                                },
                                onPrimaryErrorOverlayClick = {
                                    dispatcher.onAction(
                                        TelmeLixEditorAction.PrimaryErrorOverlayClicked(itemViewState.id),
                                    )
                                },
                            )
                        }
                    } else {
                        // Add More Card
                        Box(modifier = Modifier.padding(vertical = cardVerticalPadding)) {
                            // Uses the same centred index, so this card shows the selection border
                            // while it rests at the centre.
                            TelmeLixEditorAddMoreCard(
                                width = cardWidth,
                                aspectRatio = state.photoUploadConfiguration.aspectRatio,
                                isSelected = absoluteIndex == centeredIndex,
                                onClick = { dispatcher.onAction(TelmeLixEditorAction.AddMoreClicked) },
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(dotSpacing))

        // One dot per slot, the leading and add-more cards included, so the dot count equals
        // totalItemCount and the active dot follows centeredIndex.
        TelmeLixEditorCarouselDots(
            totalCount = totalItemCount,
            selectedIndex = centeredIndex,
            dotSize = dotSize,
        )
    }
}

/**
 * A tappable card with the same width and ratio as the photo cards. It stacks an image, a title, a
 * body and a round plus button in the centre.
 */
@Composable
private fun TelmeLixEditorAddMoreCard(
    width: Dp,
    aspectRatio: AspectRatio2,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val shape = DesignTokens.cornerRadii.resolveRadius(PhotoCardTokens.CornerRadius)
    val selectionBorderColor =
        DesignTokens.colors.resolve(PhotoCardTokens.SelectionBorderColor).toColorValue()
    // Unlike the photo card, this uses tween's default duration. There is no shadow and no error
    // state.
    val selectionAlpha by
        animateFloatAsState(
            targetValue = if (isSelected) 1f else 0f,
            animationSpec = tween(),
            label = "selectionAlpha",
        )
    val sizeModifier = Modifier.width(width).aspectRatio(aspectRatio.ratio)
    val borderModifier =
        if (selectionAlpha > 0f) {
            Modifier.border(
                width = DesignTokens.spacing.resolve(PhotoCardTokens.SelectionBorderWidth),
                color = selectionBorderColor.copy(alpha = selectionAlpha),
                shape = shape,
            )
        } else {
            Modifier
        }

    // clip comes before background and clickable, so the fill and the press ripple stay inside the
    // rounded shape. padding comes last, so only the content is inset, not the tap area.
    Column(
        modifier =
            sizeModifier
                .then(borderModifier)
                .clip(shape)
                .background(DesignTokens.colors.resolve(AddMoreCardTokens.Background).toColorValue())
                .clickable(onClick = onClick)
                .padding(DesignTokens.spacing.resolve(AddMoreCardTokens.ContentPadding)),
        verticalArrangement =
            Arrangement.spacedBy(
                DesignTokens.spacing.resolve(AddMoreCardTokens.ContentGap),
                Alignment.CenterVertically,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.add_more_photos),
            contentDescription = null,
        )

        Column(
            modifier =
                Modifier.padding(
                    horizontal = DesignTokens.spacing.resolve(AddMoreCardTokens.TextHorizontalPadding),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title
            Text(
                text = stringResource(R.string.photo_studio_add_more_title),
                textAlign = TextAlign.Center,
                style =
                    DesignTokens.typography.resolve(AddMoreCardTokens.Title)
                        .copy(color = DesignTokens.colors.resolve(AddMoreCardTokens.TitleColor).toColorValue()),
            )

            Spacer(
                modifier =
                    Modifier.height(
                        DesignTokens.spacing.resolve(AddMoreCardTokens.TitleBodyGap),
                    ),
            )

            // Body text
            Text(
                text = stringResource(R.string.photo_studio_add_more_body),
                textAlign = TextAlign.Center,
                style =
                    DesignTokens.typography.resolve(AddMoreCardTokens.Body)
                        .copy(color = DesignTokens.colors.resolve(AddMoreCardTokens.BodyColor).toColorValue()),
            )
        }

        // Only drawn; taps go to the whole card's clickable, not to this circle.
        Box(
            modifier =
                Modifier
                    .size(DesignTokens.spacing.resolve(AddMoreCardTokens.FabSize))
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(DesignTokens.colors.resolve(AddMoreCardTokens.FabColor).toColorValue()),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = null,
                modifier =
                    Modifier.size(DesignTokens.spacing.resolve(AddMoreCardTokens.FabIconSize)),
                tint = DesignTokens.colors.resolve(AddMoreCardTokens.FabIconColor).toColorValue(),
            )
        }
    }
}

/**
 * A centred row of fixed-size circles, one for each index in 0 until totalCount. A totalCount of 0
 * draws nothing.
 */
@Composable
private fun TelmeLixEditorCarouselDots(
    totalCount: Int,
    selectedIndex: Int,
    dotSize: Dp,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until totalCount) {
            // Only the dot at selectedIndex gets the active colour. An index outside the range
            // leaves every dot inactive.
            val color =
                if (index == selectedIndex) {
                    DesignTokens.colors.resolve(CarouselTokens.ActiveDotColor).toColorValue()
                } else {
                    DesignTokens.colors.resolve(CarouselTokens.InactiveDotColor).toColorValue()
                }

            Box(
                modifier =
                    Modifier
                        .size(dotSize)
                        .background(color, CircleShape),
            )

            // A spacer follows every dot, the last one included.
            Spacer(
                modifier =
                    Modifier.width(
                        DesignTokens.spacing.resolve(CarouselTokens.DotSpacing),
                    ),
            )
        }
    }
}
