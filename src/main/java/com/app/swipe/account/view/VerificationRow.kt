/*
 * Lays out an optional badge image beside a line of subtitle-coloured text, all in one clickable
 * row. The caller must pass the modifier, since it has no default.
 */
package com.app.swipe.account.view

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import components.AppText
import theme.AppTheme
import theme.AppTypography

private val BADGE_SIZE = 20.dp

/**
 * The selfie verification line under the account header: the status badge (when there is one)
 * and the status text; tapping it starts verification.
 */
@Composable
fun VerificationRow(
    modifier: Modifier,
    text: String,
    badge: Drawable?,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the 4 dp vertical inset is tappable as well.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null badge only the text is drawn, and the 6 dp spacing applies only between the
        // children that are present.
        if (badge != null) {
            // rememberDrawablePainter wraps the platform Drawable as a Compose painter and
            // remembers it for this drawable across recompositions.
            Image(
                painter = rememberDrawablePainter(badge),
                contentDescription = null,
                modifier = Modifier.size(BADGE_SIZE),
            )
        }
        AppText(
            text = text,
            color = AppTheme.Colors.Card.subtitle,
            style = AppTypography.bodyMedium,
        )
    }
}
