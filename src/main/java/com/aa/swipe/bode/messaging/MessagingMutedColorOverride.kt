/*
 * Returns the muted Brush from the surface background token, converted with toBrush.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingMutedColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.Surface.bg.toBrush()
}
