/*
 * Sizes a card ad's still image to fit a safe-area height at the image's intrinsic aspect ratio,
 * then stacks layers inside a full-size box. The first layer is a blurred, center-cropped copy
 * that fills the background when the media is narrower than the box. The second is a backdrop of
 * vertically flipped, blurred copies filling the rows above and below the media. The last is the
 * caller's media composable, offset into the computed frame. computeLayout does the Dp geometry,
 * and the two AndroidView helpers turn it into blurred views and pixel row heights. Each view
 * keeps the last drawable in its tag, so blurring reruns only when a different drawable instance
 * arrives.
 */
package com.aa.swipe.v3.discovery.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.aa.swipe.ads.view.AdImageView
import com.aa.swipe.util.blur.BlurUtil

/**
 * Radius passed to BlurUtil for both the full background fill and the mirror rows.
 */
private const val BLUR_RADIUS = 25
/**
 * Child positions in the vertical mirror LinearLayout, which must match the order in which
 * createMirrorLayout adds its three views.
 */
private const val TOP_MIRROR_INDEX = 0
private const val MEDIA_GAP_INDEX = 1
private const val BOTTOM_MIRROR_INDEX = 2

/**
 * Lays out a card ad's still preview through [AdStillMediaLayout]. The media frame is horizontally
 * centered and `mediaWidth x mediaHeight`. In the mirrored frame, the duplicated top content
 * consumes [AdStillMediaLayout.topMirrorHeight], the authored media fills
 * [AdStillMediaLayout.mediaHeight], and the duplicated bottom content consumes
 * [AdStillMediaLayout.bottomMirrorHeight].
 *
 * When the media frame is narrower than the available width, a blurred copy of [image] fills the
 * background. [media] receives a modifier that positions and sizes the media frame.
 */
@Composable
fun AdStillMedia(
    image: Drawable?,
    blurUtil: BlurUtil?,
    safeAreaHeight: Dp,
    modifier: Modifier = Modifier,
    media: @Composable (Modifier) -> Unit,
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        val layout =
            computeLayout(
                maxWidth = maxWidth,
                maxHeight = maxHeight,
                safeAreaHeight = safeAreaHeight,
                aspectRatio = image?.let { aspectRatioOf(it) },
            )
        // Side gaps appear only when the media is narrower than the box, so the full-size blur
        // exists only to cover them.
        if (image != null && blurUtil != null && layout.mediaWidth < maxWidth) {
            AdBlurFill(image, blurUtil, Modifier.fillMaxSize())
        }
        // Emitted after the fill, so the mirror rows are drawn over the blurred background.
        if (image != null && blurUtil != null && (layout.topMirrorHeight > 0.dp || layout.bottomMirrorHeight > 0.dp)) {
            AdMirrorBackdrop(image, blurUtil, layout, Modifier.fillMaxSize())
        }
        // The media is centered horizontally and pushed below the top mirror. For example, a 360dp
        // box with 350dp media and a 0dp top mirror gives an offset of (5dp, 0dp).
        media(
            Modifier
                .offset(
                    x = (maxWidth - layout.mediaWidth) / 2,
                    y = layout.topMirrorHeight,
                )
                .size(layout.mediaWidth, layout.mediaHeight),
        )
    }
}

/**
 * Fits the media into the safe area (clamped to [maxHeight]) at [aspectRatio] and centers it
 * vertically within that area. The height left above and below the media goes to the mirrors.
 */
fun computeLayout(
    maxWidth: Dp,
    maxHeight: Dp,
    safeAreaHeight: Dp,
    aspectRatio: Float?,
): AdStillMediaLayout {
    val availableHeight = safeAreaHeight.coerceIn(0.dp, maxHeight)
    // With a 360x800dp box, a 700dp safe area and a ratio of 1.0, the height is min(700, 360) =
    // 360dp and the width is 360dp. Without a ratio, the media takes the whole available height
    // and full width.
    val mediaHeight = if (aspectRatio == null) availableHeight else minOf(availableHeight, maxWidth / aspectRatio)
    val mediaWidth = if (aspectRatio != null) minOf(maxWidth, mediaHeight * aspectRatio) else maxWidth
    // Continuing the example, the top mirror is (700 - 360) / 2 = 170dp.
    val topMirrorHeight = (availableHeight - mediaHeight) / 2
    // The bottom mirror takes all the remaining box height, including anything below the safe
    // area: 800 - 170 - 360 = 270dp in the example.
    return AdStillMediaLayout(
        mediaWidth = mediaWidth,
        mediaHeight = mediaHeight,
        topMirrorHeight = topMirrorHeight,
        bottomMirrorHeight = maxHeight - topMirrorHeight - mediaHeight,
    )
}

