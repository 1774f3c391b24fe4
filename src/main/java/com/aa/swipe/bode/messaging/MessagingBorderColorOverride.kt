/*
 * Gives the border Brush from the primary on-background token, the same token the caption and
 * divider overrides use.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingBorderColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.OnBackground.primary.toBrush()
}
