/*
 * Compose building blocks for one photo grid: a photo tile, two kinds of add tile and a remove
 * button. Every size, colour and opacity is read from design tokens, and FrameStyle picks between
 * the classic (TelmeLixReviewPhotoCard) and outlined (TelmeLixGridOutlinedPhotoCard) token sets.
 * PhotoCard registers its image as a haze source on the given HazeState. RemovePhotoButton takes a
 * HazeState too and passes it on to the close button, which sits inside the tile's Box. The shadow
 * role extensions leave the choice of opacity to the caller, which passes the resolved value to
 * PhotoCard as shadowAlpha.
 */
package app.photogrid

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import app.design.toColorValue
import app.photogrid.GridPhotoCloseButtons.GridPhotoCloseButton
import app.photogrid.SoftShadow.softShadow
import app.photogrid.model.PhotoItem
import app.photogrid.model.PhotoOverlay
import coil3.compose.AsyncImage
import com.e2p.dal.StateRole
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewEmptySlot
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewPhotoCard
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedEmptySlot
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedPhotoCard
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

/** The shadow opacity role of a tile at rest, per frame style. */
val FrameStyle.restingShadow: StateRole
    get() = when (this) {
        // Only a role is returned; the caller resolves it to a number before passing it to
        // PhotoCard as shadowAlpha.
        FrameStyle.CLASSIC -> TelmeLixReviewPhotoCard.ShadowColorOpacity
        FrameStyle.OUTLINED -> TelmeLixGridOutlinedPhotoCard.ShadowRestingOpacity
    }

/** The shadow opacity role of a tile while it is dragged, per frame style. */
val FrameStyle.draggingShadow: StateRole
    get() = when (this) {
        FrameStyle.CLASSIC -> TelmeLixReviewPhotoCard.ShadowDraggingOpacity
        FrameStyle.OUTLINED -> TelmeLixGridOutlinedPhotoCard.ShadowDraggingOpacity
    }

/**
 * One photo of the grid: the tile image (or the display image) cropped to the cell, a soft shadow
 * at [shadowAlpha], the upload overlay, and optionally its 1-based number and caption. A failed
 * photo reports its id to [onFailedTapped], a primary error to [onPrimaryErrorTapped].
 */
@Composable
fun PhotoCard(
    photo: PhotoItem,
    index: Int,
    shadowAlpha: Float,
    hazeState: HazeState,
    modifier: Modifier,
    style: FrameStyle,
    showPhotoNumber: Boolean,
    showCaption: Boolean,
    onPrimaryErrorTapped: ((String) -> Unit)?,
    onFailedTapped: ((String) -> Unit)?,
) {
    // The clip, the border and the shadow corner all use this same 12 dp radius, so the three line
    // up.
    val shape = RoundedCornerShape(12.dp)
    // Shadow colour, blur, offset and border width are resolved once per composition from the
    // style's own token set.
    val shadowColor = when (style) {
        FrameStyle.CLASSIC -> DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.ShadowColor).toColorValue()
        FrameStyle.OUTLINED -> DesignTokens.colors.colorFor(TelmeLixGridOutlinedPhotoCard.ShadowColor).toColorValue()
    }
    val blur = when (style) {
        FrameStyle.CLASSIC -> DesignTokens.spacing.resolve(TelmeLixReviewPhotoCard.ShadowBlurRadius)
        FrameStyle.OUTLINED -> DesignTokens.spacing.resolve(TelmeLixGridOutlinedPhotoCard.ShadowBlurRadius)
    }
    val offsetY = when (style) {
        FrameStyle.CLASSIC -> DesignTokens.spacing.resolve(TelmeLixReviewPhotoCard.ShadowOffsetY)
        FrameStyle.OUTLINED -> DesignTokens.spacing.resolve(TelmeLixGridOutlinedPhotoCard.ShadowOffsetY)
    }
    val borderWidth = when (style) {
        FrameStyle.CLASSIC -> DesignTokens.spacing.resolve(TelmeLixReviewPhotoCard.BorderWidth)
        FrameStyle.OUTLINED -> DesignTokens.spacing.resolve(TelmeLixGridOutlinedPhotoCard.BorderWidth)
    }
    // softShadow comes before clip in the chain, so the clip cuts only what is drawn after it and
    // the shadow stays visible outside the rounded bounds. The border is drawn with the same shape
    // as the clip.
    Box(
        modifier = modifier
            .softShadow(shadowColor, 12.dp, blur, offsetY, shadowAlpha)
            .clip(shape)
            .border(borderWidth, DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.BorderColor).toColorValue(), shape),
    ) {
        // The pre-cropped tile wins when present; otherwise Crop fills the cell from displayUri
        // and cuts the overflow. hazeSource lets haze effects on the same HazeState blur this
        // image.
        AsyncImage(
            model = photo.tileImageUri ?: photo.displayUri,
            contentDescription = photo.caption,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState),
        )
        // Drawn after the image, so it covers it. Uploading progress is a fraction: 0.5 draws half
        // a ring.
        when (val overlay = photo.overlay) {
            is PhotoOverlay.Uploading -> CircularProgressIndicator(
                progress = { overlay.progress.toFloat() },
                modifier = Modifier.align(Alignment.Center).size(24.dp),
            )
            // Pending and Retrying look the same: a dim layer with the token colour at its token
            // opacity.
            PhotoOverlay.Pending, PhotoOverlay.Retrying -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.PendingOverlayColor).toColorValue()
                            .copy(alpha = DesignTokens.state.resolve(TelmeLixReviewPhotoCard.PendingOverlayOpacity)),
                    ),
            ) {
                // No progress is given, so this spinner turns without end, unlike the Uploading
                // one.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(24.dp))
            }
            is PhotoOverlay.Failed -> ErrorOverlay { onFailedTapped?.invoke(overlay.photoId) }
            is PhotoOverlay.PrimaryError -> ErrorOverlay { onPrimaryErrorTapped?.invoke(overlay.photoId) }
            // A settled photo has no overlay and draws nothing extra.
            null -> Unit
        }
        // index counts from 0 while the label counts from 1, so index 0 shows "1".
        if (showPhotoNumber) {
            Text(
                text = "${index + 1}",
                color = Color.White,
                modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
            )
        }
        val caption = photo.caption
        // A null or blank caption shows nothing even when showCaption is true. A long caption is
        // cut to one line.
        if (showCaption && !caption.isNullOrBlank()) {
            Text(
                text = caption,
                color = Color.White,
                maxLines = 1,
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(8.dp),
            )
        }
    }
}

