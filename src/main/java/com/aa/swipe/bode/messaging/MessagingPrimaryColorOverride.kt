/*
 * Returns the primary Brush from the background color token, as the icon and text overrides also
 * do.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingPrimaryColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.background.toBrush()
}
