/*
 * Supplies the messaging background Brush from the received chat bubble background token, callable
 * only from composable code.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

object MessagingBackgroundColorOverride {
    @Composable
    fun resolveColor(): Brush = DesignTokens.Color.ChatBubbleReceived.bg.toBrush()
}
