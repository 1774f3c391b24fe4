/*
 * Renders a fixed-size, rounded, tappable photo tile for a message thread. Its size, corner radius
 * and placeholder colour come from design tokens. A Coil request built from the URI loads into a
 * cropped image inside the tile, and the placeholder fill shows behind the image while it loads or
 * when nothing is drawn.
 */
package app.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentPhoto
import design.DesignTokens

/**
 * Pure UI composable for displaying a photo in the message thread.
 * Receives a media URI and renders the image. No business logic.
 */
@Composable
fun ContextualAttachmentPhoto(
    mediaUri: String,
    contentDescription: String?,
    onTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width and height are resolved once and applied to both the outer box and the image, so the
    // two always match.
    val width = DesignTokens.spacing.resolve(ContextualAttachmentPhoto.Width)
    val height = DesignTokens.spacing.resolve(ContextualAttachmentPhoto.Height)
    val shape = RoundedCornerShape(DesignTokens.cornerRadii.resolve(ContextualAttachmentPhoto.CornerRadius))

    val context = LocalContext.current
    // Remembered on context and URI, so recomposition reuses the same request and a new URI builds
    // a new one. The URI is both the memory and disk cache key, and crossfade is off so the image
    // appears without a fade.
    val request =
        remember(context, mediaUri) {
            ImageRequest
                .Builder(context)
                .data(mediaUri)
                .memoryCacheKey(mediaUri)
                .diskCacheKey(mediaUri)
                .crossfade(false)
                .build()
        }

    // Clip comes before background and clickable, so both the placeholder fill and the press
    // indication follow the rounded shape.
    Box(
        modifier =
            modifier
                .size(width, height)
                .clip(shape)
                .background(DesignTokens.colors.resolve(ContextualAttachmentPhoto.PlaceholderBackground))
                .clickable(onClick = onTapped),
    ) {
        // Crop fills the whole tile and trims the overflow instead of leaving letterbox bands.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(width).height(height),
        )
    }
}
