/*
 * A composable extension on Sentinel that shows a selected photo at full width, cropped to fill,
 * inside padded and clipped bounds. A small circular delete button sits in the top end corner.
 * Tapping the button only calls removePhotoTapped, so the caller must remove the photo itself.
 * Spacing and shape come from the MediaFillSquare tokens.
 */
package design.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import ui.buttonbox.Defaults
import buttonbox.smallCircle
import com.aa.swipe.R
import app.tokens.applySpacingPadding
import design.tokens.MediaFillSquare
import design.tokens.SecondaryOnMediaButtonBackgroundTokens

@Composable
fun Sentinel.FillSquare(
    media: ImageBitmap,
    removePhotoTapped: () -> Unit,
) {
    // Padding comes before clip, so the outer padding lies outside the clipped area and the image
    // corners take the inner shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .applySpacingPadding(MediaFillSquare.outer)
                .clip(MediaFillSquare.inner.shape),
        contentAlignment = Alignment.TopEnd,
    ) {
        Image(
            bitmap = media,
            contentDescription = stringResource(R.string.on_media_selected_photo),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // Overlay holding the button that removes the photo
        Box(
            modifier = Modifier.applySpacingPadding(MediaFillSquare.inner),
        ) {
            Defaults.smallCircle(
                onClick = removePhotoTapped,
                icon = R.drawable.delete_outline,
                colours = SecondaryOnMediaButtonBackgroundTokens.iconButton,
            )
        }
    }
}
