/*
 * Returns the highlight Brush from the design tokens' error color, callable only from composable
 * code.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingHighlightColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.error.toBrush()
}
