/*
 * Renders the screen shown after a match from a DiscoveryMatchedScreenState. While loading it
 * shows only a spinner; otherwise it draws an optional background, the profile photo inside an
 * optional border ring and clipped by a mask, the match details, an optional note, a message field
 * with an overlaid send button, and either a keep-swiping button or a top-left close icon. The
 * screen keeps no message state of its own: text edits, send and close go back to the caller
 * through the three callbacks. The frame size comes from the border ring's aspect ratio, the inner
 * photo size comes from the mask and ring intrinsic sizes, and the Coil request masks the
 * downloaded bitmap at that pixel size. To stay clear of the keyboard, it records how far the text
 * field sits above the screen bottom while the keyboard is hidden, then pads the bottom column so
 * the field stays a fixed gap above the keyboard.
 */
package com.aa.swipe.v3.discovery.presentation.view

import components.AppText
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Scale
import coil3.transform.Transformation
import com.aa.swipe.R
import app.ui.action.UiAction
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import discovery.deck.DiscoveryMatchedScreenState
import tracking.PhotoType
import tracking.TrackedAsyncImage
import kotlin.math.roundToInt
import app.designtokens2.ColorToken
import com.app.swipe.ui.compose.intToDp
import com.app.swipe.ui.compose.toPx

/**
 * Length of the longer side of the photo frame; the shorter side is scaled down from it by the
 * border ring's aspect ratio.
 */
private val MatchPhotoMaxSize = 220.dp
/**
 * Subtracted twice from each dimension of the inner photo, so the photo sits 1dp inside the frame
 * on every side.
 */
private val MatchPhotoBorderRingFallback = 1.dp
private val MatchLargeSpacing = 24.dp
private val MatchSmallSpacing = 8.dp
private val MatchMediumSpacing = 20.dp
private val NoteCornerRadius = 16.dp
private val MessageInputHeight = 60.dp
private val MessageInputRadius = 30.dp
private val SendButtonEndPadding = 8.dp
private val TextInputSeparator = 16.dp
private val SendButtonBottomPadding = 10.dp
private val SendButtonWidth = 75.dp
private val SendButtonHorizontalPadding = 16.dp
private val SendButtonHeight = 40.dp
private val SendButtonRadius = 20.dp
private val MatchIconSize = 24.dp
private val CloseButtonTouchSize = 36.dp
private val CloseButtonIconSize = 24.dp
private val CloseButtonStartPadding = 16.dp
private val CloseButtonTopPadding = 8.dp
private val MatchTextSpacing = 4.dp
private val ImeTextFieldGap = 16.dp
/**
 * Matches the space taken by the send button drawn over the field: 75 + 8 + 8 = 91dp. The button
 * is 75dp wide with 8dp end padding, so this leaves typed text an extra 8dp short of the button.
 */
private val MessageInputTextEndPadding =
    SendButtonWidth + SendButtonEndPadding + MatchSmallSpacing

/**
 * Stateless screen; callers own the message text and react to onMessageChanged, onSendClicked and
 * onCloseClicked. Any resource id field equal to -1 is treated as "not provided".
 */
