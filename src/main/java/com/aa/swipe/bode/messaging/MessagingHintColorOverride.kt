/*
 * Returns the hint Brush from the boost color token, converted with toBrush during composition.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingHintColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.boost.toBrush()
}
