/*
 * Returns the secondary Brush from the onBoost color token, converted through toBrush.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingSecondaryColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.onBoost.toBrush()
}