@Composable
@Suppress("LongMethod")
fun DiscoveryMatchedScreen(
    state: DiscoveryMatchedScreenState,
    onMessageChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The early return skips every remember call below, so the stored positions and offset are
    // discarded while loading and start again from zero or null once content shows.
    if (state.isLoading) {
        Box(
            modifier =
                modifier
                    .fillMaxSize()
                    .background(DesignTokens.Color.background.color),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        return
    }

    val density = LocalDensity.current
    // Bottom IME inset in pixels; it is 0 while the keyboard is hidden, which is what the offset
    // capture below relies on.
    val keyboardHeight = WindowInsets.ime.getBottom(density)
    // Rounded to whole pixels so it can be added to the integer inset and window bounds.
    val gapPx = ImeTextFieldGap.toPx().roundToInt()
    // Both bottoms are window-space pixel positions written from onGloballyPositioned callbacks;
    // they stay 0 until the first layout pass reports them.
    var rootBottom by remember { mutableIntStateOf(0) }
    var textFieldBottom by remember { mutableIntStateOf(0) }
    // Null means no keyboard-hidden measurement has been taken yet, and in that case no extra
    // bottom padding is applied.
    val diffOffsetState = remember { mutableStateOf<Int?>(null) }

    // While the keyboard is hidden, remember how far the text field sits above the bottom of the screen
    if (keyboardHeight == 0 && rootBottom > 0 && textFieldBottom > 0) {
        // Written during composition and only while the keyboard is hidden. The value therefore
        // keeps the resting distance while the keyboard is up, even though the added padding then
        // moves the field.
        diffOffsetState.value = rootBottom - textFieldBottom
    }
    val leftOffset = diffOffsetState.value
    // The padding is the keyboard height plus the gap, minus the distance the field already had
    // from the bottom, and it is never negative. Example: offset 120px, keyboard 800px, gap 32px
    // at density 2 gives 800 + 32 − 120 = 712px, converted to dp. A keyboard shorter than 88px
    // gives 0.
    val bottomPadding =
        (if (leftOffset != null) maxOf(0, keyboardHeight + gapPx - leftOffset) else 0).intToDp(density)

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(DesignTokens.Color.background.color)
                .onGloballyPositioned { rootBottom = it.boundsInWindow().bottom.roundToInt() },
    ) {
        // Uses rememberDrawablePainter instead of painterResource for the background, stretched
        // with FillBounds to cover the whole screen.
        if (state.backgroundRes != -1) {
            Image(
                painter = rememberDrawablePainter(state.backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        ) {
            // weight(1f) gives this column all the height left above the input. The scroll is
            // disabled for the user, but it lets taller content measure at full height. With
            // reverseScrolling, scroll position 0 shows the bottom, so overflow is clipped from
            // the top and the note stays visible. Center arrangement applies only when everything
            // fits.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState(), enabled = false, reverseScrolling = true)
                        .padding(bottom = if (state.hideMessageInput) DesignTokens.Spacing.layoutMarginPage.size else 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The optional ring both draws the frame and sets the frame's aspect ratio;
                // without it the frame is a square.
                val borderRing =
                    if (state.profileImageBorderRes != -1) {
                        painterResource(id = state.profileImageBorderRes)
                    } else {
                        null
                    }
                // This painter is read only for its intrinsic size to compute the inner photo
                // size. The same resource id is given to CenterCropMaskTransformation when the
                // image request is built.
                val mask = painterResource(id = 2131231880)
                val photoSize = rememberMatchPhotoSize(borderRing)
                val photoContentSize =
                    rememberPhotoSize(
                        painter = mask,
                        placeholder = borderRing,
                        containerSize = photoSize,
                    )

                // The ring fills the box and the photo is centered on top of it at the smaller
                // content size, so the ring shows around the photo's edge.
                Box(
                    modifier = Modifier.size(photoSize.width, photoSize.height),
                    contentAlignment = Alignment.Center,
                ) {
                    if (borderRing != null) {
                        Image(
                            painter = borderRing,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                    }

                    // The request is sized to the inner photo in pixels, so the mask is applied at
                    // the size that is actually drawn.
                    val imageModel =
                        rememberMaskedProfileImageModel(
                            url = state.profileImageUrl,
                            size = photoContentSize,
                        )

                    @Suppress("SMCR")
                    TrackedAsyncImage(
                        model = imageModel,
                        contentDescription = "Matched Photo",
                        modifier = Modifier.size(photoContentSize.width, photoContentSize.height),
                        photoType = PhotoType.FACE_PHOTO,
                        contentScale = ContentScale.Crop,
                    )
                }

                if (state.matchedTextImageRes != -1) {
                    Spacer(modifier = Modifier.height(MatchLargeSpacing))
                    Image(
                        painter = painterResource(id = state.matchedTextImageRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The row appears when any one of icon, title or dating type is present;
                // MatchDetailRow itself skips the parts that are missing.
                if (state.myMatchedIcon != null ||
                    !state.myMatchedText.isNullOrBlank() ||
                    !state.myMatchedDatingType.isNullOrBlank()
                ) {
                    Spacer(modifier = Modifier.height(MatchSmallSpacing))
                    MatchDetailRow(
                        action = state.myMatchedIcon,
                        title = state.myMatchedText,
                        subtitle = state.myMatchedDatingType,
                        tokenRes = state.textColor,
                    )
                }

                // A note needs both the flag and a non-blank message; a name alone shows nothing.
                if (state.shouldShowNoteMessage) {
                    if (!state.noteMessage.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(MatchMediumSpacing))
                        // The name, when present, goes on its own line above the message
                        // ("name\nmessage"). A null name is dropped, leaving only the message.
                        val noteText =
                            listOfNotNull(state.noteMessageName, state.noteMessage).joinToString("\n")
                        AppText(
                            text = noteText,
                            style = TypographyBodyTokens.sm,
                            color = tokenOrColorRes(resId = state.textColor),
                            textAlign = TextAlign.Center,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        DesignTokens.Color.OnDarkBackground.secondary.color.copy(alpha = 0.25f),
                                        RoundedCornerShape(NoteCornerRadius),
                                    )
                                    .padding(DesignTokens.Spacing.layoutMarginPage.size),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(TextInputSeparator))

            // bottomPadding is applied here, so when the keyboard is open this column rises and
            // the weighted column above shrinks.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = bottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!state.hideMessageInput) {
                    // Its bottom edge is the textFieldBottom used for the keyboard offset.
                    // BottomEnd alignment places the later Button over the field's bottom-right
                    // corner.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned { textFieldBottom = it.boundsInWindow().bottom.roundToInt() },
                        contentAlignment = Alignment.BottomEnd,
                    ) {
                        // Value comes from state and every edit goes through onMessageChanged, so
                        // the text shown changes only when the caller updates state.
                        TextField(
                            value = state.message,
                            onValueChange = onMessageChanged,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = MessageInputHeight),
                            placeholder = {
                                Text(
                                    text = stringResource(id = R.string.message_sayings_1),
                                )
                            },
                            trailingIcon = {
                                // Keeps the typed text clear of the send button drawn over the field
                                Spacer(modifier = Modifier.width(MessageInputTextEndPadding))
                            },
                            shape = RoundedCornerShape(MessageInputRadius),
                            colors =
                                TextFieldDefaults.colors(
                                    focusedContainerColor = DesignTokens.Color.background.color,
                                    unfocusedContainerColor = DesignTokens.Color.background.color,
                                    focusedIndicatorColor = DesignTokens.Color.OnBackground.primary.color,
                                    unfocusedIndicatorColor = DesignTokens.Color.OnBackground.primary.color,
                                    focusedTextColor = DesignTokens.Color.OnBackground.primary.color,
                                    unfocusedTextColor = DesignTokens.Color.OnBackground.primary.color,
                                    cursorColor = DesignTokens.Color.OnBackground.primary.color,
                                ),
                        )

                        // Declared after the TextField so it draws above it. A 40dp height plus
                        // 10dp bottom padding takes 50dp of the field's 60dp minimum height.
                        Button(
                            onClick = onSendClicked,
                            modifier =
                                Modifier
                                    .padding(end = SendButtonEndPadding, bottom = SendButtonBottomPadding)
                                    .widthIn(min = SendButtonWidth)
                                    .height(SendButtonHeight),
                            enabled = state.sendButtonEnabled,
                            shape = RoundedCornerShape(SendButtonRadius),
                            contentPadding = PaddingValues(horizontal = SendButtonHorizontalPadding),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = androidx.compose.ui.res.colorResource(id = 2131099681),
                                    disabledContainerColor =
                                        DesignTokens.Color.OnBackground.quaternary.color.copy(alpha = 0.35f),
                                ),
                        ) {
                            Text(text = stringResource(id = R.string.CTA_send))
                        }
                    }
                }

                // When not visible, the button is disabled and fully transparent but still takes
                // up layout space, so the text field keeps the same position in both states.
                TextButton(
                    onClick = onCloseClicked,
                    enabled = state.isDoneButtonVisible,
                    modifier = Modifier.alpha(if (state.isDoneButtonVisible) 1f else 0f),
                ) {
                    AppText(
                        text = stringResource(id = R.string.keep_swiping),
                        style = TypographyBodyTokens.md,
                        color = tokenOrColorRes(resId = state.textColor),
                    )
                }
                Spacer(modifier = Modifier.height(DesignTokens.Spacing.layoutMarginPage.size))
            }
        }

        // The close icon appears only when the keep-swiping button is hidden, so only one close
        // control is usable at a time; both call onCloseClicked.
        if (!state.isDoneButtonVisible) {
            // Same color choice as tokenOrColorRes, but read as a raw Color for the tint filter.
            val iconTintColor =
                if (state.textColor != -1) {
                    colorResource(id = state.textColor)
                } else {
                    DesignTokens.Color.OnDarkBackground.primary.color
                }
            // Modifier order matters here: the status bar inset and padding come before size and
            // clickable, so the tappable area is exactly the 36dp box and excludes the padding.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(
                            start = CloseButtonStartPadding,
                            top = CloseButtonTopPadding,
                        ).size(CloseButtonTouchSize)
                        .clickable(onClick = onCloseClicked),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Close",
                    modifier = Modifier.size(CloseButtonIconSize),
                    colorFilter = ColorFilter.tint(iconTintColor),
                )
            }
        }
    }
}

