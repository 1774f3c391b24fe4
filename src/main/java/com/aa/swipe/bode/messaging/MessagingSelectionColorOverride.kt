/*
 * Returns the selection Brush from the primary design token, converted through toBrush.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingSelectionColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.primary.toBrush()
}
