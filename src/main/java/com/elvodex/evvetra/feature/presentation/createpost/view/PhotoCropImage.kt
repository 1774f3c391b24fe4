/*
 * Shows a square, rounded, zoomable and pannable photo preview and reports the chosen crop to the
 * caller. ImageContent keeps zoom, offset and alignment-bias state, and PhotoCropGestureHandler
 * rewrites that state on each gesture and calls updateCropValues. The same state drives the
 * Image's layer transform and alignment, so the screen follows every gesture. clampOffset turns
 * the center-based offset into the scaled image's top-left position for the reported crop.
 */
package com.elvodex.evvetra.feature.presentation.createpost.view

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.size.Size
import app.createpost.events.CropValues
import app.resources.DrawableIds
import app.resources.StringResources
import design.tokens.ModeColor

@Composable
fun PhotoCropImage(
    photoUri: Uri,
    graphicsLayer: GraphicsLayer,
    modifier: Modifier = Modifier,
    updateCropValues: (CropValues) -> Unit
) {
    // Captured during composition because the toast lambda runs later, from a Coil listener or a
    // draw pass, where LocalContext cannot be read.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .aspectRatio(1f)
    ) {
        ImageContent(
            photoUri = photoUri,
            graphicsLayer = graphicsLayer,
            onImageLoadingError = {
                Toast.makeText(
                    context,
                    context.getString(StringResources.photo_loading_error),
                    Toast.LENGTH_LONG
                ).show()
            },
            updateCropValues = updateCropValues
        )

        // Composed after ImageContent, so Box draws it on top of the photo.
        CropOverlay()
    }
}

@Composable
fun ImageContent(
    photoUri: Uri,
    graphicsLayer: GraphicsLayer,
    onImageLoadingError: () -> Unit,
    updateCropValues: (CropValues) -> Unit
) {
    // Remembered here rather than inside the handler, so they survive recomposition and are shared
    // by the gesture handler, which writes them, and the Image, which reads them. Zoom 1 with a
    // zero offset means an unscaled, centered image.
    val horizontalBiasState = remember { mutableFloatStateOf(0f) }
    val verticalBiasState = remember { mutableFloatStateOf(0f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val zoomState = remember { mutableFloatStateOf(1f) }
    // Only the success listener sets this, so after a failed load the spinner and placeholder
    // background stay in place.
    var pictureReady by remember { mutableStateOf(false) }

    // Size.ORIGINAL asks Coil to decode at the source's own size rather than the view's size.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoUri)
        .size(Size.ORIGINAL)
        .error(DrawableIds.ic_nophoto)
        .listener(
            onError = { _, _ -> onImageLoadingError() },
            onSuccess = { _, _ -> pictureReady = true }
        )
        .build()
    val asyncImagePainter = rememberAsyncImagePainter(model = imageRequest)
    // Records this box's drawing into the caller's layer and then draws that layer, so what the
    // user sees is also held in graphicsLayer; any exception goes to the same callback as a load
    // failure.
    val painterModifier = Modifier.drawWithContent {
        try {
            // Record the current drawing commands
            graphicsLayer.record {
                this@drawWithContent.drawContent()
            }
            // Render the graphics layer
            drawLayer(graphicsLayer)
        } catch (e: Exception) {
            onImageLoadingError()
        }
    }

    // Until the picture is ready, the background replaces painterModifier, so nothing is recorded
    // into graphicsLayer before then.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f).then(if (!pictureReady) Modifier.background(color = ModeColor.OnBackground.quaternaryOpaque.color) else painterModifier)
    ) {
        if (!pictureReady) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Image(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(
                    Unit,
                    remember(updateCropValues) {
                        PhotoCropGestureHandler(
                            updateCropValues,
                            zoomState,
                            offsetState,
                            horizontalBiasState,
                            verticalBiasState
                        )
                    }
                )
                .graphicsLayer {
                    // The state is read inside the layer block, so gesture updates only redraw the
                    // layer instead of recomposing; scaling uses the layer's default center pivot.
                    translationX = offsetState.value.x
                    translationY = offsetState.value.y
                    scaleX = zoomState.floatValue
                    scaleY = zoomState.floatValue
                },
            painter = asyncImagePainter,
            contentDescription = null,
            alignment = BiasAlignment(horizontalBiasState.floatValue, verticalBiasState.floatValue),
            contentScale = ContentScale.Crop,
            colorFilter = null
        )
    }
}

// Position of the scaled image's top-left corner relative to the container
fun clampOffset(containerSize: IntSize, zoom: Float, offset: Offset): Offset {
    // With a center pivot, a container 1000 wide at zoom 2 spreads 500 past each edge; with
    // offset.x 100, x = -500 + 100 = -400. At zoom 1 the result equals the offset.
    val scaleDelta = zoom - 1
    val x = -(containerSize.width * scaleDelta / 2f) + offset.x
    val y = -(containerSize.height * scaleDelta / 2f) + offset.y
    return Offset(x, y)
}