/**
 * Caches one DrawablePainter per context and resource id. requireNotNull throws if
 * ContextCompat.getDrawable returns null for the id.
 */
@Composable
private fun rememberDrawablePainter(
    @DrawableRes resourceId: Int,
): Painter {
    val context = LocalContext.current
    return remember(context, resourceId) {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, resourceId))
        DrawablePainter(drawable)
    }
}

/**
 * Aspect ratio is width over height of the painter's intrinsic size. It falls back to 1 for a null
 * painter, an unspecified size or any non-positive side. The longer side gets MatchPhotoMaxSize.
 * Examples: a ring of 300×400 gives 0.75, so the frame is 165×220dp; a ratio of 2 gives 220×110dp.
 */
@Composable
private fun rememberMatchPhotoSize(painter: Painter?): DpSize {
    val intrinsicSize = painter?.intrinsicSize
    val aspectRatio =
        if (intrinsicSize != null) {
            if (intrinsicSize != Size.Unspecified &&
                intrinsicSize.width > 0f &&
                intrinsicSize.height > 0f
            ) {
                intrinsicSize.width / intrinsicSize.height
            } else {
                1f
            }
        } else {
            1f
        }
    val photoSize =
        remember(aspectRatio) {
            val width =
                if (aspectRatio >= 1f) {
                    MatchPhotoMaxSize
                } else {
                    MatchPhotoMaxSize * aspectRatio
                }
            val height =
                if (aspectRatio >= 1f) {
                    MatchPhotoMaxSize / aspectRatio
                } else {
                    MatchPhotoMaxSize
                }
            DpSize(width.value.dp, height.value.dp)
        }
    return photoSize
}

