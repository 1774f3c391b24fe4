/*
 * Returns the text Brush from the background color token, shared with the icon and primary
 * overrides.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingTextColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.background.toBrush()
}
