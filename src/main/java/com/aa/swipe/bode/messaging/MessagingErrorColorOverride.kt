/*
 * Returns the error Brush built from the sent chat bubble foreground token via toBrush.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingErrorColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.ChatBubbleSent.fg.toBrush()
}
