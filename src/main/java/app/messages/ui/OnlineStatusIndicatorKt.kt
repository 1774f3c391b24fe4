/*
 * Draws an "online" label: a small filled circle followed by localized text, laid out side by side
 * in a row. Dot size, gap, colors and text style are all resolved from DesignTokens using
 * OnlineStatusIndicator token keys, so neither composable holds literal dimensions or colors.
 */
package app.messages.ui

import com.aa.swipe.R
import app.design.DesignTokens
import app.design.toColorValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.e2p.feature.messaging.presentation.messages.OnlineStatusIndicator

@Composable
fun OnlineStatusDot(color: Color, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then the token size, clip and background, so the fill is
    // painted inside the circular clip.
    Box(
        modifier = modifier.size(DesignTokens.spacing.resolve(OnlineStatusIndicator.DotSize))
            .clip(CircleShape)
            .background(color),
    )
}

@Composable
fun OnlineStatusIndicator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DesignTokens.spacing.resolve(OnlineStatusIndicator.DotTextGap)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot takes its color as a parameter; the indicator supplies its own dot color token,
        // converted to a Compose color.
        OnlineStatusDot(color = DesignTokens.colors.resolve(OnlineStatusIndicator.DotColor).toColorValue())
        // The typography token supplies the font settings, and copy replaces only its color with
        // the separate text color token.
        Text(
            text = stringResource(R.string.online_status),
            style = DesignTokens.typography.resolve(OnlineStatusIndicator.Text).copy(color = DesignTokens.colors.resolve(OnlineStatusIndicator.TextColor).toColorValue()),
        )
    }
}
