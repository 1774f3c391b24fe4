/*
 * Draws a group avatar at a sizing token's size, clipped to the avatar thumbnail's border radius.
 * A URL is loaded remotely through configuredGraphicsLayer; otherwise the local resource is
 * painted. Each branch uses its own content description and color filter.
 */
package ui.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.tokens.AvatarThumbnail
import androidx.compose.ui.draw.clip
import filters.ColorFilters
import androidx.compose.foundation.Image
import loading.configuredGraphicsLayer
import res.PainterResources
import res.StringResources
import strings.ConnectionUiMapper
import app.tokens.SizingToken
import tokens.applySizingToken

@Composable
fun GroupImage(url: String?, resId: Int, size: SizingToken) {
    // Built once so both branches get the same size and clip.
    val imageModifier = Modifier.applySizingToken(size).clip(AvatarThumbnail.instance.borderRadius)

    // resId is read only when url is null, so callers must pass a valid resource even when they
    // expect a URL.
    if (url != null) {
        configuredGraphicsLayer(
            model = url,
            contentDescription = StringResources.get(ConnectionUiMapper.groupImageDescription),
            modifier = imageModifier,
            colorFilter = ColorFilters.ColorConstants.forRemoteImage()
        )
    } else {
        Image(
            painter = PainterResources.get(id = resId),
            contentDescription = StringResources.get(ConnectionUiMapper.defaultGroupImageDescription),
            modifier = imageModifier,
            colorFilter = ColorFilters.ColorConstants.forResourceImage()
        )
    }
}