@Composable
private fun AdBlurFill(
    drawable: Drawable,
    blurUtil: BlurUtil,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> createImageView(context) },
        modifier = modifier,
        update = { updateBlur(drawable, blurUtil, it) },
    )
}

private fun createImageView(context: Context): ImageView =
    ImageView(context).apply {
        // Center-crop scales the image to cover the whole view, trimming whichever axis overflows.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

private fun updateBlur(drawable: Drawable, blurUtil: BlurUtil, imageView: ImageView) {
    // The identity check stops recomposition with the same drawable from triggering another blur.
    if (imageView.tag !== drawable) {
        imageView.tag = drawable
        blurUtil.blurInto(drawable, BLUR_RADIUS, imageView)
    }
}

@Composable
private fun AdMirrorBackdrop(
    drawable: Drawable,
    blurUtil: BlurUtil,
    layout: AdStillMediaLayout,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Row heights become whole pixels because LinearLayout params take ints. Each is rounded
    // separately, so their sum can differ from the box height by a pixel.
    val topPx = with(density) { layout.topMirrorHeight.roundToPx() }
    val mediaHeightPx = with(density) { layout.mediaHeight.roundToPx() }
    val bottomPx = with(density) { layout.bottomMirrorHeight.roundToPx() }
    AndroidView(
        factory = { context -> createMirrorLayout(context) },
        modifier = modifier,
        update = { updateMirrorRows(topPx, mediaHeightPx, bottomPx, drawable, blurUtil, it) },
    )
}

private fun createMirrorLayout(context: Context): LinearLayout =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(createMirrorImage(context, AdImageView.CustomScaleType.FIT_TOP))
        // Plain spacer row sized to the media height, leaving the media area uncovered between the
        // two mirrors.
        addView(View(context))
        addView(createMirrorImage(context, AdImageView.CustomScaleType.FIT_BOTTOM))
    }

private fun updateMirrorRows(
    topPx: Int,
    mediaHeightPx: Int,
    bottomPx: Int,
    drawable: Drawable,
    blurUtil: BlurUtil,
    mirror: LinearLayout,
) {
    // Heights are refreshed on every update, because the layout can change while the drawable
    // stays the same.
    mirror.getChildAt(TOP_MIRROR_INDEX).setRowHeight(topPx)
    mirror.getChildAt(MEDIA_GAP_INDEX).setRowHeight(mediaHeightPx)
    mirror.getChildAt(BOTTOM_MIRROR_INDEX).setRowHeight(bottomPx)
    // Only the two image rows are blurred, and only when the drawable instance differs from the
    // one stored in the tag.
    if (mirror.tag !== drawable) {
        mirror.tag = drawable
        blurUtil.blurIntoAll(
            drawable,
            BLUR_RADIUS,
            mirror.getChildAt(TOP_MIRROR_INDEX) as ImageView,
            mirror.getChildAt(BOTTOM_MIRROR_INDEX) as ImageView,
        )
    }
}

/**
 * Returns null for drawables that report no intrinsic size (negative or zero), so computeLayout
 * falls back to filling the available area.
 */
private fun aspectRatioOf(drawable: Drawable): Float? =
    if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
        drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
    } else {
        null
    }

private fun createMirrorImage(
    context: Context,
    scaleType: AdImageView.CustomScaleType,
): AdImageView =
    AdImageView(context).apply {
        setCustomScaleType(scaleType)
        // The negative vertical scale flips each copy upside down, giving the mirrored look.
        scaleY = -1f
    }

private fun View.setRowHeight(heightPx: Int) {
    val params = layoutParams
    // Params are replaced only when the height differs, because assigning layoutParams requests a
    // new layout. A view with no params yet always gets them.
    if (params?.height != heightPx) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
    }
}
