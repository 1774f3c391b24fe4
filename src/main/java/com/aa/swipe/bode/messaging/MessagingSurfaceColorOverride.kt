/*
 * Returns the surface Brush from the secondary opaque on-background token, the same as the
 * subtitle override.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingSurfaceColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.OnBackground.secondaryOpaque.toBrush()
}
