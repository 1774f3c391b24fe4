/*
 * Returns the subtitle Brush from the secondary opaque on-background token, the same as the
 * surface override.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingSubtitleColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.OnBackground.secondaryOpaque.toBrush()
}