/**
 * Builds the Coil request for the profile URL at the given pixel size with FILL scaling, wrapping
 * the mask transformation. Keys include the pixel size, so a size change rebuilds the request and
 * its transformation.
 */
@Composable
private fun rememberMaskedProfileImageModel(
    url: String?,
    size: DpSize,
): ImageRequest {
    val context = LocalContext.current
    val widthPx = size.width.toPx().roundToInt()
    val heightPx = size.height.toPx().roundToInt()
    return remember(context, url, widthPx, heightPx) {
        val maskTransformation = CenterCropMaskTransformation(context, 2131231880)
        ImageRequest.Builder(context)
            .data(url)
            .size(widthPx, heightPx)
            .scale(Scale.FILL)
            .transformations(
                object : Transformation() {
                    // Reuses the mask transformation's cache key, so cached results depend on that
                    // transformation's identity.
                    override val cacheKey: String = maskTransformation.cacheKey

                    // Coil passes the resolved target size. Non-pixel dimensions become -1 and
                    // then null through takeIfPositive. If the mask transformation returns null,
                    // the unmasked input bitmap is used.
                    override suspend fun transform(
                        input: Bitmap,
                        size: coil3.size.Size,
                    ): Bitmap =
                        maskTransformation.transform(
                            input,
                            ((size.width as? Dimension.Pixels)?.px ?: -1).takeIfPositive(),
                            ((size.height as? Dimension.Pixels)?.px ?: -1).takeIfPositive(),
                        ) ?: input
                },
            )
            .build()
    }
}

