/*
 * Shows a picked photo at full width with rounded corners and a close button over its corner; the
 * PhotoPreview object only gives the composable a namespace to hang from.
 */
package photopreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/** The photo previews: PhotoPreview.CroppedPhoto(...). */
object PhotoPreview

/**
 * The cropped photo under the post text, with a close icon in its corner that runs [onRemove].
 */
@Composable
fun PhotoPreview.CroppedPhoto(
    photo: ImageBitmap,
    onRemove: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        // FillWidth scales the photo to the box's width and keeps its aspect ratio, so the
        // preview's height follows the photo.
        Image(
            bitmap = photo,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillWidth,
        )
        // Declared after the image in the Box, the button draws on top of it at the top-end
        // corner; a tap only calls onRemove, leaving the removal itself to the caller.
        IconButton(
            onClick = onRemove,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
            )
        }
    }
}
