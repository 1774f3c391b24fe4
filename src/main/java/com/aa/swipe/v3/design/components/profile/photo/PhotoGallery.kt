/*
 * Shows a full-screen dialog that pages horizontally through profile photos, each of which can be
 * pinch-zoomed and panned and springs back to rest when every finger lifts. PhotoGallery owns the
 * dialog, pager, page dots and close button, and hands each page's photo to ZoomablePhoto with
 * callbacks already bound to that photo. ZoomablePhoto keeps scale and offset in remembered state
 * that its pointer loop writes and its graphics layer reads. It sizes the image slot from the
 * loaded photo's aspect ratio inside the space left by the system bars and controls, and lays a
 * like button over the photo's bottom-end corner only while the photo is at rest.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.Size
import app.design.tokens.DesignTokens
import app.featureflags.FeatureFlags
import tracking.PhotoType
import tracking.TrackedAsyncImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.discovery.sections.GenericPhotoItem

/**
 * Draws one 8dp dot per page, solid white for selectedIndex and 40% white otherwise; a
 * selectedIndex outside 0 until count leaves every dot dimmed.
 */
@Composable
private fun GalleryPagerIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (index == selectedIndex) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.4f)
                        }
                    ),
            )
        }
    }
}

/**
 * Back presses, the dialog's dismiss request, the close button and taps on the black background
 * all end in onDismiss.
 */
