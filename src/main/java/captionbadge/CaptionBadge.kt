/*
 * Draws a caption marker as a pill: the caller's modifier is clipped to a circle shape, filled
 * with a blur of the content registered with hazeState and padded by a design-token spacing.
 * Inside sit a white icon and, when showLabel is set, a white label. The composable keeps no
 * state.
 */
package captionbadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.aa.swipe.R
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionBadge
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/**
 * Marks an editor card whose photo has a caption: a pill blurred from [hazeState] holding the
 * caption icon and, when [showLabel] is set, the word for caption.
 */
@Composable
fun CaptionBadge(
    hazeState: HazeState,
    showLabel: Boolean,
    modifier: Modifier = Modifier,
) {
    // Clip comes before the blur so the frosted layer stays inside the pill. Padding comes after
    // it so the icon and label sit inset within the blurred area. The 4dp gap goes only between
    // children, so an icon-only badge gets none.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .hazeEffect(
                state = hazeState,
                style = HazeStyle(
                    backgroundColor = Color.Black,
                    tint = HazeTint(Color.Black.copy(alpha = 0.3f)),
                    blurRadius = 12.dp,
                ),
            )
            .padding(DesignTokens.spacing.resolve(TelmeLixEditorCaptionBadge.BadgePadding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The icon carries the label string as its description, so the badge is still announced
        // when the visible label is hidden.
        Icon(
            Icons.Filled.Create,
            contentDescription = stringResource(R.string.photo_studio_caption_badge_label),
            tint = Color.White,
            modifier = Modifier.size(14.dp),
        )
        if (showLabel) {
            Text(text = stringResource(R.string.photo_studio_caption_badge_label), color = Color.White)
        }
    }
}
