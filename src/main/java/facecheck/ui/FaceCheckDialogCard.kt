/*
 * Draws a centred card with an optional icon, a title, an optional message and one action button.
 * The button's click goes straight to the caller, and the card keeps no state of its own.
 */
package facecheck.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import verification.ui.VerificationButton
import verification.ui.VerificationTheme
import verification.ui.defaultPadding

@Composable
internal fun FaceCheckDialogCard(
    iconRes: Int?,
    title: String,
    message: String?,
    ctaLabel: String,
    onCtaClick: () -> Unit,
) {
    // Clip comes before background so the surface colour fills only the clipped shape. Padding
    // comes last so it insets the content inside that coloured area rather than outside it.
    Column(
        modifier = Modifier
            .clip(defaultPadding)
            .background(VerificationTheme.colors.surface)
            .padding(horizontal = 24.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null iconRes both the image and its 16dp spacer are skipped, so the title starts
        // at the top of the padded area with no empty gap.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Text(
            text = title,
            color = VerificationTheme.colors.onSurface,
            style = VerificationTheme.typography.titleLarge.copy(textAlign = TextAlign.Center),
        )
        // The 12dp spacer sits inside the let, so a null message removes the gap too, and the
        // title is followed directly by the 24dp spacer before the button.
        message?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = it,
                color = VerificationTheme.colors.onSurfaceVariant,
                style = VerificationTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        VerificationButton(
            text = ctaLabel,
            onClick = onCtaClick,
        )
    }
}
