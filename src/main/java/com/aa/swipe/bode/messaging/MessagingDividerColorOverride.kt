/*
 * Gives the divider Brush from the primary on-background token, matching the border and caption
 * overrides.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingDividerColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.OnBackground.primary.toBrush()
}