@Composable
fun PhotoGallery(
    modifier: Modifier = Modifier,
    photos: ImmutableList<GenericPhotoItem>,
    initialPhotoIndex: Int,
    onDismiss: () -> Unit,
    onLikePhotoClick: (GenericPhotoItem) -> Unit,
    onLikePhotoDoubleTap: (GenericPhotoItem) -> Unit,
    onPinchToZoom: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // We intercept all back navigation
        BackHandler(onBack = onDismiss)

        // Clamping opens an out-of-range start index on the nearest end page, e.g. 7 with 5 photos
        // opens page 4; with an empty list the range becomes 0..-1 and coerceIn throws, so at
        // least one photo is required.
        val pagerState = rememberPagerState(
            initialPage = initialPhotoIndex.coerceIn(0, photos.size - 1),
            pageCount = { photos.size }
        )

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) {
                    // The image slot registers its own tap detector with an empty onTap, so taps
                    // on the photo are consumed there and dismissal comes from taps on the
                    // surrounding black area.
                    detectTapGestures(
                        onTap = { onDismiss() }
                    )
                }
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { pageIndex ->
                val photo = photos[pageIndex]

                ZoomablePhoto(
                    photoItem = photo,
                    onLikePhotoClick = { onLikePhotoClick(photo) },
                    onLikePhotoDoubleTap = { onLikePhotoDoubleTap(photo) },
                    onPinchToZoom = onPinchToZoom,
                )
            }

            // The dots appear only when there is more than one page to swipe between.
            if (photos.size > 1) {
                Box(modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 40.dp)) {
                    GalleryPagerIndicator(
                        count = photos.size,
                        selectedIndex = pagerState.currentPage,
                    )
                }
            }

            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = 8.dp, top = 8.dp)
                    .size(40.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * The photo's pinch state lives here per page, so each page zooms independently and resets when it
 * leaves composition.
 */
@Composable
private fun ZoomablePhoto(
    photoItem: GenericPhotoItem,
    onLikePhotoClick: () -> Unit,
    onLikePhotoDoubleTap: () -> Unit,
    onPinchToZoom: () -> Unit = {},
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val statusBars = WindowInsets.statusBars
    val navigationBars = WindowInsets.navigationBars
    val photoUrl = photoItem.profilePhotoData.photoUrl
    val errorColor = DesignTokens.Color.Neutral.container.color
    val errorPainter = remember(errorColor) { ColorPainter(errorColor) }
    // Size.ORIGINAL asks for the full-resolution bitmap rather than one scaled to the slot, and
    // the URL doubles as the memory cache key.
    val imageRequest = remember(photoUrl, errorPainter) {
        ImageRequest.Builder(context)
            .data(photoUrl)
            .memoryCacheKey(photoUrl)
            .size(Size.ORIGINAL)
            .build()
    }
    val painter = rememberAsyncImagePainter(imageRequest)
    // Collecting the painter state recomposes this photo when loading finishes, which is what lets
    // the intrinsic size below be picked up.
    val painterState by painter.state.collectAsState()

    // Intrinsic size of the loaded photo, used to fit the image slot to its
    // aspect ratio. Stays 0 until the image has loaded successfully.
    var contentWidthPx by remember { mutableStateOf(0f) }
    var contentHeightPx by remember { mutableStateOf(0f) }
    // Only positive sizes are copied, so an error or zero-size result leaves the last known
    // dimensions, and the slot keeps its default height until a real size arrives.
    if (painterState is AsyncImagePainter.State.Success) {
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize.width > 0f && intrinsicSize.height > 0f) {
            contentWidthPx = intrinsicSize.width
            contentHeightPx = intrinsicSize.height
        }
    }

    // Scale 1f with zero offsets is the rest state; the gesture loop and the snap-back write these
    // values while graphicsLayer and the isZoomed check read them.
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    var isGestureActive by remember { mutableStateOf(false) }

    // Guard flag: fire the callback once per distinct pinch gesture, not on
    // every drift frame while scale sits above 1f.
    var hasTrackedZoom by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Held so a new touch can cancel a spring-back that is still running.
    var snapBackJob by remember { mutableStateOf<Job?>(null) }

    // Keyed on Unit, so the loop is never restarted; it stays current because it reads and writes
    // the state holders rather than copies of their values.
    val pinchGestureModifier = Modifier.pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            // Cancelling lets the new gesture continue from the partly animated scale and offset
            // instead of competing with the animation.
            snapBackJob?.cancel()

            do {
                val event = awaitPointerEvent()
                val pressedCount = event.changes.count { it.pressed }
                val zoom = event.calculateZoom()
                val pan = event.calculatePan()
                // Single-finger input at rest is left unconsumed so the pager can still swipe
                // between photos.
                if (pressedCount >= 2) {
                    isGestureActive = true
                    val oldScale = scale.floatValue
                    // Zooming out never goes below 1f, e.g. a 0.5 pinch at scale 1.2 gives 0.6,
                    // which is raised to 1f.
                    val newScale = (zoom * oldScale).coerceAtLeast(1f)
                    val centroid = event.calculateCentroid(useCurrent = true)
                    // Keep the point between the fingers in place while the scale changes.
                    if (centroid != Offset.Unspecified && newScale != oldScale) {
                        // Focus is measured from the centre because transformOrigin is the centre;
                        // e.g. focus 100px right of centre, offset 0, scale 1 to 2 gives offsetX =
                        // 0*2 - 100*1 = -100, so that point, pushed to 200px by the scale, lands
                        // back at 100px.
                        val focusX = centroid.x - size.width / 2f
                        val focusY = centroid.y - size.height / 2f
                        val scaleChange = newScale / oldScale
                        offsetX.floatValue = offsetX.floatValue * scaleChange - focusX * (scaleChange - 1f)
                        offsetY.floatValue = offsetY.floatValue * scaleChange - focusY * (scaleChange - 1f)
                    }
                    scale.floatValue = newScale
                    // Pan is added after the focus correction, so a two-finger drag also moves the
                    // zoomed photo.
                    offsetX.floatValue = offsetX.floatValue + pan.x
                    offsetY.floatValue = offsetY.floatValue + pan.y
                    // The 1.1f threshold ignores small scale jitter, and the flag is cleared only
                    // when the whole gesture ends.
                    if (!hasTrackedZoom && newScale > 1.1f) {
                        hasTrackedZoom = true
                        onPinchToZoom()
                    }
                    // Consuming the moved changes keeps the pager and the background tap detector
                    // from acting on the pinch.
                    event.changes.forEach { change ->
                        if (change.positionChanged()) {
                            change.consume()
                        }
                    }
                } else if (scale.floatValue > 1f) {
                    // Keep the pager from swiping while the photo is zoomed in.
                    event.changes.forEach { change ->
                        if (change.positionChanged()) {
                            change.consume()
                        }
                    }
                }
            } while (event.changes.any { it.pressed })

            isGestureActive = false
            hasTrackedZoom = false
            // Scale and both offsets spring back in parallel from their current values with the
            // same spring.
            snapBackJob = scope.launch {
                val snapBackSpec = spring<Float>(stiffness = 1500f)
                val scaleJob = launch {
                    Animatable(scale.floatValue).animateTo(1f, snapBackSpec) {
                        scale.floatValue = value
                    }
                }
                val offsetXJob = launch {
                    Animatable(offsetX.floatValue).animateTo(0f, snapBackSpec) {
                        offsetX.floatValue = value
                    }
                }
                val offsetYJob = launch {
                    Animatable(offsetY.floatValue).animateTo(0f, snapBackSpec) {
                        offsetY.floatValue = value
                    }
                }
                // The exact rest values are written only after all three animations finish; if a
                // new touch cancels this job, join throws and the values stay where the animation
                // left them.
                scaleJob.join()
                offsetXJob.join()
                offsetYJob.join()
                scale.floatValue = 1f
                offsetX.floatValue = 0f
                offsetY.floatValue = 0f
            }
        }
    }

    SubcomposeLayout(modifier = Modifier.fillMaxSize()) { constraints ->
        val topInset = statusBars.getTop(density)
        val bottomInset = navigationBars.getBottom(density)
        // Room kept free for the system bars, the close button and the page indicator.
        val topReserved = topInset + with(density) { 56.dp.roundToPx() }
        val bottomReserved = bottomInset + with(density) { 80.dp.roundToPx() }
        val maxWidth = constraints.maxWidth
        val availableHeight = constraints.maxHeight - topReserved - bottomReserved
        // Height is width divided by aspect ratio, capped at the free band; e.g. width 1080 with
        // an 800x1000 photo gives 1350, and a 1200x800 photo gives 720. Before loading, the slot
        // fills the whole band.
        val imageHeight = if (contentWidthPx > 0f && contentHeightPx > 0f) {
            (maxWidth / (contentWidthPx / contentHeightPx)).toInt().coerceAtMost(availableHeight)
        } else {
            availableHeight
        }
        // Centres the slot vertically inside the free band between the reserved areas.
        val imageTop = topReserved + (availableHeight - imageHeight) / 2
        // Raising both sides to at least 1 keeps the fixed constraints valid when the reserved
        // space leaves no height or the width is zero.
        val imageConstraints = Constraints.fixed(maxWidth.coerceAtLeast(1), imageHeight.coerceAtLeast(1))

        val imagePlaceable = subcompose("image") {
            TrackedAsyncImage(
                imageRequest,
                "Zoomable Profile Photo",
                Modifier
                    .graphicsLayer {
                        scaleX = scale.floatValue
                        scaleY = scale.floatValue
                        translationX = offsetX.floatValue
                        translationY = offsetY.floatValue
                        transformOrigin = TransformOrigin(0.5f, 0.5f)
                        // Disable clipping at this layer so pinch-zoomed
                        // content can paint outside its bounds.
                        clip = false
                    }
                    .pointerInput(photoUrl, photoItem.profilePhotoData.isLikeIconVisible) {
                        detectTapGestures(
                            onDoubleTap = {
                                if (photoItem.profilePhotoData.isLikeIconVisible == true) {
                                    onLikePhotoDoubleTap()
                                }
                            },
                            onTap = {}
                        )
                    }
                    .then(pinchGestureModifier),
                PhotoType.MAIN,
                errorPainter,
                errorPainter,
                contentScale = ContentScale.Crop,
            )
        }[0].measure(imageConstraints)

        // Any leftover offset or an active gesture also counts, so the like button stays hidden
        // until the spring-back has settled exactly at rest.
        val isZoomed = scale.floatValue > 1f ||
            offsetX.floatValue != 0f ||
            offsetY.floatValue != 0f ||
            isGestureActive
        val buttonSizePx = with(density) { 56.dp.roundToPx() }
        val showLikeButton = photoItem.profilePhotoData.isLikeIconVisible == true && !isZoomed
        val isFromStandouts = photoItem.profilePhotoData.isFromStandouts == true
        // Any exception from the flag lookup leaves the flag false.
        var phase1Enabled = false
        try {
            phase1Enabled = FeatureFlags.PhoenixPhase1Enabled.isEnabled()
        } catch (e: Exception) {
        }

        // The button is composed only when shown, and is measured as a fixed 56dp square.
        val buttonPlaceable = if (showLikeButton) {
            subcompose("button") {
                if (isFromStandouts) {
                    ProfilePhotoFabStandouts(onClick = { onLikePhotoClick() }, phase1Enabled)
                } else {
                    ProfilePhotoFabDefault(onClick = { onLikePhotoClick() })
                }
            }[0].measure(Constraints.fixed(buttonSizePx, buttonSizePx))
        } else {
            null
        }

        val imageLeft = 0
        // The layout fills the incoming constraints; the button sits 12dp inside the photo's
        // bottom-end corner, so it follows the photo's computed top and height.
        layout(constraints.maxWidth, constraints.maxHeight) {
            imagePlaceable.place(imageLeft, imageTop)
            if (buttonPlaceable != null) {
                val marginPx = with(density) { 12.dp.roundToPx() }
                // Bottom-end corner of the photo.
                buttonPlaceable.place(
                    imageLeft + maxWidth - buttonPlaceable.width - marginPx,
                    imageTop + imageHeight - buttonPlaceable.height - marginPx,
                )
            }
        }
    }
}