/**
 * Computes the photo size inside the frame. When both the mask and ring report valid intrinsic
 * sizes, each container side is scaled by mask/ring on that axis, then 2dp is removed. Example:
 * container 165×220, ring 300×400, mask 270×360 gives 148.5−2 = 146.5 by 198−2 = 196dp. Otherwise
 * the result is the container minus 2dp, e.g. 218×218 for 220×220.
 */
@Composable
private fun rememberPhotoSize(
    painter: Painter,
    placeholder: Painter?,
    containerSize: DpSize,
): DpSize {
    val contentPainter = painter
    val placeholderPainter = placeholder
    val containerWidth = containerSize.width
    val containerHeight = containerSize.height
    val loadedSize = contentPainter.intrinsicSize
    val placeholderSize = placeholderPainter?.intrinsicSize
    return if (loadedSize != Size.Unspecified &&
        loadedSize.width > 0f &&
        loadedSize.height > 0f &&
        placeholderSize != null &&
        placeholderSize != Size.Unspecified &&
        placeholderSize.width > 0f &&
        placeholderSize.height > 0f
    ) {
        val scale = loadedSize.width / placeholderSize.width
        val scaledWidth = (containerWidth * scale) - (MatchPhotoBorderRingFallback * 2)
        val scaledHeight = (containerHeight * (loadedSize.height / placeholderSize.height)) - (MatchPhotoBorderRingFallback * 2)
        DpSize(scaledWidth, scaledHeight)
    } else {
        DpSize(
            width = containerWidth - (MatchPhotoBorderRingFallback * 2),
            height = containerHeight - (MatchPhotoBorderRingFallback * 2),
        )
    }
}

/**
 * Lays out an icon, a title and a subtitle centered in one row. The icon comes from a drawable
 * resource or a URL depending on the action type; each text is skipped when blank and gets 4dp
 * start padding.
 */
@Composable
private fun MatchDetailRow(
    action: UiAction?,
    title: String?,
    subtitle: String?,
    tokenRes: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        when (action) {
            is UiAction.ShowResourceAction -> {
                Image(
                    painter = painterResource(id = action.resId),
                    contentDescription = null,
                    modifier = Modifier.size(MatchIconSize),
                )
            }
            is UiAction.OpenUrlAction -> {
                TrackedAsyncImage(
                    model = action.url,
                    contentDescription = "Match Icon",
                    modifier = Modifier.size(MatchIconSize),
                    photoType = PhotoType.THUMBNAIL,
                )
            }
            null -> Unit
        }

        if (!title.isNullOrBlank()) {
            AppText(
                text = title,
                style = TypographyHeadingTokens.sm,
                color = tokenOrColorRes(resId = tokenRes),
                modifier = Modifier.padding(start = MatchTextSpacing),
            )
        }

        if (!subtitle.isNullOrBlank()) {
            AppText(
                text = subtitle,
                style = TypographyBodyTokens.md,
                color = tokenOrColorRes(
                    resId = tokenRes
                ),
                modifier = Modifier.padding(start = MatchTextSpacing),
            )
        }
    }
}

/**
 * Turns 0 and negative values into null, so an unknown target dimension (passed in as -1) reaches
 * the mask transformation as null.
 */
private fun Int.takeIfPositive(): Int? {
    if (this > 0) {
        return this
    }
    return null
}

/**
 * A resId of -1 means no override was given; in every case a ColorToken is returned, so AppText
 * callers handle both paths the same way.
 */
@Composable
private fun tokenOrColorRes(@ColorRes resId: Int): ColorToken {
    return if (resId != -1) {
        // Wraps the color resource passed in
        ColorToken(colorResource(id = resId))
    } else {
        // Falls back to the design token color
        DesignTokens.Color.OnDarkBackground.primary
    }
}