/**
 * Shared by Failed and PrimaryError. The callers wrap a nullable callback, so with no callback the
 * layer still takes taps but does nothing.
 */
@Composable
private fun BoxScope.ErrorOverlay(onClick: () -> Unit) {
    // matchParentSize covers the tile without changing how the Box is measured; the error colour
    // is drawn at half opacity.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.ErrorColor).toColorValue().copy(alpha = 0.5f))
            .clickable(onClick = onClick),
    )
}

/** The empty cell that opens the picker: a "+" on the style's frame, tinted for the deck [mode]. */
@Composable
fun AddPhotoTile(
    onClick: () -> Unit,
    mode: DeckMode,
    style: FrameStyle,
    modifier: Modifier = Modifier,
) {
    // Dark decks get a white "+", light ones a black one.
    val tint = if (mode == DeckMode.DARK) Color.White else Color.Black
    // The frame is built as a separate modifier and chained after the caller's modifier below.
    val frame = when (style) {
        FrameStyle.CLASSIC -> {
            // The classic frame clips to a token radius, then fills and borders at token
            // opacities.
            val shape = DesignTokens.cornerRadii.resolveRadius(TelmeLixReviewEmptySlot.CornerRadius)
            Modifier
                .clip(shape)
                .background(
                    DesignTokens.colors.colorFor(TelmeLixReviewEmptySlot.BackgroundColor).toColorValue()
                        .copy(alpha = DesignTokens.state.resolve(TelmeLixReviewEmptySlot.BackgroundOpacity)),
                )
                .border(
                    1.dp,
                    DesignTokens.colors.colorFor(TelmeLixReviewEmptySlot.BorderColor).toColorValue()
                        .copy(alpha = DesignTokens.state.resolve(TelmeLixReviewEmptySlot.BorderOpacity)),
                    shape,
                )
        }
        // The outlined frame does not clip; it strokes a dashed rounded rectangle behind the
        // content.
        FrameStyle.OUTLINED -> {
            // Tokens are resolved here in composition; the dp to px conversion waits for the draw
            // scope, which has the density.
            val color = DesignTokens.colors.colorFor(TelmeLixGridOutlinedEmptySlot.BorderColor).toColorValue()
            val width = DesignTokens.spacing.resolve(TelmeLixGridOutlinedEmptySlot.BorderWidth)
            val dashOn = DesignTokens.spacing.resolve(TelmeLixGridOutlinedEmptySlot.DashOn)
            val dashGap = DesignTokens.spacing.resolve(TelmeLixGridOutlinedEmptySlot.DashGap)
            Modifier.drawBehind {
                // With DashOn and DashGap both at 4 dp, the stroke alternates 4 dp of line and 4
                // dp of gap.
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(
                        width = width.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn.toPx(), dashGap.toPx())),
                    ),
                )
            }
        }
    }
    // Order: caller modifier, then frame, then clickable, so for the classic style the click
    // ripple stays inside the clip.
    Box(
        modifier = modifier
            .then(frame)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // No content description is given, so the icon adds no label of its own.
        Icon(Icons.Filled.Add, contentDescription = null, tint = tint)
    }
}

/** The small add cell shown where the primary photo was removed. */
@Composable
fun AddPhotoCompactTile(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The error colour on both border and icon sets this cell apart from the ordinary add tile.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                1.dp,
                DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.ErrorColor).toColorValue(),
                RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.Filled.Add,
            contentDescription = null,
            tint = DesignTokens.colors.colorFor(TelmeLixReviewPhotoCard.ErrorColor).toColorValue(),
        )
    }
}

/** The style's close button at the tile's top-end corner; it removes the photo. */
@Composable
fun BoxScope.RemovePhotoButton(
    style: FrameStyle,
    hazeState: HazeState,
    onClick: () -> Unit,
) {
    // The BoxScope receiver means this must be called inside the tile's Box; TopEnd pins it to the
    // corner.
    Column(modifier = Modifier.align(Alignment.TopEnd)) {
        // It gets the same HazeState the tile image registered with hazeSource.
        GridPhotoCloseButton(style, hazeState, onClick)
    }
}
