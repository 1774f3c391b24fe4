package telmelix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.design.DesignTokens
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge

/**
 * A short label on a rounded pill: the editor's warning pill and the crop overlay's validation
 * pill. Colours and text style come from the caller; the corner radius and padding come from the
 * OverlayPillBadge roles.
 */
@Composable
fun PillBadge(
    text: String,
    backgroundColor: Color,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = textStyle,
        color = textColor,
        modifier = modifier
            .background(backgroundColor, DesignTokens.cornerRadii.resolveRadius(OverlayPillBadge.CornerRadius))
            .padding(
                horizontal = DesignTokens.spacing.resolve(OverlayPillBadge.HorizontalPadding),
                vertical = DesignTokens.spacing.resolve(OverlayPillBadge.VerticalPadding),
            ),
    )
}
