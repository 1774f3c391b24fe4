/*
 * Paints a full-width strip, with its height and colour taken from the theme, that is solid on one
 * side and fades to transparent on the other. The placement argument picks the side that fades.
 */
package app.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.e2p.feature.messaging.presentation.messages.components.MessagesAdSlotScrim.Color as ScrimColor
import com.e2p.feature.messaging.presentation.messages.components.MessagesAdSlotScrim.Height
import app.design.AppTheme2
import app.design.toColorValue

@Composable
fun MessagesAdSlotScrim(
    placement: PageStatus,
    modifier: Modifier = Modifier
) {
    val fill = AppTheme2.colors.resolve(ScrimColor).toColorValue()
    val height = AppTheme2.spacing.resolve(Height)

    // For AboveAd the strip is transparent at the top and fully opaque from 0.2973 of its height
    // down. BelowAd mirrors this: it is opaque down to 0.7027 and transparent at the bottom. In a
    // 100dp strip, the fade covers the top 29.73dp in the first case and the bottom 29.73dp in the
    // second.
    val brush = when (placement) {
        PageStatus.AboveAd -> Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.2973f to fill,
            1.0f to fill
        )

        PageStatus.BelowAd -> Brush.verticalGradient(
            0.0f to fill,
            0.7027f to fill,
            1.0f to Color.Transparent
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(brush)
    )
}
